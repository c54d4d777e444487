/*
 * Gives typed access to the avatar image and the frame root of a member list row; no variables are
 * bound. The constructor maps a two-slot tree, with the avatar found by its id at slot 1. It then
 * clears the root's tag, records the binding on the view and calls invalidateAll, whose flag
 * executeBindings only clears.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tornevel.R;

public class ListItemMembersBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final FrameLayout container;
    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings resets
     * the flags to 0.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
    }

    public ListItemMembersBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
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
            return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // This uses the same lock as invalidateAll, so a reset that races with the clear is not
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ListItemMembersBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; a null or different tag throws
        // a RuntimeException that names the tag.
        if ("layout/list_item_members_0".equals(view.getTag())) {
            return new ListItemMembersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
