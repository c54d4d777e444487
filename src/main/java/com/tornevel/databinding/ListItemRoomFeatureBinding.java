/*
 * Holds the image, title and value views of a room feature row; the id table places them in slots
 * 1 to 3 of a four-slot map, with the root at slot 0. The caller fills these views directly. The
 * binding has no variables, so its flag cycle only sets and clears bit 1.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.R;

public class ListItemRoomFeatureBinding extends ViewDataBinding {

    public final ImageView featureImage;
    public final TextView featureTitle;
    public final TextView value;
    private final LinearLayout container;

    /**
     * Nonzero means a pass is still owed; -1 covers the time before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feature_image, 1);
        sViewsWithIds.put(R.id.feature_title, 2);
        sViewsWithIds.put(R.id.value, 3);
    }

    public ListItemRoomFeatureBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.featureImage = (ImageView) bindings[1];
        this.featureTitle = (TextView) bindings[2];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.value = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag exists here; setting it and requesting a rebind keeps
            // hasPendingBindings true until the next pass.
            dirtyFlags = 1;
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
            return false;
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
            // Clearing the flags under the lock is the whole pass, since no view value depends on
            // a variable.
            this.dirtyFlags = 0;
        }
    }
    public static ListItemRoomFeatureBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views that don't carry this layout's tag are rejected with an exception instead of a
        // binding.
        if ("layout/list_item_room_feature_0".equals(view.getTag())) {
            return new ListItemRoomFeatureBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
