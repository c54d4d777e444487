/*
 * Binds a list row of checkbox, image, price and address to a House, and forwards checkbox taps to
 * an AddHousesPresenter2. The house drives what is shown: its checked state sets the checkbox and
 * its address sets the address text. A tap sends the house and the checkbox's new state to
 * presenter.setHouseChecked, reading both variables at tap time. Dirty bit 0x1 marks a new house,
 * 0x2 a new presenter and 0x4 a full rebind; the click listener is attached only on a full rebind,
 * and the shown fields are refreshed on any of the three.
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
 * A house in the add-houses list; ticking it tells the presenter.
 */
public class HouseItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // image and price are found through these ids, but executeBindings never writes them; they
        // are reachable only as public fields.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.price, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.CheckBox checkbox;
    public final android.widget.ImageView image;
    public final android.widget.TextView price;
    public final android.widget.TextView addressText;
    // variables
    private com.tornevel.data.model.House mHouse;
    private com.tornevel.flow.add_houses.AddHousesPresenter2 mPresenter;
    // listeners
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public HouseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 checkbox, 2 image, 3 price, 4 address.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.image = (android.widget.ImageView) bindings[2];
        this.price = (android.widget.TextView) bindings[3];
        this.addressText = (android.widget.TextView) bindings[4];
        this.addressText.setTag(null);
        setRootTag(root);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        switch (variableId) {
            case 6 :
                setHouse((com.tornevel.data.model.House) variable);
                return true;
            case 36 :
                // Any id other than 6 or 36 is refused with false, and neither variable changes.
                setPresenter((com.tornevel.flow.add_houses.AddHousesPresenter2) variable);
                return true;
        }
        return false;
    }

    public void setHouse(@Nullable com.tornevel.data.model.House House) {
        this.mHouse = House;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.data.model.House getHouse() {
        return mHouse;
    }

    public void setPresenter(@Nullable com.tornevel.flow.add_houses.AddHousesPresenter2 Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.flow.add_houses.AddHousesPresenter2 getPresenter() {
        return mPresenter;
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
            mDirtyFlags = 0;
        }
        com.tornevel.data.model.House house = mHouse;
        com.tornevel.flow.add_houses.AddHousesPresenter2 presenter = mPresenter;
        // The listener is attached once per full rebind; later house or presenter changes leave it
        // in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.checkbox.setOnClickListener(mCallback1);
        }
        // 0x7 covers all three bits, so even a presenter change refreshes the fields. Example:
        // setHouse sets 0x1, and 0x1 & 0x7 is nonzero, so the checkbox and address are redrawn
        // while the 0x4 check above is skipped. A null house gives an unchecked box and null
        // address text.
        if ((dirtyFlags & 0x7L) != 0) {
            this.checkbox.setChecked(house != null && house.getChecked());
            this.addressText.setText(house != null ? house.getAddress() : null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.tornevel.data.model.House house = mHouse;
        com.tornevel.flow.add_houses.AddHousesPresenter2 presenter = mPresenter;
        switch (sourceId) {
            case 1: {
                if (presenter != null && house != null) {
                    // isChecked already holds the state after the tap, because a CheckBox toggles
                    // before its click listener runs. If presenter or house is null, the box still
                    // toggles but nothing is reported.
                    presenter.setHouseChecked(house, this.checkbox.isChecked());
                }
                break;
            }
        }
    }

    public static HouseItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<HouseItemBinding>inflate(inflater, R.layout.view_item_add_house, root, attachToRoot);
    }

    public static HouseItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HouseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, throws.
        if (!"layout/view_item_add_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseItemBinding(bindingComponent, view);
    }
}
