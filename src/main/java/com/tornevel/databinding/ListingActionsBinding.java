/*
 * Holds references to a price text and three icons, all found by id across the array of root views
 * it is given. It binds no variables and writes nothing to its views. Its dirty flag only records
 * that a bind is due, and executeBindings just clears it.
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
 * The row merged into HorizontalCountPickerView: the value and three icons.
 */
public class ListingActionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots start at 0 because no single root view takes slot 0; all four views come
        // through this id map.
        sViewsWithIds.put(R.id.priceText, 0);
        sViewsWithIds.put(R.id.callIcon, 1);
        sViewsWithIds.put(R.id.emailIcon, 2);
        sViewsWithIds.put(R.id.favoriteIcon, 3);
    }
    // views
    public final android.widget.TextView priceText;
    public final android.widget.ImageView callIcon;
    public final android.widget.ImageView emailIcon;
    public final android.widget.ImageView favoriteIcon;
    private long mDirtyFlags = -1L;

    public ListingActionsBinding(DataBindingComponent bindingComponent, View[] root) {
        // The base class tracks the first root view, while mapBindings below searches the whole
        // array.
        super(bindingComponent, root[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.priceText = (android.widget.TextView) bindings[0];
        this.callIcon = (android.widget.ImageView) bindings[1];
        this.emailIcon = (android.widget.ImageView) bindings[2];
        this.favoriteIcon = (android.widget.ImageView) bindings[3];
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
        // No variables exist here, so every id is refused.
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
