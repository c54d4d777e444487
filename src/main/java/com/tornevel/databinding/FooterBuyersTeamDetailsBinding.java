/*
 * Wraps the buyers-team details footer layout, exposing its PrioritiesForMembersView by id while
 * keeping the FrameLayout root private. The constructor maps the tree into a two-slot array, casts
 * slot 1 to the priorities field and requests a rebind. The layout has no variables, so binding
 * passes only clear the dirty state, and any content of the priorities view comes from code
 * outside this binding.
 */
package com.tornevel.databinding;

import android.view.View;

import com.tornevel.R;

public class FooterBuyersTeamDetailsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The priorities id is placed in slot 1, after the root in slot 0.
        sViewsWithIds.put(R.id.priorities, 1);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    public final com.tornevel.ui.widget.PrioritiesForMembersView priorities;

    /**
     * All bits set at creation, so a rebind counts as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1;
    public FooterBuyersTeamDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the priorities view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priorities = (com.tornevel.ui.widget.PrioritiesForMembersView) bindings[1];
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
            // No variable ids are accepted, since none is declared.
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
    public static FooterBuyersTeamDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent)
 {
        // The view must carry this footer layout's tag. Anything else, null included, throws with
        // the tag it found.
        if (!"layout/footer_buyers_team_details_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterBuyersTeamDetailsBinding(bindingComponent, view);
    }
}
