/*
 * Binds a rating bubble layout: like and dislike markers, a label, a bubble image, a scrollable
 * horizontal rating view and the RelativeLayout root. Its only bound values are fixed drawables.
 * They are applied on the first pass after invalidateAll and not again unless invalidateAll is
 * called again, because no other method sets the bit they depend on.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.ui.widget.bubbles.ratings.HorizontalRatingView;
import com.tornevel.ui.widget.bubbles.ratings.SelectedRatingView;
import com.tornevel.ui.widget.bubbles.ratings.scrollview.ControlledHorizontalScrollView;

public class RatingViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final ImageView bubbleImage;
    public final TextView bubbleLabel;
    public final SelectedRatingView dislikeRating;
    public final SelectedRatingView likeRating;
    public final HorizontalRatingView ratingView;
    public final ControlledHorizontalScrollView scrollView;
    private final RelativeLayout root;
    private long dirtyFlags = -1L;

    static {
        // Only the scroll view and the rating view are found by id, in slots 5 and 6; slots 0 to 4
        // have their tags cleared in the constructor.
        VIEWS_WITH_IDS.put(R.id.scroll_view, 5);
        VIEWS_WITH_IDS.put(R.id.rating_view, 6);
    }

    public RatingViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots in all, indexed 0 to 6.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS);
        this.dislikeRating = (SelectedRatingView) bindings[2];
        this.dislikeRating.setTag(null);
        this.bubbleImage = (ImageView) bindings[4];
        this.bubbleImage.setTag(null);
        this.bubbleLabel = (TextView) bindings[3];
        this.bubbleLabel.setTag(null);
        this.likeRating = (SelectedRatingView) bindings[1];
        this.likeRating.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.ratingView = (HorizontalRatingView) bindings[6];
        this.scrollView = (ControlledHorizontalScrollView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the one flag executeBindings tests, so this is the only way the drawables
            // get applied.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each drawable is looked up by passing its target view to DynamicUtil; the two
        // SelectedRatingView markers take theirs through setImage, while the image and the label
        // get theirs as backgrounds.
        if ((1 & dirtyFlags2) != 0) {
            this.dislikeRating.setImage(DynamicUtil.getDrawableFromResource(this.dislikeRating, R.drawable.ic_dislike_small));
            ViewBindingAdapter.setBackground(this.bubbleImage, DynamicUtil.getDrawableFromResource(this.bubbleImage, R.drawable.bubble));
            ViewBindingAdapter.setBackground(this.bubbleLabel, DynamicUtil.getDrawableFromResource(this.bubbleLabel, R.drawable.drag_bar_pink));
            this.likeRating.setImage(DynamicUtil.getDrawableFromResource(this.likeRating, R.drawable.ic_like_small));
        }
    }

    /**
     * Same check as the other bind methods: a tag mismatch throws a RuntimeException that names
     * the tag found.
     */
    public static RatingViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_rating_0".equals(view.getTag())) {
            return new RatingViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
