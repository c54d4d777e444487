/*
 * Binds two booleans to the options button of a note list row: optionsVisible decides whether the
 * button is shown and removeMode decides its icon. Each setter stores its value, sets its own
 * dirty bit (1 or 2), reports the change and schedules a rebind; invalidateAll sets bit 4 instead.
 * executeBindings copies and clears the flags. It works out the visibility when bit 1 or 4 is set
 * (mask 5) and the drawable when bit 2 or 4 is set (mask 6), then applies only what it computed.
 * The other views are exposed as fields for the caller to fill.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.R;

public class ListItemNoteBinding extends ViewDataBinding {

    /**
     * Read only in executeBindings, so a change shows on the next pass, not at once.
     */
    private boolean optionsVisible;
    private boolean removeMode;

    public final ImageButton options;
    public final ImageView avatar;
    public final TextView date;
    public final TextView message;
    public final TextView name;
    public final TextView roomName;
    private final FrameLayout container;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, options, has no entry here, so mapBindings reaches it through its binding tag,
        // which the constructor then clears.
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.room_name, 6);
    }

    public ListItemNoteBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.options = (ImageButton) bindings[1];
        this.options.setTag(null);
        this.avatar = (ImageView) bindings[2];
        this.date = (TextView) bindings[4];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.message = (TextView) bindings[5];
        this.name = (TextView) bindings[3];
        this.roomName = (TextView) bindings[6];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 stands for everything; it lies inside both mask 5 and mask 6, so the first
            // pass applies both the visibility and the icon.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3 :
                // The cast and unboxing mean a null value throws NullPointerException and a value
                // that is not a Boolean throws ClassCastException.
                setOptionsVisible((Boolean) variable);
                return true;
            case 9 :
                setRemoveMode((Boolean) variable);
                return true;
        }
        return false;
    }


    /**
     * Example: setOptionsVisible(false) on a clean binding leaves the flags at 1. On the next pass
     * 1 & 5 is nonzero, so options becomes GONE, while 1 & 6 is 0 and its drawable is left alone.
     */
    public void setOptionsVisible(boolean optionsVisible) {
        this.optionsVisible = optionsVisible;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 2 lies only inside mask 6, so this reloads the icon without touching the visibility.
     */
    public void setRemoveMode(boolean removeMode) {
        this.removeMode = removeMode;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int optionsOptionsVisibilityInt0OptionsOptionsVisibilityInt8 = 0;
        boolean androidDrawableResourceIntegerRemoveModeDrawableIcPointsOptionsDrawableIcRemove = false;
        android.graphics.drawable.Drawable removeModeDrawableIcPointsOptionsDrawableIcRemove = null;
        // The fields are copied into locals so the whole pass works from one set of values.
        boolean optionsOptionsVisible = optionsVisible;
        boolean removeMode = this.removeMode;
        if ((dirtyFlags & 5) != 0) {
            if ((dirtyFlags & 5) != 0) {
                if(optionsOptionsVisible) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                // Hidden means GONE rather than INVISIBLE, so the button also gives up its space
                // in the row.
                optionsOptionsVisibilityInt0OptionsOptionsVisibilityInt8 = optionsOptionsVisible? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if(removeMode) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                androidDrawableResourceIntegerRemoveModeDrawableIcPointsOptionsDrawableIcRemove = removeMode;
                if (androidDrawableResourceIntegerRemoveModeDrawableIcPointsOptionsDrawableIcRemove) {
                    // removeMode true gives ic_remove and false gives ic_points_options, each
                    // loaded through the options view.
                    removeModeDrawableIcPointsOptionsDrawableIcRemove = android.databinding.DynamicUtil.getDrawableFromResource(this.options, R.drawable.ic_remove);
                } else {
                    removeModeDrawableIcPointsOptionsDrawableIcRemove = android.databinding.DynamicUtil.getDrawableFromResource(this.options, R.drawable.ic_points_options);
                }
            }
        }
        if ((dirtyFlags & 5) != 0) {
            this.options.setVisibility(optionsOptionsVisibilityInt0OptionsOptionsVisibilityInt8);
        }
        if ((dirtyFlags & 6) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.options, removeModeDrawableIcPointsOptionsDrawableIcRemove);
        }
    }
    public static ListItemNoteBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/list_item_note_0".equals(view.getTag())) {
            return new ListItemNoteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
