/*
 * Binds one tour-history row: a rate label, liked and disliked feature lists and an included
 * upcoming-tour layout with its own binding. A String rate type picks the label's background and
 * decides whether the label shows. The included binding is tracked as local field 0. Invalidation,
 * pending checks and binding passes are all passed on to it, and its change notifications mark
 * this binding dirty.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.ui.widget.FeaturesHorizontalList;

public class TourHistoryItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    public final FeaturesHorizontalList dislikedFeatures;
    public final FeaturesHorizontalList likedFeatures;
    private final LinearLayout container;
    private final FrameLayout frame;
    public final TextView rateText;
    public final ListItemUpcomingTourBinding upcomingTour;
    private String rateType;
    // bit 1: upcomingTour changed, bit 2: rateType changed, bit 4: everything invalidated
    private long dirtyFlags = -1L;

    static {
        // Six slots in all; setIncludes records that the view in slot 1 holds one include of
        // list_item_upcoming_tour, whose binding goes into slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"list_item_upcoming_tour"}, new int[]{3}, new int[]{R.layout.list_item_upcoming_tour});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.liked_features, 4);
        VIEWS_WITH_IDS.put(R.id.disliked_features, 5);
    }

    public TourHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, used for the included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.dislikedFeatures = (FeaturesHorizontalList) bindings[5];
        this.likedFeatures = (FeaturesHorizontalList) bindings[4];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.frame = (FrameLayout) bindings[1];
        this.frame.setTag(null);
        this.rateText = (TextView) bindings[2];
        this.rateText.setTag(null);
        // Slot 3 holds the include's binding object, not a View.
        this.upcomingTour = (ListItemUpcomingTourBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Also invalidates the included binding, so both are fully redrawn on the next pass.
            this.dirtyFlags = 4;
        }
        this.upcomingTour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included binding also counts, so this can return true while this
        // binding's own flags are 0.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.upcomingTour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 41:
                setRateType((String) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets only bit 2, so the rate label is refreshed on the next pass while the included binding
     * is not invalidated.
     */
    public void setRateType(String rateType) {
        this.rateType = rateType;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onUpcomingTourChanged((ListItemUpcomingTourBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onUpcomingTourChanged(ListItemUpcomingTourBinding ListItemUpcomingTourBinding, int fieldId) {
        // Field id 0 from the included binding sets bit 1, which is not among the masks
        // executeBindings tests; the included binding's own updates come from the
        // executePendingBindings call at the end of each pass.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        long dirtyFlags3;
        int rateTextVisibility;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean rateTypeEqualslikeRateTextRateTypeIsEmpty = false;
        Drawable rateTextRateTypeEqualsLikeRateTextAndroidDrawableLiked_tout_rate_backgroundRateTextAndroidDrawableDisliked_tour_rate_background = null;
        boolean rateTypeIsEmpty = false;
        String rateType2 = this.rateType;
        // Runs on a rate type change or a full invalidation; a null rate type counts as neither
        // "like" nor empty here.
        if ((6 & dirtyFlags2) != 0) {
            boolean rateTypeEqualslike2 = rateType2 != null ? rateType2.equals("like") : false;
            boolean rateTypeIsEmpty2 = rateType2 != null ? rateType2.isEmpty() : false;
            if ((6 & dirtyFlags2) != 0) {
                if (rateTypeEqualslike2) {
                    dirtyFlags3 = dirtyFlags2 | 256;
                } else {
                    dirtyFlags3 = dirtyFlags2 | 128;
                }
            } else {
                dirtyFlags3 = dirtyFlags2;
            }
            if ((6 & dirtyFlags3) != 0) {
                if (rateTypeIsEmpty2) {
                    dirtyFlags3 |= 16;
                } else {
                    dirtyFlags3 |= 8;
                }
            }
            // Only the exact string "like" picks the liked background; any other value, null and
            // empty included, picks the disliked one, even when the label ends up hidden.
            if (rateTypeEqualslike2) {
                rateTextRateTypeEqualsLikeRateTextAndroidDrawableLiked_tout_rate_backgroundRateTextAndroidDrawableDisliked_tour_rate_background = DynamicUtil.getDrawableFromResource(this.rateText, R.drawable.liked_tout_rate_background);
            } else {
                rateTextRateTypeEqualsLikeRateTextAndroidDrawableLiked_tout_rate_backgroundRateTextAndroidDrawableDisliked_tour_rate_background = DynamicUtil.getDrawableFromResource(this.rateText, R.drawable.disliked_tour_rate_background);
            }
            rateTypeEqualslikeRateTextRateTypeIsEmpty = rateTypeIsEmpty2;
            dirtyFlags2 = dirtyFlags3;
        }
        // Bit 8 is set above only when isEmpty was false, so this null check covers the null case
        // that the isEmpty test left open.
        if ((8 & dirtyFlags2) != 0) {
            rateTypeIsEmpty = rateType2 == null;
        }
        // the rate label is hidden when the rate type is null or empty
        if ((6 & dirtyFlags2) != 0) {
            if (rateTypeEqualslikeRateTextRateTypeIsEmpty) {
                rateTypeIsEmpty = true;
            }
            if ((6 & dirtyFlags2) != 0) {
                if (rateTypeIsEmpty) {
                    dirtyFlags2 |= 64;
                } else {
                    dirtyFlags2 |= 32;
                }
            }
            // Examples: "like" shows the label with the liked background, "dislike" shows it with
            // the disliked background, and "" or null gives 8, which is View.GONE.
            if (rateTypeIsEmpty) {
                rateTextVisibility = 8;
            } else {
                rateTextVisibility = 0;
            }
        } else {
            rateTextVisibility = 0;
        }
        if ((6 & dirtyFlags2) != 0) {
            ViewBindingAdapter.setBackground(this.rateText, rateTextRateTypeEqualsLikeRateTextAndroidDrawableLiked_tout_rate_backgroundRateTextAndroidDrawableDisliked_tour_rate_background);
            this.rateText.setVisibility(rateTextVisibility);
        }
        // Runs on every pass, even when this binding's own flags were 0, so the included layout's
        // pending changes are written along with the row.
        this.upcomingTour.executePendingBindings();
    }

    public static TourHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_item_tour_history_0".equals(view.getTag())) {
            return new TourHistoryItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
