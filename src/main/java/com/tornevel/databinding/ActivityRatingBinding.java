/*
 * Exposes the rating screen's views as fields: toolbar, message and photo counters, snap recycler
 * view, rating pager, divider, and address and price text views. This binding sets no values on
 * them. setVariable accepts only id 36 and stores nothing. executeBindings clears the bits that
 * invalidateAll set, which ends hasPendingBindings. bind checks the root's tag before the
 * constructor maps the views through mapBindings.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.ui.widget.CounterView;

public class ActivityRatingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the eight view ids to slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final CounterView messagesCounter;
    public final CounterView photosCounter;
    public final android.view.View divider;
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;
    public final com.tornevel.ui.widget.SnapRecyclerView recyclerView;
    /**
     * The binding writes no text into the address and price views.
     */
    public final android.widget.TextView textViewAddress;
    public final android.widget.TextView textViewPrice;
    public final android.support.v7.widget.Toolbar toolbar;
    public final com.tornevel.ui.widget.bubbles.ratings.RatingViewPager viewPager;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.counter_messages, 2);
        sViewsWithIds.put(R.id.counter_photos, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.text_view_address, 7);
        sViewsWithIds.put(R.id.text_view_price, 8);
    }

    public ActivityRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills nine slots: the root RelativeLayout in slot 0 and eight views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.divider = (android.view.View) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, once the root is stored.
        this.mboundView0.setTag(null);
        this.messagesCounter = (CounterView) bindings[2];
        this.photosCounter = (CounterView) bindings[3];
        this.recyclerView = (com.tornevel.ui.widget.SnapRecyclerView) bindings[4];
        this.textViewAddress = (TextView) bindings[7];
        this.textViewPrice = (TextView) bindings[8];
        this.toolbar = (Toolbar) bindings[1];
        this.viewPager = (com.tornevel.ui.widget.bubbles.ratings.RatingViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // accepted, but not bound in this layout
            case 36:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags; with no bound values, this is the whole pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public static ActivityRatingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag unless the root carries this layout's tag.
        if (!"layout/activity_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRatingBinding(bindingComponent, view);
    }

}
