/*
 * Holds the photo, edit-mark and name views of a layout whose root is several top-level views, as
 * when a layout is merged into a parent. The constructor takes that array of roots, uses the first
 * as the binding's root and maps all three ids. No variables are bound, so executeBindings only
 * clears the dirty flag. The class offers no inflate or bind factories, so instances are built by
 * calling the constructor with the root views.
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
 * The profile header merged into UserView: photo, edit mark and name.
 */
public class UserViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids start at slot 0 because no single root view takes a slot here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivUser, 0);
        sViewsWithIds.put(R.id.ivEdit, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }
    // views
    public final android.widget.ImageView ivUser;
    public final android.widget.ImageView ivEdit;
    public final android.widget.EditText tvName;
    private long mDirtyFlags = -1L;

    /**
     * root must hold at least one view; root[0] becomes the binding's root.
     */
    public UserViewBinding(DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root[0], 0);
        // Three slots, one for each id-mapped view, filled by searching across all the root views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivUser = (android.widget.ImageView) bindings[0];
        this.ivEdit = (android.widget.ImageView) bindings[1];
        this.tvName = (android.widget.EditText) bindings[2];
        // The array overload records this binding on the root views rather than on one root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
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
    }

}
