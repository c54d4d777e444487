/*
 * Binds a navigation item: a label text and color, an icon, the root's visibility, and a click
 * that reports the item's id to a tab selection listener. Each of the six setters stores its
 * value, sets its own dirty bit (0x1 enabled, 0x2 text, 0x4 handler, 0x8 itemId, 0x10 visible,
 * 0x20 icon) and requests a rebind, while invalidateAll sets 0x40. executeBindings copies and
 * clears the flags, then updates each view only when a bit it depends on is set. Clicks on the
 * root reach _internalCallbackOnClick through mCallback1, which reads the handler and id at click
 * time, not from the last bind.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tornevel.R;

/**
 * Implementing the Listener lets the single OnClickListener created in the constructor call back
 * into this binding with its source id.
 */
public class NavItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all three come from their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.ImageView iconView;
    private final android.widget.TextView labelView;
    // variables
    private Boolean enabled;
    private String text;
    private com.tornevel.flow.teams.dashboard.TabSelectionListener handler;
    private Integer itemId;
    private Boolean visible;
    private Drawable icon;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits 0x1 to 0x20 follow the variables in declaration order, and 0x40 forces a full rebind.
     */
    private long mDirtyFlags = -1L;

    public NavItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the icon and the label.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, and every mask tested in executeBindings contains it, so all
                // views are refreshed and the click listener is attached.
                mDirtyFlags = 0x40L;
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
            case 12 :
                setEnabled((Boolean) variable);
                return true;
            case 44 :
                setText((String) variable);
                return true;
            case 24 :
                setHandler((com.tornevel.flow.teams.dashboard.TabSelectionListener) variable);
                return true;
            case 29 :
                setItemId((Integer) variable);
                return true;
            case 22 :
                setVisible((Boolean) variable);
                return true;
            case 7 :
                setIcon((Drawable) variable);
                return true;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null value is allowed and is treated as enabled when bound.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * No view depends on the handler, so its bit alone changes nothing on screen; the click
     * callback reads the field directly.
     */
    public void setHandler(com.tornevel.flow.teams.dashboard.TabSelectionListener handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Like the handler, this value is read only at click time.
     */
    public void setItemId(Integer itemId) {
        this.itemId = itemId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * A null value is treated as visible when bound.
     */
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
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
            // Clearing under the lock lets a setter that runs during the bind leave its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        String text = this.text;
        com.tornevel.flow.teams.dashboard.TabSelectionListener handler = this.handler;
        java.lang.Integer itemId = this.itemId;
        Boolean visible = this.visible;
        Drawable icon = this.icon;
        int colorFromResourceVisibleJavaLangObjectNullColorTrueColorFalseComTornevelRColorMenu_item_enable_text_colorComTornevelRColorMenu_item_disable_text_color = 0;
        int visibleViewVISIBLEViewGONE = 0;
        boolean enabledJavaLangObjectNull = false;
        boolean visibleJavaLangObjectNull = false;

        // Mask 0x41 means enabled changed or a full rebind is due.
        if ((dirtyFlags & 0x41L) != 0) {
                // read enabled == null
                enabledJavaLangObjectNull = (enabled) == (null);
                if((dirtyFlags & 0x41L) != 0) {
                    if(enabledJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // Mask 0x50 means visible changed or a full rebind is due.
        if ((dirtyFlags & 0x50L) != 0) {
                // read visible == null
                visibleJavaLangObjectNull = (visible) == (null);
                if((dirtyFlags & 0x50L) != 0) {
                    if(visibleJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        // Example: visible null or true gives View.VISIBLE, and false gives View.GONE, so the
        // hidden item takes no space in its parent.
        if((dirtyFlags & 0x50L) != 0) {
            // a missing value counts as visible
            if(visibleJavaLangObjectNull) {
                // Replaces only the local copy; the field stays null.
                visible = true;
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read visible ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((visible) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: enabled null or true picks menu_item_enable_text_color, and false picks
        // menu_item_disable_text_color, each resolved through the label's context.
        if((dirtyFlags & 0x41L) != 0) {
            // a missing value counts as enabled
            if(enabledJavaLangObjectNull) {
                enabled = true;
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read enabled ? @color/menu_item_enable_text_color : @color/menu_item_disable_text_color
                colorFromResourceVisibleJavaLangObjectNullColorTrueColorFalseComTornevelRColorMenu_item_enable_text_colorComTornevelRColorMenu_item_disable_text_color = ((enabled) ? (DynamicUtil.getColorFromResource(labelView, R.color.menu_item_enable_text_color)) : (DynamicUtil.getColorFromResource(labelView, R.color.menu_item_disable_text_color)));
        }
        // The same listener object is attached on every full rebind, and setOnClickListener
        // replaces the previous one rather than adding to it.
        if ((dirtyFlags & 0x40L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Uses the value computed under the same 0x50 mask, so the view never receives the
            // unset default.
            this.rootLayout.setVisibility(visibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Mask 0x60 means the icon changed or a full rebind is due; a null icon leaves the
            // image view empty.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Applied under the same 0x41 mask that computed the color.
            this.labelView.setTextColor(colorFromResourceVisibleJavaLangObjectNullColorTrueColorFalseComTornevelRColorMenu_item_enable_text_colorComTornevelRColorMenu_item_disable_text_color);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Mask 0x42 means the text changed or a full rebind is due.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, text);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler(!= null)
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.tornevel.flow.teams.dashboard.TabSelectionListener handler = null;
        // itemId
        java.lang.Integer itemId = null;

        // Because the fields are read here, the latest handler and id are used even if no rebind
        // has run since they were set.
        handler = this.handler;
        itemId = this.itemId;

        // True when a handler is present; with no handler the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // The id is passed as stored and is null if setItemId was never called.
            handler.onTabSelected(itemId);
        }
    }
    public static NavItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the view's tag does not
        // match this layout's expected one.
        if (!"layout/layout_nav_item_0" .equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavItemBinding(bindingComponent, view);
    }
}
