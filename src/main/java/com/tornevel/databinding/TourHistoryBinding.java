/*
 * Android data-binding class for the tour history layout, exposing its swipe-refresh root and its
 * RecyclerView as fields. The layout declares no binding variables, so setVariable always returns
 * false and executeBindings only clears the dirty flags. The constructor maps the view tree once,
 * then marks everything dirty so the framework schedules an initial rebind.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.tornevel.R;

public class TourHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the list's view id to slot 1 of the array built by mapBindings; slot 0 holds the
        // root view.
        sViewsWithIds.put(R.id.tours_list, 1);
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView toursList;

    /**
     * Starts at -1 so that every bit counts as dirty until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock so that a concurrent invalidateAll is not
        // lost between the two steps; nothing remains to bind afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag bit suffices because the layout has no variables.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static TourHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, detected by the tag the layout sets on
        // its root.
        if (!"layout/activity_tour_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TourHistoryBinding(bindingComponent, view);
    }

    public TourHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root once to collect 2 views: the root in slot 0 and the list, found through
        // sViewsWithIds, in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        // The layout's tag is cleared from the root, then setRootTag links the root view to this
        // binding.
        this.swipeRefresh.setTag(null);
        this.toursList = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
}
