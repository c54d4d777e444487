/*
 * Keeps one house and writes its address, a "city, state" line and its bath count as text into
 * three views of a list item layout. setHouse stores the house, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll replaces the flags with 0x4. executeBindings takes and clears the
 * flags under the lock; if either bit is set, it recomputes all three strings and writes them
 * together. The static inflate methods create the binding from its layout, and bind wraps an
 * existing view after checking its tag.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.R;

/**
 * Binds a house's address, city with region and bath count to three text views; HouseViewHolder
 * shows the price, once, in tvPrice.
 */
public class ListItemHouseTeamSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the array
     * mapBindings returns; slots 0 to 4 hold the root and the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
                sViewsWithIds = new android.util.SparseIntArray();
                sViewsWithIds.put(R.id.iv, 5);
                sViewsWithIds.put(R.id.tvBedsLabel, 6);
                sViewsWithIds.put(R.id.tvBathsLabel, 7);
                sViewsWithIds.put(R.id.tvPrice, 8);
            }
    // views
    public final android.widget.ImageView imageView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView nameView;
    private final android.widget.TextView addressView;
    private final android.widget.TextView bathsValueView;
    private final android.widget.TextView priceValueView;
    public final android.widget.TextView bathsLabelView;
    public final android.widget.TextView bedsLabelView;
    public final android.widget.TextView priceLabelView;
    // variables
    private com.tornevel.data.model.House house;
    /**
     * Bit 0x1 means the house changed and 0x4 means everything must be rebound; invalidateAll in
     * the constructor replaces the starting value of -1.
     */
    private long mDirtyFlags = -1L;

    public ListItemHouseTeamSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 through 8, one for each view the constructor reads back by index.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root and the four expression views have their tags cleared; the views found by
        // id in slots 5 to 8 keep theirs.
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[2];
        this.addressView.setTag(null);
        this.bathsValueView = (android.widget.TextView) bindings[3];
        this.bathsValueView.setTag(null);
        this.priceValueView = (android.widget.TextView) bindings[4];
        this.priceValueView.setTag(null);
        this.bathsLabelView = (android.widget.TextView) bindings[7];
        this.bedsLabelView = (android.widget.TextView) bindings[6];
        this.priceLabelView = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Schedules a first bind, so the texts are written with a null house even before any house
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside the 0x5 mask that executeBindings
                // tests, so every text is rewritten.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setHouse((com.tornevel.data.model.House) variable);
                return true;
            case 36 :
                // accepted, but not bound in this layout
                return true;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHouse(com.tornevel.data.model.House house) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // house.
        this.house = house;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changing the house object in place does not
        // update the views; setHouse must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during the bind
            // sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornevel.data.model.House house = this.house;
        java.lang.String houseRegion = null;
        java.lang.String houseCity = null;
        java.lang.String houseCityWithComma = null;
        java.lang.String houseAddress = null;
        java.lang.String houseCityRegion = null;
        int houseBaths = 0;
        java.lang.String houseBathsText = null;

        // Mask 0x5 covers both setHouse and invalidateAll. For city "Austin" and state "TX" the
        // second text becomes "Austin, TX"; with state null it is just "Austin", and with city
        // null it is null whatever the state.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null house shows "0" for baths, and no text for the address or for city
            // with region.
            if (house != null) {
                // read house.getState()
                houseRegion = house.getState();
                // read house.getAddress()
                houseAddress = house.getAddress();
                // read house.getCity()
                houseCity = house.getCity();
                // read house.getBaths()
                houseBaths = house.getBaths();
            }


                // read String.valueOf(house.getBaths())
                houseBathsText = java.lang.String.valueOf(houseBaths);
                // read houseCity != null ? houseCity.concat(", ") : null
                houseCityWithComma = ((houseCity) != (null) ? (houseCity.concat(", ")) : (null));
                // read houseCityWithComma != null ? (houseRegion != null ? houseCityWithComma.concat(houseRegion) : houseCity) : null
                houseCityRegion = ((houseCityWithComma) != (null) ? ((houseRegion) != (null) ? (houseCityWithComma.concat(houseRegion)) : (houseCity)) : (null));
        }
        // Uses the same mask as the computing block, so the views are written only when the
        // strings were actually recomputed; otherwise the null locals would blank them.
        if ((dirtyFlags & 0x5L) != 0) {

            // The address goes into nameView and the city line into addressView; priceValueView is
            // not written by this binding.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, houseAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, houseCityRegion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bathsValueView, houseBathsText);
        }
    }
    public static ListItemHouseTeamSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemHouseTeamSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemHouseTeamSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_house_team_settings, root, attachToRoot, bindingComponent);
    }
    public static ListItemHouseTeamSettingsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the view's tag does not
        // match this layout's expected one.
        if (!"layout/list_item_house_team_settings_0" .equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemHouseTeamSettingsBinding(bindingComponent, view);
    }
}
