/*
 * Binds the activity_creation_team_success layout, which has no variables: four views found by id
 * plus the root come from a single mapped array, and the dirty flag is only set and cleared since
 * nothing is written into the views.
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
 * Shown once a team is made. The buttons call the activity's onCloseClick and onAddAnotherClick
 * from the layout.
 */
public class ActivityCreationTeamSuccessBinding extends ViewDataBinding {

    /**
     * No included layouts, so no child bindings exist.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 4; the constructor reads the same slots, so the numbers must
        // agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.addAnotherButton, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageButton closeButton;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleText;
    public final android.widget.Button addAnotherButton;
    /**
     * Starts as -1, but invalidateAll at the end of the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreationTeamSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the array length: the root plus the four id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root drops its layout tag here, which makes a repeated bind on this view throw.
        this.mboundView0.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.imageView = (android.widget.ImageView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        this.addAnotherButton = (android.widget.Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag stays set until executeBindings runs, so hasPendingBindings answers true in
        // between.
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
        // Returns false for every id because the binding holds no variables.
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
            // Taking and zeroing the flags under one lock keeps a concurrent invalidateAll from
            // being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCreationTeamSuccessBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation is left to DataBindingUtil with this layout id; root and attachToRoot pass
        // straight through.
        return android.databinding.DataBindingUtil.<ActivityCreationTeamSuccessBinding>inflate(inflater, R.layout.activity_creation_team_success, root, attachToRoot);
    }

    public static ActivityCreationTeamSuccessBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreationTeamSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other tag, or none, ends in
        // a RuntimeException.
        if (!"layout/activity_creation_team_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreationTeamSuccessBinding(bindingComponent, view);
    }
}
