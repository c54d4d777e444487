/*
 * Exposes the title text view of a room list row. The title is found by id at slot 1 of a two-slot
 * map, with the RelativeLayout root at slot 0. No variables are bound, so setVariable refuses
 * every id and executeBindings only clears the flag that invalidateAll set.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.R;

public class ListItemRoomBinding extends ViewDataBinding {

    private final RelativeLayout container;
    public final TextView title;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    public ListItemRoomBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then records the binding
        // itself on the view.
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Returning false tells the caller that this binding has no variable with that id.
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
            this.dirtyFlags = 0;
        }
    }
    public static ListItemRoomBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails this check, and bind
        // throws with the tag in the message.
        if ("layout/list_item_room_0".equals(view.getTag())) {
            return new ListItemRoomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
