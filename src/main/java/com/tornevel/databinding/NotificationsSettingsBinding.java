/*
 * Shows three notification preferences as the checked state of three switches, and colors three
 * texts either black or Android's tertiary_text_light color according to three highlight flags.
 * setSettings sets dirty bit 0x1, the title, description and label highlight setters set 0x2, 0x4
 * and 0x8, and invalidateAll sets 0x10. executeBindings copies and clears the flags, reads the
 * preferences or computes a color only for the parts whose bits are set, and then applies each
 * result under the same mask. The static bind method wraps an existing view after checking its
 * tag.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

public class NotificationsSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone; all six come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.Switch primarySwitch;
    public final android.widget.Switch secondarySwitch;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView labelText;
    private final android.widget.TextView descriptionText;
    public final android.widget.Switch tertiarySwitch;
    public final android.widget.TextView titleText;
    // variables
    private com.tornevel.data.model.NotificationPreferences settings;
    /**
     * Defaults to false, so the title shows the tertiary color until this is set to true.
     */
    private boolean titleHighlighted;
    private boolean descriptionHighlighted;
    private boolean labelHighlighted;
    /**
     * Bit 0x1 is settings, 0x2 title, 0x4 description and 0x8 label, while 0x10 forces everything.
     */
    private long mDirtyFlags = -1L;

    public NotificationsSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.primarySwitch = (android.widget.Switch) bindings[4];
        this.primarySwitch.setTag(null);
        this.secondarySwitch = (android.widget.Switch) bindings[2];
        this.secondarySwitch.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.tertiarySwitch = (android.widget.Switch) bindings[6];
        this.tertiarySwitch.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x11, 0x12, 0x14, 0x18), so a
                // full invalidate refreshes all six views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                setSettings((com.tornevel.data.model.NotificationPreferences) variable);
                return true;
            case 11 :
                setTitleHighlighted((Boolean) variable);
                return true;
            case 19 :
                setDescriptionHighlighted((Boolean) variable);
                return true;
            case 16 :
                setLabelHighlighted((Boolean) variable);
                return true;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSettings(com.tornevel.data.model.NotificationPreferences settings) {
        // Stored before the bit is set, so the scheduled bind reads the new preferences.
        this.settings = settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Each highlight setter affects only its own text's color.
     */
    public void setTitleHighlighted(boolean titleHighlighted) {
        this.titleHighlighted = titleHighlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setDescriptionHighlighted(boolean descriptionHighlighted) {
        this.descriptionHighlighted = descriptionHighlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setLabelHighlighted(boolean labelHighlighted) {
        this.labelHighlighted = labelHighlighted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter running during the bind leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.tornevel.data.model.NotificationPreferences settings = this.settings;
        boolean titleHighlighted = this.titleHighlighted;
        boolean descriptionHighlighted = this.descriptionHighlighted;
        boolean labelHighlighted = this.labelHighlighted;
        boolean settingsPrimaryEnabled = false;
        boolean settingsSecondaryEnabled = false;
        boolean settingsTertiaryEnabled = false;
        int titleHighlightedComAndroidInternalRColorBlackComAndroidInternalRColorTertiary_text_light = 0;
        int descriptionHighlightedComAndroidInternalRColorBlackComAndroidInternalRColorTertiary_text_light = 0;
        int labelHighlightedComAndroidInternalRColorBlackComAndroidInternalRColorTertiary_text_light = 0;

        // With null settings all three values stay false, so every switch is unchecked.
        if ((dirtyFlags & 0x11L) != 0) {
            if (settings != null) {
                // read settings.getPush()
                settingsPrimaryEnabled = settings.getPush();
                // read settings.getEmail()
                settingsSecondaryEnabled = settings.getEmail();
                // read settings.getSms()
                settingsTertiaryEnabled = settings.getSms();
            }
        }
        // Example: titleHighlighted true gives android.R.color.black and false gives
        // tertiary_text_light, resolved through the title view's context.
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(titleHighlighted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read titleHighlighted ? @android:color/black : @android:color/tertiary_text_light
                titleHighlightedComAndroidInternalRColorBlackComAndroidInternalRColorTertiary_text_light = ((titleHighlighted) ? (DynamicUtil.getColorFromResource(titleText, android.R.color.black)) : (DynamicUtil.getColorFromResource(titleText, android.R.color.tertiary_text_light)));
        }
        // Makes the same choice for the description, keyed to bit 0x4.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(descriptionHighlighted) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read descriptionHighlighted ? @android:color/black : @android:color/tertiary_text_light
                descriptionHighlightedComAndroidInternalRColorBlackComAndroidInternalRColorTertiary_text_light = ((descriptionHighlighted) ? (DynamicUtil.getColorFromResource(descriptionText, android.R.color.black)) : (DynamicUtil.getColorFromResource(descriptionText, android.R.color.tertiary_text_light)));
        }
        // Makes the same choice for the label, keyed to bit 0x8.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(labelHighlighted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read labelHighlighted ? @android:color/black : @android:color/tertiary_text_light
                labelHighlightedComAndroidInternalRColorBlackComAndroidInternalRColorTertiary_text_light = ((labelHighlighted) ? (DynamicUtil.getColorFromResource(labelText, android.R.color.black)) : (DynamicUtil.getColorFromResource(labelText, android.R.color.tertiary_text_light)));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The push preference drives primarySwitch, email drives secondarySwitch, and sms
            // drives tertiarySwitch.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.primarySwitch, settingsPrimaryEnabled);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondarySwitch, settingsSecondaryEnabled);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tertiarySwitch, settingsTertiaryEnabled);
        }
        // Each color is applied only under the mask that computed it, so a view is never set to
        // the unset default of 0.
        if ((dirtyFlags & 0x18L) != 0) {

            this.labelText.setTextColor(labelHighlightedComAndroidInternalRColorBlackComAndroidInternalRColorTertiary_text_light);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.descriptionText.setTextColor(descriptionHighlightedComAndroidInternalRColorBlackComAndroidInternalRColorTertiary_text_light);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.titleText.setTextColor(titleHighlightedComAndroidInternalRColorBlackComAndroidInternalRColorTertiary_text_light);
        }
    }
    public static NotificationsSettingsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the view's tag does not
        // match this layout's expected one.
        if (!"layout/layout_notifications_settings_0" .equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationsSettingsBinding(bindingComponent, view);
    }
}
