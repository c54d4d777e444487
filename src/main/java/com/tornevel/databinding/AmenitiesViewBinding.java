/*
 * Wraps an inflated amenities layout: the constructor looks up its five views, and executeBindings
 * later gives the title and hint text views their drawable backgrounds. There are no bound
 * variables, so invalidateAll is the only thing that triggers that work, and the constructor calls
 * it. The single dirty bit it sets is the one executeBindings checks.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.tornevel.R;

public class AmenitiesViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without a binding expression are found by resource id and placed in the given slot
        // of the array that mapBindings returns; slots 0 to 2 are found through their layout tags
        // instead.
        sViewsWithIds.put(R.id.bubble_container, 3);
        sViewsWithIds.put(R.id.bubble_view, 4);
    }
    // views
    public final com.tornevel.ui.widget.bubbles.amenities.SelectedAmenitiesView amenitiesView;
    public final android.widget.TextView bubbleHint;
    public final com.yalantis.bubbleanimation.gl.BubbleView bubbleView;
    public final android.widget.TextView bubbleTitle;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public AmenitiesViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot 3 is the view registered under R.id.bubble_container above; a view of any other
        // type there fails this cast with ClassCastException.
        this.amenitiesView = (com.tornevel.ui.widget.bubbles.amenities.SelectedAmenitiesView) bindings[3];
        this.bubbleView = (com.yalantis.bubbleanimation.gl.BubbleView) bindings[4];
        this.bubbleTitle = (android.widget.TextView) bindings[2];
        this.bubbleTitle.setTag(null);
        this.bubbleHint = (android.widget.TextView) bindings[1];
        this.bubbleHint.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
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
    public boolean setVariable(int variableId, Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a concurrent invalidateAll is either seen
            // in this pass or leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1l) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.bubbleTitle, android.databinding.DynamicUtil.getDrawableFromResource(this.bubbleTitle, R.drawable.bubble));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.bubbleHint, android.databinding.DynamicUtil.getDrawableFromResource(this.bubbleHint, R.drawable.drag_bar_pink));
        }
    }
    public static AmenitiesViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as the root of view_amenities_0 is accepted; any other
        // tag, including null, throws before a binding is built.
        if (!"layout/view_amenities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AmenitiesViewBinding(bindingComponent, view);
    }
}
