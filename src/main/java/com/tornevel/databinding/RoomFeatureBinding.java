/*
 * Wraps a row with an icon and a rank text inside a root LinearLayout. No variables are bound, so
 * ivIcon and tvRank must be filled by whoever holds the binding. invalidateAll sets the single
 * dirty bit and executeBindings only clears it. inflate builds the row from its layout, and bind
 * wraps an existing view after checking its tag.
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
 * A feature in a room's list: its icon and rank.
 */
public class RoomFeatureBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvRank, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvRank;
    private long mDirtyFlags = -1L;

    public RoomFeatureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, then the icon and rank at the indexes given in the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.tvRank = (android.widget.TextView) bindings[2];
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
        // Refuses every id; there is nothing to set.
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
            mDirtyFlags = 0;
        }
    }

    public static RoomFeatureBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<RoomFeatureBinding>inflate(inflater, R.layout.view_item_feature_simple, root, attachToRoot);
    }

    public static RoomFeatureBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RoomFeatureBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, throws.
        if (!"layout/view_item_feature_simple_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RoomFeatureBinding(bindingComponent, view);
    }
}
