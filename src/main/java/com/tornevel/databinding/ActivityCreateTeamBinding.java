/*
 * Binds the activity_create_team layout without any variables: the constructor pulls the root and
 * five views out of one mapped array into public fields, and the flag handling only marks and
 * clears because no value is bound.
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
 * The team creation wizard: close/back, the step title, submit, the step dots and the pager.
 */
public class ActivityCreateTeamBinding extends ViewDataBinding {

    /**
     * Null because no other layouts are included, so nothing nested is mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id points at the slot its view occupies; the constructor's casts depend on the same
        // numbers, e.g. slot 5 must be the NotSwipableViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.submitButton, 3);
        sViewsWithIds.put(R.id.pageIndicator, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageButton closeButton;
    public final android.widget.TextView titleText;
    public final android.widget.Button submitButton;
    public final com.rd.PageIndicatorView pageIndicator;
    public final com.tornevel.ui.widget.NotSwipableViewPager viewPager;
    /**
     * The constructor's invalidateAll swaps this -1 for 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateTeamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 and the five id'd views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With its layout tag cleared, the root no longer passes the check in bind.
        this.mboundView0.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.submitButton = (android.widget.Button) bindings[3];
        this.pageIndicator = (com.rd.PageIndicatorView) bindings[4];
        this.viewPager = (com.tornevel.ui.widget.NotSwipableViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is all a variable-free binding needs.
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
        // No variable ids exist here, so every call reports false.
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
            // Read and reset happen together under the lock; a flag set meanwhile by invalidateAll
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCreateTeamBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivityCreateTeamBinding>inflate(inflater, R.layout.activity_create_team, root, attachToRoot);
    }

    public static ActivityCreateTeamBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateTeamBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatching or null tag, as after an earlier binding, throws RuntimeException with the
        // tag in the message.
        if (!"layout/activity_create_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateTeamBinding(bindingComponent, view);
    }
}
