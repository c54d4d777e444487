/*
 * Wraps the counter layout, a button with a count text over it inside a FrameLayout root, with no
 * variables or expressions. The constructor maps the view tree into a three-slot array and keeps
 * both views in public fields for the owner to set. Binding passes only clear the dirty flag.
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
 * The counter: a button with the count over it.
 */
public class CounterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The button takes slot 1 and the count text slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.countText, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.Button button;
    public final android.widget.TextView countText;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public CounterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the FrameLayout root, the button and the count text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, so a second bind on the same view would fail
        // the tag check.
        this.mboundView0.setTag(null);
        this.button = (android.widget.Button) bindings[1];
        this.countText = (android.widget.TextView) bindings[2];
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
        // This layout has no variables, so any id is refused.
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
            // Clearing the flag is all the pass does, because no expression reads it.
            mDirtyFlags = 0;
        }
    }

    public static CounterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<CounterBinding>inflate(inflater, R.layout.view_counter, root, attachToRoot);
    }

    public static CounterBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CounterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag proves the view is this layout's root before the constructor casts its children.
        if (!"layout/view_counter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CounterBinding(bindingComponent, view);
    }
}
