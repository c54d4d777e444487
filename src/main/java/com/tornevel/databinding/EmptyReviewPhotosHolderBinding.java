/*
 * Binds the review-photos placeholder layout, which maps nothing but its LinearLayout root and
 * declares no variables. bind verifies the root tag before constructing. Construction maps the
 * root, tags it with this binding and schedules a rebind whose only effect is to zero the dirty
 * flags.
 */
package com.tornevel.databinding;

import android.view.View;

public class EmptyReviewPhotosHolderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public EmptyReviewPhotosHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only the root slot is filled, since there is no id map and no included layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Every variable id is refused with false, as none is declared.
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
            // Reading and clearing under one lock means a concurrent invalidateAll either lands
            // before the read or leaves its bit set for the next pass.
            this.dirtyFlags = 0;
        }
    }
    public static EmptyReviewPhotosHolderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent)
 {
        // A view without this layout's tag, or with no tag, throws rather than being bound.
        if (!"layout/empty_holder_review_photos_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyReviewPhotosHolderBinding(bindingComponent, view);
    }
}
