/*
 * Binds a House and a DecimalFormat to the text views of the finish-tour screen, and exposes the
 * screen's other views as fields. The constructor pulls each view out of the inflated layout
 * through mapBindings, then calls invalidateAll so a first pass is scheduled before any variable
 * is set. Each setter stores its variable, ORs its bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits, derives the display
 * strings and writes only to the views whose inputs changed. bind is the entry point for an
 * existing root view and rejects a root whose tag is not this layout's tag.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.tornevel.R;
import com.tornevel.data.model.House;

import java.text.DecimalFormat;

public class ActivityFinishTourBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array, slots 6 to 17, and is filled once in
     * the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final android.widget.Button btnNotes;
    public final android.widget.Button btnPhotos;
    public final android.widget.ImageView ivLocation;
    public final android.widget.ImageView ivPhoto;
    // variables
    private DecimalFormat mPriceFormat;
    private House mHouse;
    // 0x1: priceFormat, 0x2: house, 0x4: rebind everything
    private long mDirtyFlags = -1L;
    /**
     * The root and the text views in slots 0 to 5 are found by binding tag rather than by id. Slot
     * 1 shows the status, 2 the address, 3 the city and state, 4 the price and 5 the year text.
     */
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Shows the upper-cased status and is set to GONE when the house has no status.
     */
    private final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView3;

    /**
     * These widgets are found by id and held only for other code to use; executeBindings does not
     * write to them.
     */
    public final com.tornevel.ui.widget.FeaturesHorizontalList dislikesList;
    public final View houseDetailView;
    public final com.tornevel.ui.widget.FeaturesHorizontalList likesList;
    public final com.tornevel.ui.widget.HousePropertiesView propertiesView;
    public final View secondSection;
    public final android.view.View thirdSection;
    public final android.view.View topSection;
    public final com.tornevel.ui.widget.ToursStatesView toursStatesView;

    static {
        // Each index here must match the slot the constructor casts for the same view, or the cast
        // reads the wrong view.
        sViewsWithIds.put(R.id.vTopSection, 6);
        sViewsWithIds.put(R.id.vSecondSection, 7);
        sViewsWithIds.put(R.id.ivPhoto, 8);
        sViewsWithIds.put(R.id.vHouseDetail, 9);
        sViewsWithIds.put(R.id.ivLocation, 10);
        sViewsWithIds.put(R.id.vProperties, 11);
        sViewsWithIds.put(R.id.vLikesList, 12);
        sViewsWithIds.put(R.id.vDislikesList, 13);
        sViewsWithIds.put(R.id.btnPhotos, 14);
        sViewsWithIds.put(R.id.btnNotes, 15);
        sViewsWithIds.put(R.id.vThirdSection, 16);
        sViewsWithIds.put(R.id.vToursStates, 17);
    }

    public ActivityFinishTourBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 18 slots: slot 0 is the root, slots 1 to 5 are the tagged text views,
        // and slots 6 to 17 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnNotes = (android.widget.Button) bindings[15];
        this.btnPhotos = (android.widget.Button) bindings[14];
        this.dislikesList = (com.tornevel.ui.widget.FeaturesHorizontalList) bindings[13];
        this.houseDetailView = (android.view.View) bindings[9];
        this.ivLocation = (android.widget.ImageView) bindings[10];
        this.ivPhoto = (android.widget.ImageView) bindings[8];
        this.likesList = (com.tornevel.ui.widget.FeaturesHorizontalList) bindings[12];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate this view, once the view is stored in its
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.propertiesView = (com.tornevel.ui.widget.HousePropertiesView) bindings[11];
        this.secondSection = (android.view.View) bindings[7];
        this.thirdSection = (android.view.View) bindings[16];
        this.topSection = (android.view.View) bindings[6];
        this.toursStatesView = (com.tornevel.ui.widget.ToursStatesView) bindings[17];
        setRootTag(root);
        // Replaces the -1 start value of mDirtyFlags with the rebind-everything bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending single-variable bits. This loses
            // nothing because every mask tested in executeBindings (0x6 and 0x7) includes 0x4.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 37: // priceFormat
                setPriceFormat((DecimalFormat) variable);
                break;
            case 6: // house
                setHouse((House) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 falls only under mask 0x7, so a new format reruns only the price text.
     * notifyPropertyChanged(37) reports the change to listeners before the rebind is requested.
     */
    public void setPriceFormat(DecimalFormat PriceFormat) {
        this.mPriceFormat = PriceFormat;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Bit 0x2 falls under both masks, so a new house reruns the status, address, year, city-state
     * and price views.
     */
    public void setHouse(House House) {
        this.mHouse = House;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs during this pass then
        // marks bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseCityConcat = null;
        java.lang.Integer houseYearBuilt = null;
        java.lang.String houseCity = null;
        boolean houseCityNull = false;
        java.lang.String houseAddress = null;
        final DecimalFormat priceFormat = mPriceFormat;
        final House house = mHouse;
        int houseStatusVisibility = 0;
        boolean houseAddressNull = false;
        boolean houseStatusNull = false;
        java.lang.String houseState = null;
        java.lang.String houseStatus = null;
        boolean houseYearBuiltNull = false;
        boolean houseStateNull = false;
        boolean houseNull = false;

        // Mask 0x7 means any variable or a full rebind, and 0x6 means the house or a full rebind.
        // A priceFormat-only change (0x1) skips the house reads and reaches only the price text.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // A null house leaves every read value null, so each one gets its empty default
                // below.
                if (house != null) {
                    houseYearBuilt = house.getYearBuilt();
                    houseCity = house.getCity();
                    houseAddress = house.getAddress();
                    houseState = house.getState();
                    houseStatus = house.getStatus();
                }
                houseYearBuiltNull = (houseYearBuilt) == (null);
                houseCityNull = (houseCity) == (null);
                houseAddressNull = (houseAddress) == (null);
                houseStateNull = (houseState) == (null);
                houseStatusNull = (houseStatus) == (null);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (houseYearBuiltNull) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (houseCityNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (houseAddressNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (houseStateNull) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (houseStatusNull) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // The status view is hidden when there is no status and shown otherwise.
                houseStatusVisibility = (houseStatusNull) ? (View.GONE) : (View.VISIBLE);
            }
            houseNull = (house) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x200 marks a non-null house and gates the formatted price below; 0x400 marks a
                // null house.
                if (houseNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        java.lang.String priceFormatText = null;
        if ((dirtyFlags & 0x200L) != 0) {
            // Because 0x200 is set only for a non-null house, the house is read here. Example:
            // price 250000 with the pattern "#,##0" gives "$250,000".
            long housePrice = (house != null) ? house.getPrice() : 0L;
            priceFormatText = "$".concat((priceFormat != null) ? priceFormat.format(housePrice) : null);
        }
        java.lang.String yearBuiltText = null;
        java.lang.String houseStatusUpperCase = null;
        java.lang.String houseCityState = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null year becomes 0 before it is formatted.
            int houseYearBuiltValue = (houseYearBuiltNull) ? (0) : (houseYearBuilt.intValue());
            if (houseAddressNull) {
                houseAddress = "";
            }
            if (houseCityNull) {
                houseCity = "";
            }
            if (houseStatusNull) {
                houseStatus = "";
            }
            java.lang.String houseStateText = (houseStateNull) ? ("") : (houseState);
            // Formats the R.string.year resource with the year integer, using mboundView5's
            // Resources.
            yearBuiltText = this.mboundView5.getResources().getString(R.string.year, Integer.valueOf(houseYearBuiltValue));
            // Example: city "Oak" and state "TX" give "Oak, TX"; city "Oak" with a null state
            // gives "Oak, ", and a null city and state give ", ".
            if (houseCity != null) {
                houseCityConcat = houseCity.concat(", ");
            }
            // Example: "sold" becomes "SOLD". The no-argument toUpperCase uses the default locale.
            houseStatusUpperCase = (houseStatus != null) ? houseStatus.toUpperCase() : null;
            if (houseCityConcat != null) {
                houseCityState = houseCityConcat.concat(houseStateText);
            }
        } else {
            houseAddress = null;
        }
        java.lang.String housePriceText = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // A null house shows the literal "$0" instead of a formatted price.
            housePriceText = (houseNull) ? ("$0") : (priceFormatText);
        }
        // Writes each view only under its mask, so a format-only change leaves the house-derived
        // views untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(houseStatusVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, houseStatusUpperCase);
            TextViewBindingAdapter.setText(this.mboundView2, houseAddress);
            TextViewBindingAdapter.setText(this.mboundView5, yearBuiltText);
            TextViewBindingAdapter.setText(this.mboundView3, houseCityState);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, housePriceText);
        }
    }

    public static ActivityFinishTourBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag. Any other tag, null included, throws
        // a RuntimeException that names the tag it found.
        if (!"layout/activity_finish_tour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFinishTourBinding(bindingComponent, view);
    }
}
