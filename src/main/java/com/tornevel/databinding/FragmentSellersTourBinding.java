/*
 * Binds the seller's tour layout by finding, all by id, its title, its no-feedback text, its
 * feedback container and two RecyclerViews. It holds no variables, so setVariable rejects every id
 * and executeBindings only clears the dirty flags. Callers fill and show the views themselves
 * through the public fields. A single dirty bit, 0x1, stands for a full rebind and keeps
 * hasPendingBindings true until the pass scheduled by invalidateAll has run.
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
 * One tour's feedback for the seller: liked and disliked features, or a no-feedback note.
 */
public class FragmentSellersTourBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the order of the public view fields; only the root, at slot 0, is
        // not listed here.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.noFeedbackText, 2);
        sViewsWithIds.put(R.id.feedbackContent, 3);
        sViewsWithIds.put(R.id.primaryFeaturesList, 4);
        sViewsWithIds.put(R.id.secondaryFeaturesList, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleText;
    public final android.widget.TextView noFeedbackText;
    public final android.widget.LinearLayout feedbackContent;
    public final android.support.v7.widget.RecyclerView primaryFeaturesList;
    public final android.support.v7.widget.RecyclerView secondaryFeaturesList;
    /**
     * Only bit 0x1 is used, meaning a full rebind; -1 holds until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSellersTourBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five views registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here, since the other five views were located by id.
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.noFeedbackText = (android.widget.TextView) bindings[2];
        this.feedbackContent = (android.widget.LinearLayout) bindings[3];
        this.primaryFeaturesList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.secondaryFeaturesList = (android.support.v7.widget.RecyclerView) bindings[5];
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
        // No variables exist, so any id gives false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock ends the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentSellersTourBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the seller's tour layout and returns its binding; with attachToRoot true the
        // view is added to root.
        return android.databinding.DataBindingUtil.<FragmentSellersTourBinding>inflate(inflater, R.layout.fragment_sellers_tour, root, attachToRoot);
    }

    public static FragmentSellersTourBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSellersTourBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found when the view is not this layout's
        // root.
        if (!"layout/fragment_sellers_tour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSellersTourBinding(bindingComponent, view);
    }
}
