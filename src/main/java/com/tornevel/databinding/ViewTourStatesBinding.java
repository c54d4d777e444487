/*
 * Exposes the like, maybe and dislike check boxes of the tour-states layout so callers can read
 * and set them directly; the layout binds no variables. The constructor maps four slots, the root
 * plus the three id-mapped boxes, and marks the binding dirty. executeBindings only clears that
 * flag, so the boxes' checked states are left entirely to callers. Instances come from inflate or
 * from bind, which checks the root's layout tag first.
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
 * The three tour results: like, maybe and dislike.
 */
public class ViewTourStatesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 go to the three boxes, and slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.likeButton, 1);
        sViewsWithIds.put(R.id.maybeButton, 2);
        sViewsWithIds.put(R.id.dislikeButton, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.CheckBox likeButton;
    public final android.widget.CheckBox maybeButton;
    public final android.widget.CheckBox dislikeButton;
    private long mDirtyFlags = -1L;

    public ViewTourStatesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three check boxes.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the root's tag cleared, a second bind on this view fails its tag check.
        this.mboundView0.setTag(null);
        this.likeButton = (android.widget.CheckBox) bindings[1];
        this.maybeButton = (android.widget.CheckBox) bindings[2];
        this.dislikeButton = (android.widget.CheckBox) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, because no variable is tracked.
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
        // No variables exist, so every id is refused with false.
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
            // Only the flag is cleared; no check box is changed here.
            mDirtyFlags = 0;
        }
    }

    public static ViewTourStatesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ViewTourStatesBinding>inflate(inflater, R.layout.view_tour_states, root, attachToRoot);
    }

    public static ViewTourStatesBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewTourStatesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException that names the tag found.
        if (!"layout/view_tour_states_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTourStatesBinding(bindingComponent, view);
    }
}
