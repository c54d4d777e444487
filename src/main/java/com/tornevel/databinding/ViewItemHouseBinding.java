/*
 * Shows one house row: it fills the address text and wires a tap and a long press on the row's
 * root view to dashboard listeners. Four nullable variables are kept here, namely the house, the
 * current user, the tap listener and the long-press listener. Each setter flags its own dirty bit,
 * from 0x1 to 0x8, and requests a rebind, while invalidateAll flags 0x10. Taps go through one
 * OnClickListener callback created in the constructor, which calls _internalCallbackOnClick with
 * source id 1 and reads the listener and the house at tap time. The long-press listener, by
 * contrast, is rebuilt on every pass that finds a dirty bit, and it captures the house and
 * listener as they were then.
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
 * A house in the dashboard: tap opens it, a long press shows its options.
 */
public class ViewItemHouseBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * houseImage and priceText are listed; addressText has no entry but still fills slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.houseImage, 1);
        sViewsWithIds.put(R.id.priceText, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView houseImage;
    public final android.widget.TextView priceText;
    public final android.widget.TextView addressText;
    // variables
    private com.tornevel.data.model.House mHouse;
    private com.tornevel.data.model.User mCurrentUser;
    private com.tornevel.flow.teams.dashboard.HouseSelectionListener mHouseClickListener;
    private com.tornevel.flow.teams.dashboard.HouseOptionsListener mLongClickListener;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 house, 0x2 current user, 0x4 tap listener, 0x8 long-press listener, 0x10 full
     * invalidate. -1 sets all of them.
     */
    private long mDirtyFlags = -1L;

    public ViewItemHouseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.houseImage = (android.widget.ImageView) bindings[1];
        this.priceText = (android.widget.TextView) bindings[2];
        this.addressText = (android.widget.TextView) bindings[3];
        this.addressText.setTag(null);
        setRootTag(root);
        // The 1 is the source id that _internalCallbackOnClick switches on.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the only bit that attaches the tap callback, so only a full invalidate,
            // including the one in the constructor, installs it.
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
        switch (variableId) {
            // Only the house can be set through setVariable. The user and both listeners need
            // their direct setters.
            case 6 :
                setHouse((com.tornevel.data.model.House) variable);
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

    /**
     * Unlike setHouse, this setter notifies no property change; it only flags bit 0x2 and requests
     * a rebind.
     */
    public void setCurrentUser(@Nullable com.tornevel.data.model.User CurrentUser) {
        this.mCurrentUser = CurrentUser;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.data.model.User getCurrentUser() {
        return mCurrentUser;
    }

    public void setHouseClickListener(@Nullable com.tornevel.flow.teams.dashboard.HouseSelectionListener HouseClickListener) {
        this.mHouseClickListener = HouseClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The tap callback reads mHouseClickListener when the tap happens, so a new listener works
        // even before the rebind runs.
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.flow.teams.dashboard.HouseSelectionListener getHouseClickListener() {
        return mHouseClickListener;
    }

    public void setLongClickListener(@Nullable com.tornevel.flow.teams.dashboard.HouseOptionsListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.flow.teams.dashboard.HouseOptionsListener getLongClickListener() {
        return mLongClickListener;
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
        com.tornevel.data.model.User currentUser = mCurrentUser;
        com.tornevel.flow.teams.dashboard.HouseSelectionListener houseClickListener = mHouseClickListener;
        com.tornevel.flow.teams.dashboard.HouseOptionsListener longClickListener = mLongClickListener;
        // The tap callback is attached only on a full invalidate. setHouseClickListener does not
        // need to reattach it, because the callback reads the field at tap time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // 0x1f covers all five bits. For example, setCurrentUser alone (0x2) still redraws the
        // address and replaces the long-press listener.
        if ((dirtyFlags & 0x1fL) != 0) {
            this.addressText.setText(house != null ? house.getAddress() : null);
            // Copied into final locals so the anonymous listener keeps this pass's house and
            // listener; later setters take effect only on the next pass.
            final com.tornevel.flow.teams.dashboard.HouseOptionsListener optionsListener = longClickListener;
            final com.tornevel.data.model.House longClickHouse = house;
            // A null long-press listener passes null, so no long-press handler is installed.
            this.mboundView0.setOnLongClickListener(optionsListener == null ? null : new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    optionsListener.onOptionsClick(v, longClickHouse);
                    // Returning true marks the long press as consumed.
                    return true;
                }
            });
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // All four fields are read at tap time, not when the callback was attached.
        com.tornevel.data.model.House house = mHouse;
        com.tornevel.data.model.User currentUser = mCurrentUser;
        com.tornevel.flow.teams.dashboard.HouseSelectionListener houseClickListener = mHouseClickListener;
        com.tornevel.flow.teams.dashboard.HouseOptionsListener longClickListener = mLongClickListener;
        switch (sourceId) {
            case 1: {
                // With no listener set, a tap does nothing. The house is passed as it is, so the
                // listener may receive null.
                if (houseClickListener != null) {
                    houseClickListener.onHouseSelected(house);
                }
                break;
            }
        }
    }

    public static ViewItemHouseBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ViewItemHouseBinding>inflate(inflater, R.layout.view_item_house, root, attachToRoot);
    }

    public static ViewItemHouseBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemHouseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other tag throws.
        if (!"layout/view_item_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewItemHouseBinding(bindingComponent, view);
    }
}
