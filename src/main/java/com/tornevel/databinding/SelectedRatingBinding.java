/*
 * Holds direct references to the four id-bearing views of the selected-rating layout so callers
 * can reach them without lookups. The constructor maps the inflated view tree once into a
 * five-slot array, copies the slots into final fields and marks the binding dirty. Because the
 * layout binds no variables, executeBindings only clears the dirty flag and writes nothing to the
 * views. Instances come from inflate, which hands the layout to DataBindingUtil, or from bind,
 * which first checks the root's layout tag.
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
 * The selected rating: a background, an image and the vertical bubble column in a scroll view.
 */
public class SelectedRatingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is taken by the
     * root FrameLayout, so the ids use slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.ratingView, 4);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.view.View backgroundView;
    public final android.widget.ImageView image;
    public final com.tornevel.ui.widget.bubbles.ratings.scrollview.ControlledScrollView scrollView;
    public final com.tornevel.ui.widget.bubbles.ratings.VerticalRatingView ratingView;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public SelectedRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 5 covers the root in slot 0 plus the four id-mapped views in slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // With the root's tag cleared, a later bind on this same root view fails its tag check and
        // throws.
        this.mboundView0.setTag(null);
        this.backgroundView = (android.view.View) bindings[1];
        this.image = (android.widget.ImageView) bindings[2];
        this.scrollView = (com.tornevel.ui.widget.bubbles.ratings.scrollview.ControlledScrollView) bindings[3];
        this.ratingView = (com.tornevel.ui.widget.bubbles.ratings.VerticalRatingView) bindings[4];
        // Records this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one dirty bit here, so a full invalidate sets exactly 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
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
            // Reading and clearing the flags under the lock means a change flagged after this
            // point waits for the next pass. Here the value read is not used, because nothing is
            // bound.
            mDirtyFlags = 0;
        }
    }

    public static SelectedRatingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<SelectedRatingBinding>inflate(inflater, R.layout.view_selected_rating, root, attachToRoot);
    }

    public static SelectedRatingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SelectedRatingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is exactly this layout's marker string. Any other tag,
        // null included, throws a RuntimeException that names the tag it found.
        if (!"layout/view_selected_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectedRatingBinding(bindingComponent, view);
    }
}
