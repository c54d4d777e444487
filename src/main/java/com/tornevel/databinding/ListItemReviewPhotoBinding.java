/*
 * Drives the options button of a review-photo list row from two booleans: optionsVisible picks
 * VISIBLE or GONE, and removeMode picks the ic_remove or ic_points_options icon. The setters store
 * the value, set dirty bit 1 or 2, report the property change and request a rebind, while
 * invalidateAll sets bit 4. executeBindings clears the flags under the lock, computes the
 * visibility under mask 5 and the drawable under mask 6, and writes the icon before the
 * visibility. photo, date and roomName are found by id but left for the caller to fill.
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

public class ListItemReviewPhotoBinding extends ViewDataBinding {

    private boolean optionsVisible;
    private boolean removeMode;

    public final ImageButton options;
    public final TextView date;
    public final ImageView photo;
    public final TextView roomName;
    private final FrameLayout container;

    /**
     * Every bit starts set; the constructor's invalidateAll narrows this to 4 before the first
     * pass.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo, 2);
        sViewsWithIds.put(R.id.room_name, 3);
        sViewsWithIds.put(R.id.date, 4);
    }

    public ListItemReviewPhotoBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.options = (ImageButton) bindings[1];
        // options is found through its binding tag rather than the id table, and the tag is
        // cleared once it has served that purpose.
        this.options.setTag(null);
        this.date = (TextView) bindings[4];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.photo = (ImageView) bindings[2];
        this.roomName = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies inside both masks, so a full invalidation refreshes the icon and the
            // visibility together.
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
        // Ids 3 and 9 go to the two setters; any other id is refused with false.
        switch (variableId) {
            case 3 :
                setOptionsVisible((Boolean) variable);
                return true;
            case 9 :
                setRemoveMode((Boolean) variable);
                return true;
        }
        return false;
    }


    public void setOptionsVisible(boolean optionsVisible) {
        this.optionsVisible = optionsVisible;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Example: after only setRemoveMode(true) the flags are 2. Since 2 & 6 is nonzero, ic_remove
     * is loaded and set, while 2 & 5 is 0, so the visibility is not written again.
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
        // This copies and clears the flags under the same lock the setters use, so a setter that
        // runs during this pass marks its bit again and triggers another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int optionsOptionsVisibilityInt0OptionsOptionsVisibilityInt8 = 0;
        boolean androidDrawableResourceIntegerRemoveModeDrawableIcPointsOptionsDrawableIcRemove = false;
        android.graphics.drawable.Drawable removeModeDrawableIcPointsOptionsDrawableIcRemove = null;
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
                // optionsVisible false maps to GONE, so the space the button took up collapses
                // too.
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
                    removeModeDrawableIcPointsOptionsDrawableIcRemove = android.databinding.DynamicUtil.getDrawableFromResource(this.options, R.drawable.ic_remove);
                } else {
                    removeModeDrawableIcPointsOptionsDrawableIcRemove = android.databinding.DynamicUtil.getDrawableFromResource(this.options, R.drawable.ic_points_options);
                }
            }
        }
        // Each write is guarded by the same mask that computed its value, so the default null
        // drawable or 0 visibility is never applied.
        if ((dirtyFlags & 6) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.options, removeModeDrawableIcPointsOptionsDrawableIcRemove);
        }
        if ((dirtyFlags & 5) != 0) {
            this.options.setVisibility(optionsOptionsVisibilityInt0OptionsOptionsVisibilityInt8);
        }
    }
    public static ListItemReviewPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/list_item_review_photo_0".equals(view.getTag())) {
            return new ListItemReviewPhotoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
