/*
 * Binds one nullable TeamCounters variable to the tour-count text of the history header and
 * exposes the toolbar and that text view. setCounters, or setVariable with id 4, stores the value,
 * sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings
 * redraws the text whenever either bit is set, using the total_tours string formatted with the
 * counters' total, or null when no counters are set.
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
 * The head of the tour history: the toolbar and the tour count.
 */
public class TourHistoryHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is listed; toursCountText has no entry here but still fills slot 2 of the
     * mapped array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView toursCountText;
    // variables
    private com.tornevel.data.model.TeamCounters mCounters;
    /**
     * Bit 0x1 marks a counters change and bit 0x2 a full invalidate; -1 sets both, so the first
     * pass draws the text.
     */
    private long mDirtyFlags = -1L;

    public TourHistoryHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toursCountText = (android.widget.TextView) bindings[2];
        // Clearing the tag leaves the text view without its layout marker once it has been mapped.
        this.toursCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is kept apart from the counters bit, so a full rebind redraws the text even when
            // counters were never set.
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
        switch (variableId) {
            // 4 is the only id this binding accepts. Any other id returns false and changes
            // nothing.
            case 4 :
                setCounters((com.tornevel.data.model.TeamCounters) variable);
                return true;
        }
        return false;
    }

    /**
     * Null is allowed and empties the text on the next pass.
     */
    public void setCounters(@Nullable com.tornevel.data.model.TeamCounters Counters) {
        this.mCounters = Counters;
        synchronized (this) {
            // OR-ing keeps a pending full-invalidate bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 4 changed, then schedules
        // the pass that redraws the text.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.data.model.TeamCounters getCounters() {
        return mCounters;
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
        // Read outside the lock, so the pass uses whatever value was last stored, even one set
        // after the flags were taken.
        com.tornevel.data.model.TeamCounters counters = mCounters;
        // 0x3 covers both bits. After setCounters alone the flags are 0x1, and 0x1 & 0x3 = 1, so
        // the text is redrawn.
        if ((dirtyFlags & 0x3L) != 0) {
            // getString formats total_tours with getTotalValue(). Null counters give null text,
            // which empties the TextView.
            this.toursCountText.setText(counters != null ? getRoot().getResources().getString(R.string.total_tours, counters.getTotalValue()) : null);
        }
    }

    public static TourHistoryHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<TourHistoryHeaderBinding>inflate(inflater, R.layout.view_tour_history_header, root, attachToRoot);
    }

    public static TourHistoryHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TourHistoryHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_tour_history_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TourHistoryHeaderBinding(bindingComponent, view);
    }
}
