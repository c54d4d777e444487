/*
 * Binds a House and a DecimalFormat to the home-details screen: status, price, address, city-state
 * and a combined type-and-year line. The pager, page indicator, agent, amenities and properties
 * widgets are exposed as fields for other code to fill. The constructor maps the views and calls
 * invalidateAll. Each setter ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the flags, derives the strings and writes only to the views whose inputs
 * changed.
 */
package com.tornevel.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.data.model.House;
import com.tornevel.ui.widget.AgentInfoView;
import com.tornevel.ui.widget.AmenitiesListView;
import com.tornevel.ui.widget.HousePropertiesView;
import com.rd.PageIndicatorView;

import java.text.DecimalFormat;

public class ActivityHomeDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds the id-to-slot map for slots 6 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final ImageView locationIcon;
    // variables
    private DecimalFormat mPriceFormat;
    private House mHouse;
    // 0x2: priceFormat, 0x4: house, 0x10: rebind everything
    private long mDirtyFlags = -1L;
    /**
     * Text view slots: 1 is the status, 2 the price, 3 the address, 4 the city and state, and 5
     * the house type with the year built.
     */
    private final NestedScrollView mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView5;
    public final TextView mboundView3;
    public final TextView mboundView2;
    public final TextView mboundView4;

    public final AgentInfoView agentInfoView;
    public final AmenitiesListView amenitiesListView;
    public final PageIndicatorView pageIndicator;
    public final HousePropertiesView housePropertiesView;
    public final View whiteBackground;
    public final ViewPager viewPager;

    static {
        // Each index must match the slot the constructor casts for that view.
        sViewsWithIds.put(R.id.vp, 6);
        sViewsWithIds.put(R.id.pageIndicatorView, 7);
        sViewsWithIds.put(R.id.vWhiteBg, 8);
        sViewsWithIds.put(R.id.ivLocation, 9);
        sViewsWithIds.put(R.id.vHouseProperties, 10);
        sViewsWithIds.put(R.id.viewAmenitiesList, 11);
        sViewsWithIds.put(R.id.viewAgentInfo, 12);
    }

    public ActivityHomeDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 13 slots: slot 0 is the root, slots 1 to 5 are the tagged text views, and slots 6
        // to 12 are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.agentInfoView = (AgentInfoView) bindings[12];
        this.amenitiesListView = (AmenitiesListView) bindings[11];
        this.locationIcon = (ImageView) bindings[9];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to find this view, now that the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.pageIndicator = (PageIndicatorView) bindings[7];
        this.housePropertiesView = (HousePropertiesView) bindings[10];
        this.viewPager = (ViewPager) bindings[6];

        this.whiteBackground = (android.view.View) bindings[8];
        setRootTag(root);
        // Schedules the first pass so the text views are filled before any variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because the masks 0x14 and 0x16 tested in executeBindings both
            // include it.
            mDirtyFlags = 0x10L;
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
            // accepted, but not bound in this layout
            case 36:
            case 39:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    // the resources variable is not used by this layout
    public void setResources(Resources Resources) {
    }

    /**
     * Returns null whatever was passed to setResources, which keeps nothing.
     */
    public Resources getResources() {
        return null;
    }

    /**
     * Bit 0x2 falls only under mask 0x16, so a new format refreshes only the price view.
     */
    public void setPriceFormat(DecimalFormat PriceFormat) {
        this.mPriceFormat = PriceFormat;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Bit 0x4 falls under both masks, so a new house refreshes every text view.
     */
    public void setHouse(House House) {
        this.mHouse = House;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // Reads and clears the flags under the lock, so a setter called during this pass marks its
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer houseYearBuilt = null;
        java.lang.String houseCity = null;
        java.lang.String houseType = null;
        java.lang.String houseAddress = null;
        final DecimalFormat priceFormat = mPriceFormat;
        final House house = mHouse;
        java.lang.String houseState = null;
        java.lang.String houseStatus = null;
        boolean houseCityNull = false;
        boolean houseTypeNull = false;
        int houseStatusVisibility = 0;
        boolean houseStatusNull = false;
        boolean houseStateNull = false;
        java.lang.String housePriceText = null;
        java.lang.String yearBuiltText = null;

        // 0x16 means any variable or a full rebind, and 0x14 means the house or a full rebind.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (house != null) {
                    houseYearBuilt = house.getYearBuilt();
                    houseCity = house.getCity();
                    houseType = house.getHouseType();
                    houseAddress = house.getAddress();
                    houseState = house.getState();
                    houseStatus = house.getStatus();
                }
                // Example: a year built of 1990 gives "1990", which the type line uses below.
                yearBuiltText = java.lang.String.valueOf(houseYearBuilt);
                houseCityNull = (houseCity) == (null);
                houseTypeNull = (houseType) == (null);
                houseStateNull = (houseState) == (null);
                houseStatusNull = (houseStatus) == (null);
                if ((dirtyFlags & 0x14L) != 0) {
                    if (houseCityNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (houseTypeNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (houseStateNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (houseStatusNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // The status view is hidden when the house has no status.
                houseStatusVisibility = (houseStatusNull) ? (View.GONE) : (View.VISIBLE);
            }
            // The price is formatted whenever any bit is set, and a null house counts as price 0.
            // Example: 250000 with the pattern "#,##0" gives "$250,000".
            long housePrice = (house != null) ? house.getPrice() : 0L;
            housePriceText = "$".concat((priceFormat != null) ? priceFormat.format(housePrice) : null);
        }
        java.lang.String houseStatusUpperCase = null;
        java.lang.String houseCityState = null;
        java.lang.String houseTypeYearBuilt = null;
        if ((dirtyFlags & 0x14L) != 0) {
            if (houseCityNull) {
                houseCity = "";
            }
            if (houseStatusNull) {
                houseStatus = "";
            }
            // A null state becomes an empty string, so only the city and the separator remain.
            java.lang.String houseStateText = (houseStateNull) ? ("") : (houseState);
            if (houseTypeNull) {
                houseType = "";
            }
            // Example: city "Oak" and state "TX" give "Oak, TX"; a null city and state give ", ".
            java.lang.String houseCityConcat = (houseCity != null) ? houseCity.concat(", ") : null;
            houseStatusUpperCase = (houseStatus != null) ? houseStatus.toUpperCase() : null;
            java.lang.String houseTypeConcat = (houseType != null) ? houseType.concat(", ") : null;
            houseCityState = (houseCityConcat != null) ? houseCityConcat.concat(houseStateText) : null;
            // Example: type "Condo" and year 1990 give "Condo, 1990"; a null type gives ", 1990".
            houseTypeYearBuilt = (houseTypeConcat != null) ? houseTypeConcat.concat(yearBuiltText) : null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Sets the status visibility in the same pass as its text, so a hidden status view
            // still holds the empty text.
            this.mboundView1.setVisibility(houseStatusVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, houseStatusUpperCase);
            TextViewBindingAdapter.setText(this.mboundView5, houseTypeYearBuilt);
            TextViewBindingAdapter.setText(this.mboundView3, houseAddress);
            TextViewBindingAdapter.setText(this.mboundView4, houseCityState);
        }
        // The price view is refreshed on any change, including a priceFormat-only one.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, housePriceText);
        }
    }

    public static ActivityHomeDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag and throws a RuntimeException naming
        // the wrong tag otherwise.
        if (!"layout/activity_home_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeDetailsBinding(bindingComponent, view);
    }
}
