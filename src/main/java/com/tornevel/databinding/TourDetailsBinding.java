/*
 * Fills the tour details screen's price, address, city/state line and year from a House and a
 * DecimalFormat, and exposes the screen's other views as fields. setHouse and setPriceFormat store
 * their value, mark bit 2 or 1 under the lock and request a rebind. executeBindings takes and
 * clears the bits, recomputes only the texts that depend on what changed and writes them. Bit 8
 * stands for a full rebind and is part of both guard masks.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.data.model.House;
import com.tornevel.ui.widget.AgentInfoView;
import com.tornevel.ui.widget.AmenitiesListView;
import com.tornevel.ui.widget.HousePropertiesView;
import com.tornevel.ui.widget.ToursStatesView;
import com.rd.PageIndicatorView;

import java.text.DecimalFormat;

public class TourDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 5–17 are views found by id; slots 0–4 are the scroll view and four text views
        // found by layout tag.
        viewIdMap.put(R.id.vp, 5);
        viewIdMap.put(R.id.pageIndicatorView, 6);
        viewIdMap.put(R.id.ivOptions, 7);
        viewIdMap.put(R.id.vWhiteBg, 8);
        viewIdMap.put(R.id.ivLocation, 9);
        viewIdMap.put(R.id.vHouseProperties, 10);
        viewIdMap.put(R.id.vThirdSection, 11);
        viewIdMap.put(R.id.rvTouredUsers, 12);
        viewIdMap.put(R.id.vToursStates, 13);
        viewIdMap.put(R.id.vpRooms, 14);
        viewIdMap.put(R.id.vRoomsCountIndicator, 15);
        viewIdMap.put(R.id.viewAmenitiesList, 16);
        viewIdMap.put(R.id.viewAgentInfo, 17);
    }

    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView ivOptions;
    @NonNull
    public final PageIndicatorView pageIndicatorView;
    public final RecyclerView rvTouredUsers;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final HousePropertiesView vHouseProperties;
    @NonNull
    public final PageIndicatorView roomsIndicator;
    @NonNull
    public final View vThirdSection;
    @NonNull
    public final ToursStatesView toursStatesView;
    @NonNull
    public final View vWhiteBg;
    @NonNull
    public final AgentInfoView agentInfoView;
    @NonNull
    public final AmenitiesListView amenitiesListView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ViewPager roomsViewPager;
    private DecimalFormat priceFormat;
    /**
     * Bit 1 is priceFormat, 2 is house and 8 is a full rebind; read and written under the object
     * lock.
     */
    private long mDirtyFlags;
    private House house;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView tvYear;

    public TourDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // 18 slots, matching the highest mapped index, 17.
        Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap);
        ivLocation = (ImageView) bindings[9];
        ivOptions = (ImageView) bindings[7];
        scrollView = (NestedScrollView) bindings[0];
        // Views found by layout tag have that tag cleared once mapped.
        scrollView.setTag(null);
        tvYear = (TextView) bindings[4];
        tvYear.setTag(null);
        pageIndicatorView = (PageIndicatorView) bindings[6];
        rvTouredUsers = (RecyclerView) bindings[12];
        tvAddress = (TextView) bindings[2];
        tvAddress.setTag(null);
        tvPrice = (TextView) bindings[1];
        tvPrice.setTag(null);
        tvDetails = (TextView) bindings[3];
        tvDetails.setTag(null);
        vHouseProperties = (HousePropertiesView) bindings[10];
        roomsIndicator = (PageIndicatorView) bindings[15];
        vThirdSection = (View) bindings[11];
        toursStatesView = (ToursStatesView) bindings[13];
        vWhiteBg = (View) bindings[8];
        agentInfoView = (AgentInfoView) bindings[17];
        amenitiesListView = (AmenitiesListView) bindings[16];
        viewPager = (ViewPager) bindings[5];
        roomsViewPager = (ViewPager) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    /**
     * Ids 37 and 6 route to the setters; the value must be a DecimalFormat or a House
     * respectively, or the cast fails.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 37:
                setPriceFormat((DecimalFormat) variable);
                return true;
            case 6:
                setHouse((House) variable);
                return true;
            case 36:
                return true;
            default:
                return false;
        }
    }

    public void setPriceFormat(@Nullable DecimalFormat PriceFormat) {
        priceFormat = PriceFormat;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * A null house is accepted: the texts then fall back to empty or zero values.
     */
    public void setHouse(@Nullable House House) {
        house = House;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Works in two groups: mask 11 (full rebind, house or format) recomputes the price, and mask
     * 10 (full rebind or house) recomputes the year, address and city/state line.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DecimalFormat priceFormat = this.priceFormat;
        House house = this.house;
        Integer houseYearBuilt = null;
        String houseCity = null;
        String houseAddress = null;
        String houseState = null;
        boolean houseYearBuiltIsNull = false;
        boolean houseCityIsNull = false;
        boolean houseStateIsNull = false;
        String priceText = null;
        if ((dirtyFlags & 11) != 0) {
            // House fields are read only when the house may have changed; a price-format change on
            // its own skips them.
            if ((dirtyFlags & 10) != 0) {
                if (house != null) {
                    houseYearBuilt = house.getYearBuilt();
                    houseCity = house.getCity();
                    houseAddress = house.getAddress();
                    houseState = house.getState();
                }
                houseYearBuiltIsNull = houseYearBuilt == null;
                houseCityIsNull = houseCity == null;
                houseStateIsNull = houseState == null;
                if (houseYearBuiltIsNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
                if (houseCityIsNull) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
                if (houseStateIsNull) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // A null house prices as 0. The number is formatted with the current DecimalFormat and
            // prefixed with a dollar sign, so a "#,###" pattern and price 250000 give "$250,000".
            long housePrice = house != null ? house.getPrice() : 0L;
            priceText = "$".concat(priceFormat != null ? priceFormat.format(housePrice) : null);
        }
        String yearText = null;
        String houseDetailsText = null;
        if ((dirtyFlags & 10) != 0) {
            // A null year shows as 0 through the R.string.year format.
            int yearBuilt = houseYearBuiltIsNull ? 0 : houseYearBuilt.intValue();
            // Null city or state become empty strings, so city null and state "S" give ", S", and
            // both null give ", ".
            if (houseCityIsNull) {
                houseCity = "";
            }
            if (houseStateIsNull) {
                houseState = "";
            }
            yearText = this.tvYear.getResources().getString(R.string.year, Integer.valueOf(yearBuilt));
            String houseCityWithComma = null;
            if (houseCity != null) {
                houseCityWithComma = houseCity.concat(", ");
            }
            if (houseCityWithComma != null) {
                houseDetailsText = houseCityWithComma.concat(houseState);
            }
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.tvYear, yearText);
            // The address is passed through as read, so a null house or a null address leaves that
            // text null.
            TextViewBindingAdapter.setText(this.tvAddress, houseAddress);
            TextViewBindingAdapter.setText(this.tvDetails, houseDetailsText);
        }
        if ((dirtyFlags & 11) != 0) {
            // The price is written when either the house or the format changed.
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
        }
    }

    @Nullable
    public static TourDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag throws instead of returning null.
        if ("layout/activity_tour_details_0".equals(view.getTag())) {
            return new TourDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
    }
}
