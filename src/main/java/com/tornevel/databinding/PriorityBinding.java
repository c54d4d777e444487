/*
 * Holds the views of a layout with a LinearLayout root and a title text view, and binds no data to
 * them. It accepts no variables, and executeBindings only clears the dirty flag that invalidateAll
 * sets, so any change to the public title is made on the view directly.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.tornevel.R;

public class PriorityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
                sViewsWithIds = new android.util.SparseIntArray();
                // The title carries no binding expression, so it is located by its id into slot 1.
                sViewsWithIds.put(R.id.title, 1);
            }
    // views
    public final android.widget.TextView title;
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PriorityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the title.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the title keeps its own.
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps hasPendingBindings true until the next executeBindings clears the flag.
                mDirtyFlags = 0x1L;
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
        // Every variable id is rejected.
        boolean variableSet = false;
            return variableSet;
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
            mDirtyFlags = 0;
        }
    }
    public static PriorityBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when it does not match this
        // layout's expected one.
        if (!"layout/layout_priority_0" .equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PriorityBinding(bindingComponent, view);
    }
}
