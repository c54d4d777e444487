/*
 * Binds one row of a title and a switch, and links the switch to one of three channels of a
 * NotificationPreferences object: push, email or SMS. The isPush, isEmail and isSms flags pick the
 * channel and are checked in that order, so the first true flag wins. executeBindings shows the
 * chosen channel's stored value on the switch, and a tap writes the switch's new state back into
 * the same channel. Each variable has its own dirty bit, from 0x1 for the title to 0x20 for
 * isBuyersTeam, and 0x40 marks a full rebind.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.R;

/**
 * One notification channel in the team settings: its title and a switch that writes the
 * channel (push, email or SMS) of the preferences.
 */
public class LayoutCreationTeamSettingsItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleText;
    public final android.widget.Switch switchView;
    // variables
    private java.lang.String mTitle;
    private boolean mIsPush;
    /**
     * Unlike the push and SMS flags this one is boxed and can be null; null counts as false
     * everywhere it is read.
     */
    private java.lang.Boolean mIsEmail;
    private boolean mIsSms;
    private com.tornevel.data.model.NotificationPreferences mPreferences;
    private boolean mIsBuyersTeam;
    // listeners
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public LayoutCreationTeamSettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.switchView = (android.widget.Switch) bindings[2];
        this.switchView.setTag(null);
        setRootTag(root);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the only bit that attaches the click listener, so the constructor's call is
            // what wires up the switch.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only the title and the three channel flags can be set by id. preferences and
            // isBuyersTeam are reachable only through their own setters, which also skip
            // notifyPropertyChanged.
            case 45 :
                setTitle((java.lang.String) variable);
                return true;
            case 16 :
                // The Boolean is unboxed into a primitive field, so ids 16 and 18 need a non-null
                // value, while id 11 keeps null.
                setIsPush((Boolean) variable);
                return true;
            case 11 :
                setIsEmail((java.lang.Boolean) variable);
                return true;
            case 18 :
                setIsSms((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public void setIsPush(@Nullable boolean IsPush) {
        this.mIsPush = IsPush;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public boolean getIsPush() {
        return mIsPush;
    }

    public void setIsEmail(@Nullable java.lang.Boolean IsEmail) {
        this.mIsEmail = IsEmail;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public java.lang.Boolean getIsEmail() {
        return mIsEmail;
    }

    public void setIsSms(@Nullable boolean IsSms) {
        this.mIsSms = IsSms;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public boolean getIsSms() {
        return mIsSms;
    }

    /**
     * The switch needs this object before it can show or save anything: while it is null,
     * executeBindings leaves the switch as it is and taps write nothing.
     */
    public void setPreferences(@Nullable com.tornevel.data.model.NotificationPreferences Preferences) {
        this.mPreferences = Preferences;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.data.model.NotificationPreferences getPreferences() {
        return mPreferences;
    }

    public void setIsBuyersTeam(@Nullable boolean IsBuyersTeam) {
        this.mIsBuyersTeam = IsBuyersTeam;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Nullable
    public boolean getIsBuyersTeam() {
        return mIsBuyersTeam;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean isPush = mIsPush;
        java.lang.Boolean isEmail = mIsEmail;
        boolean isSms = mIsSms;
        com.tornevel.data.model.NotificationPreferences preferences = mPreferences;
        boolean isBuyersTeam = mIsBuyersTeam;
        if ((dirtyFlags & 0x40L) != 0) {
            this.switchView.setOnClickListener(mCallback1);
        }
        // 0x7f is all seven bits, so any change redraws both the title and the switch.
        if ((dirtyFlags & 0x7fL) != 0) {
            this.titleText.setText(title);
            if (preferences != null) {
                // Example: isPush false, isEmail null and isSms true fall through to isSms &&
                // getSms(), so the switch mirrors the SMS setting. With all three flags false the
                // switch is set unchecked.
                this.switchView.setChecked(isPush ? preferences.getPush() : (isEmail != null && isEmail) ? preferences.getEmail() : isSms && preferences.getSms());
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        java.lang.String title = mTitle;
        boolean isPush = mIsPush;
        java.lang.Boolean isEmail = mIsEmail;
        boolean isSms = mIsSms;
        com.tornevel.data.model.NotificationPreferences preferences = mPreferences;
        boolean isBuyersTeam = mIsBuyersTeam;
        switch (sourceId) {
            case 1: {
                if (preferences != null) {
                    // Read after the tap, so this is the state the user just chose.
                    boolean checked = this.switchView.isChecked();
                    // Same order as executeBindings, so the tap saves to the channel the switch
                    // was showing; when no flag is true nothing is saved.
                    if (isPush) {
                        preferences.setPush(checked);
                    } else if (isEmail != null && isEmail) {
                        preferences.setEmail(checked);
                    } else if (isSms) {
                        preferences.setSms(checked);
                    }
                }
                break;
            }
        }
    }

    public static LayoutCreationTeamSettingsItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<LayoutCreationTeamSettingsItemBinding>inflate(inflater, R.layout.layout_creation_team_settings_item, root, attachToRoot);
    }

    public static LayoutCreationTeamSettingsItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCreationTeamSettingsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, throws.
        if (!"layout/layout_creation_team_settings_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCreationTeamSettingsItemBinding(bindingComponent, view);
    }
}
