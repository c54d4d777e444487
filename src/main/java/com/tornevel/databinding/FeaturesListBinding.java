/*
 * Binds the horizontal features layout by finding its root LinearLayout and its RecyclerView, and
 * holds a nullable liked value. Pending work is tracked in a bit mask of dirty flags. Setters and
 * invalidateAll set flags under the object's lock and call requestRebind. executeBindings later
 * takes and clears those flags in one locked step. Instances come from inflate, or from bind,
 * which first checks the root view's layout tag.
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
 * A horizontal list of features. liked is kept for the view that hosts it.
 */
public class FeaturesListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the RecyclerView's id to slot 1 of the array that mapBindings returns; the root takes
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.featuresList, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView featuresList;
    // variables
    private java.lang.Boolean mLiked;
    /**
     * Starts with every bit set. Bit 0x1 marks liked as changed and 0x2 asks for a full rebind;
     * the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeaturesListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is the slot count, one for the root and one for featuresList, so the casts below read
        // indexes 0 and 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.featuresList = (android.support.v7.widget.RecyclerView) bindings[1];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Only schedules a binding pass, so several changes made before it runs are handled by one
        // executeBindings call.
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
        // Rejects every id, so liked can be set only through setLiked.
        return false;
    }

    public void setLiked(@Nullable java.lang.Boolean Liked) {
        this.mLiked = Liked;
        synchronized (this) {
            // ORs in the bit so that a pending full-rebind bit (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public java.lang.Boolean getLiked() {
        return mLiked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked block means a setter racing with this pass sets
            // its bit afterwards and gets a pass of its own, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean liked = mLiked;
    }

    public static FeaturesListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<FeaturesListBinding>inflate(inflater, R.layout.view_features_horizontal_list, root, attachToRoot);
    }

    public static FeaturesListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FeaturesListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag, or with another layout's tag, fails here; a null tag gives a message
        // ending in null.
        if (!"layout/view_features_horizontal_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturesListBinding(bindingComponent, view);
    }
}
