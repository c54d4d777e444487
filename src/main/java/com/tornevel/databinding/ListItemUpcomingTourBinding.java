/*
 * Binds a House and two display settings onto an upcoming-tour list row. Setters for the tour, a
 * label and a controls-visible flag store the value, set a dirty bit and request a rebind.
 * executeBindings then snapshots the bits and builds formatted strings from string and plural
 * resources, only for the parts that changed, before writing them to the text views. The controls
 * flag chooses between the year built and the label for the year text view, and shows or hides the
 * two drag bar images. The image, price, button and options views are only looked up by id.
 */
package com.tornevel.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.view.View;

import com.tornevel.R;
import com.tornevel.data.model.House;
import com.tornevel.flow.teams.details.TeamDetailsPresenter;

public class ListItemUpcomingTourBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tour_image, 11);
        sViewsWithIds.put(R.id.price, 12);
        sViewsWithIds.put(R.id.controls, 13);
        sViewsWithIds.put(R.id.btnBeginTour, 14);
        sViewsWithIds.put(R.id.ivOptions, 15);
    }
    // views
    public final android.widget.TextView addressText;
    public final android.widget.TextView bathsText;
    public final android.widget.TextView bedsText;
    public final android.widget.Button beginTourButton;
    public final android.widget.FrameLayout controlsLayout;
    public final android.widget.ImageView optionsImage;
    public final android.widget.TextView priceText;
    public final android.widget.TextView squareFootageText;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView subtitleText;
    public final android.widget.TextView locationText;
    public final android.widget.TextView lotSizeText;
    private final android.widget.ImageView leftDragBarImage;
    private final android.widget.ImageView rightDragBarImage;
    public final android.widget.ImageView tourImage;
    public final android.widget.TextView yearBuiltText;
    // variables
    private House mTour;
    private String mLabel;
    private boolean mControlsVisible;
    /**
     * Input bits are 0x2 for the label, 0x4 for the tour, 0x10 for the controls flag and 0x20 for
     * a full invalidation. Masks combine them: 0x24 is tour-or-all, 0x30 is flag-or-all, and 0x36
     * is anything that can change the year text. executeBindings adds higher bits locally:
     * 0x40/0x80 and 0x100/0x200 for the flag false/true, 0x400/0x800 for half baths nonzero/zero,
     * 0x1000/0x2000 for living area present/null, and 0x4000/0x8000 for square footage
     * present/null.
     */
    private long mDirtyFlags = -1L;

    public ListItemUpcomingTourBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.addressText = (android.widget.TextView) bindings[2];
        this.addressText.setTag(null);
        this.bathsText = (android.widget.TextView) bindings[8];
        this.bathsText.setTag(null);
        this.bedsText = (android.widget.TextView) bindings[7];
        this.bedsText.setTag(null);
        this.beginTourButton = (android.widget.Button) bindings[14];
        this.controlsLayout = (android.widget.FrameLayout) bindings[13];
        this.optionsImage = (android.widget.ImageView) bindings[15];
        this.priceText = (android.widget.TextView) bindings[12];
        this.subtitleText = (android.widget.TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.squareFootageText = (android.widget.TextView) bindings[10];
        this.squareFootageText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationText = (android.widget.TextView) bindings[4];
        this.locationText.setTag(null);
        this.lotSizeText = (android.widget.TextView) bindings[9];
        this.lotSizeText.setTag(null);
        this.leftDragBarImage = (android.widget.ImageView) bindings[3];
        this.leftDragBarImage.setTag(null);
        this.rightDragBarImage = (android.widget.ImageView) bindings[5];
        this.rightDragBarImage.setTag(null);
        this.tourImage = (android.widget.ImageView) bindings[11];
        this.yearBuiltText = (android.widget.TextView) bindings[6];
        this.yearBuiltText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        switch (variableId) {
            case 6 :
                setTour((House) variable);
                return true;
            case 20 :
                setControlsVisible((boolean) variable);
                return true;
            case 36 :
            // Ids 36 and 46 report success but store nothing; setTeamDetails and setTourIdValue
            // likewise change no state.
            case 46 :
                return true;
            case 40 :
                setLabel((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTeamDetails(@Nullable TeamDetailsPresenter TeamDetails) {
    }
    public void setTour(@Nullable House Tour) {
        this.mTour = Tour;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        // Bits collect until executeBindings runs, so setting the tour, label and flag in a row
        // leads to one pass that sees all three.
        super.requestRebind();
    }
    @Nullable
    public House getTour() {
        return mTour;
    }
    public void setTourIdValue(@Nullable Long TourIdValue) {
    }
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setControlsVisible(boolean ControlsVisible) {
        this.mControlsVisible = ControlsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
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
            // Reading and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the following pass instead of being lost.
            mDirtyFlags = 0;
        }
        double tourHalfBaths = 0.0;
        java.lang.String label = mLabel;
        House tour = mTour;
        boolean controlsVisible = mControlsVisible;
        boolean tourSquareFootageNull = false;
        java.lang.String tourAddress = null;
        java.lang.String bedsStr = null;
        boolean tourHalfBathsZero = false;
        java.lang.Integer tourLotSize = null;
        java.lang.String cityStateStr = null;
        boolean tourLotSizeNull = false;
        java.lang.Integer tourSquareFootage = null;
        java.lang.String tourSubtitle = null;
        int controlsVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x24L) != 0) {
            java.lang.String tourCity = null;
            java.lang.String tourState = null;
            int tourBeds = 0;
            // A null tour leaves every value at its default (half baths 0.0, beds 0, null for the
            // rest), so baths, lot and square footage fall through to their zero branches.
            if (tour != null) {
                tourHalfBaths = tour.getHalfBaths();
                tourSquareFootage = tour.getSquareFootage();
                tourState = tour.getState();
                tourAddress = tour.getAddress();
                tourCity = tour.getCity();
                tourSubtitle = tour.getHouseType();
                tourBeds = tour.getBedrooms();
                tourLotSize = tour.getLivingArea();
            }
            tourHalfBathsZero = tourHalfBaths == 0.0;
            tourSquareFootageNull = tourSquareFootage == null;
            cityStateStr = locationText.getResources().getString(R.string.city_state_placeholder, tourCity, tourState);
            // The bed count both selects the plural form and fills its placeholder; with a null
            // tour it is 0.
            bedsStr = bedsText.getResources().getQuantityString(R.plurals.beds, tourBeds, tourBeds);
            tourLotSizeNull = tourLotSize == null;
            if (tourHalfBathsZero) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            if (tourSquareFootageNull) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
            if (tourLotSizeNull) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
        // The flag is evaluated whenever the label, tour or flag changed, because the year text
        // depends on all three. The visibility value is only needed when the flag itself or
        // everything changed.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (controlsVisible) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (controlsVisible) {
                // Bit 0x200 means the year string is built below; when the flag is false only the
                // label is shown, and the year lookup is skipped.
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                controlsVisibleViewVISIBLEViewGONE = controlsVisible ? View.VISIBLE : View.GONE;
            }
        }
        // every half bath counts as 0.5 on top of the full baths
        double tourHalfBathsDiv2 = (dirtyFlags & 0x400L) != 0 ? tourHalfBaths / 2.0 : 0.0;
        java.lang.String bathsStr = null;
        java.lang.String yearBuiltStr = null;
        java.lang.String bathsIntStr = null;
        if ((dirtyFlags & 0xe00L) != 0) {
            if ((dirtyFlags & 0x200L) != 0) {
                // With a null tour the year is null, and it is still passed to the format.
                java.lang.Integer tourYearBuilt = tour != null ? tour.getYearBuilt() : null;
                yearBuiltStr = yearBuiltText.getResources().getString(R.string.year, tourYearBuilt);
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                int tourFullBaths = 0;
                if (tour != null) {
                    tourFullBaths = tour.getBaths();
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    // The plural form follows the full-bath count, while the shown number adds the
                    // halves: 2 full baths and 1 half bath select the form for 2 and format 2.5.
                    bathsStr = bathsText.getResources().getQuantityString(R.plurals.baths, tourFullBaths, tourHalfBathsDiv2 + tourFullBaths);
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    // With no half baths, the integer full-bath count is passed instead of a
                    // double.
                    bathsIntStr = bathsText.getResources().getQuantityString(R.plurals.baths_int, tourFullBaths, tourFullBaths);
                }
            }
        }
        java.lang.String lotStr = null;
        java.lang.String squareFootageStr = null;
        if ((dirtyFlags & 0x24L) != 0) {
            // A missing living area or square footage is shown as 0 rather than leaving the text
            // unset.
            int tourLotSizeInt = tourLotSizeNull ? 0 : tourLotSize.intValue();
            int tourSquareFootageInt = tourSquareFootageNull ? 0 : tourSquareFootage.intValue();
            lotStr = lotSizeText.getResources().getString(R.string.lot, tourLotSizeInt);
            squareFootageStr = squareFootageText.getResources().getString(R.string.squareFootage, tourSquareFootageInt);
        }
        // With the controls visible, the year-built string is shown; with them hidden, the label
        // is shown, and it may be null.
        java.lang.String yearBuiltOrLabel = (dirtyFlags & 0x36L) != 0 ? (controlsVisible ? yearBuiltStr : label) : null;
        // Half baths of exactly 0.0 select the whole-number string, including the null-tour case;
        // any other value, even a fraction, uses the string with halves.
        java.lang.String tourBathsStr = (dirtyFlags & 0x24L) != 0 ? (tourHalfBathsZero ? bathsIntStr : bathsStr) : null;

        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, tourAddress);
            TextViewBindingAdapter.setText(this.bathsText, tourBathsStr);
            TextViewBindingAdapter.setText(this.bedsText, bedsStr);
            TextViewBindingAdapter.setText(this.squareFootageText, squareFootageStr);
            TextViewBindingAdapter.setText(this.subtitleText, tourSubtitle);
            TextViewBindingAdapter.setText(this.locationText, cityStateStr);
            TextViewBindingAdapter.setText(this.lotSizeText, lotStr);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both drag bars follow the flag, VISIBLE when true and GONE when false, so they take
            // no space when hidden.
            this.leftDragBarImage.setVisibility(controlsVisibleViewVISIBLEViewGONE);
            this.rightDragBarImage.setVisibility(controlsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            TextViewBindingAdapter.setText(this.yearBuiltText, yearBuiltOrLabel);
        }
    }
    public static ListItemUpcomingTourBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root view tagged for list_item_upcoming_tour_0; any other or missing
        // tag throws before a binding is built.
        if (!"layout/list_item_upcoming_tour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemUpcomingTourBinding(bindingComponent, view);
    }
}
