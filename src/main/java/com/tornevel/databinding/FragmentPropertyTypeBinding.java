/*
 * Binds the standard-buyer property-type layout: a title and six buttons, each tied to one fixed
 * NewBuyerProperty value. Six click callbacks, numbered 1 to 6, are made once in the constructor
 * and all route to _internalCallbackOnClick. That method reads the current listener and calls
 * saveNewBuyer with the matching value. The first binding pass, triggered by the constructor's
 * invalidateAll, attaches the callbacks; later listener changes only set a dirty bit, because each
 * click looks the listener up again. Dirty flags are read and cleared under the object's lock so
 * that changes made during a pass are not lost.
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
 * The standard buyer's property type: each button saves its type through the listener.
 */
public class FragmentPropertyTypeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // titleText is the only view found by id; the six buttons take slots 2 to 7 through their
        // layout tags.
        sViewsWithIds.put(R.id.titleText, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleText;
    public final android.widget.Button singleButton;
    public final android.widget.Button multiButton;
    public final android.widget.Button townHouseButton;
    public final android.widget.Button midRiseButton;
    public final android.widget.Button lotsButton;
    public final android.widget.Button homesButton;
    // variables
    private com.tornevel.flow.properties.PropertiesCallbacks mListener;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    /**
     * Bit 0x1 marks the listener as changed and 0x2 asks for a full rebind; the starting -1 is
     * replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentPropertyTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root at 0, titleText at 1, and the buttons at 2 through 7 in the order
        // assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.singleButton = (android.widget.Button) bindings[2];
        // Clears the marker tag that was used to find this button; the same is done for each
        // button after it.
        this.singleButton.setTag(null);
        this.multiButton = (android.widget.Button) bindings[3];
        this.multiButton.setTag(null);
        this.townHouseButton = (android.widget.Button) bindings[4];
        this.townHouseButton.setTag(null);
        this.midRiseButton = (android.widget.Button) bindings[5];
        this.midRiseButton.setTag(null);
        this.lotsButton = (android.widget.Button) bindings[6];
        this.lotsButton.setTag(null);
        this.homesButton = (android.widget.Button) bindings[7];
        this.homesButton.setTag(null);
        setRootTag(root);
        // Source ids follow the button order: 1 single, 2 multi, 3 town house, 4 mid rise, 5 lots,
        // 6 homes. These match the cases in _internalCallbackOnClick.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Runs last, after all fields exist. It only schedules the first pass, in which flag 0x2
        // attaches the six callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            // 25 matches the id that setListener passes to notifyPropertyChanged; any other id is
            // rejected with false.
            case 25 :
                setListener((com.tornevel.flow.properties.PropertiesCallbacks) variable);
                return true;
        }
        return false;
    }

    public void setListener(@Nullable com.tornevel.flow.properties.PropertiesCallbacks Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // ORing keeps any pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.flow.properties.PropertiesCallbacks getListener() {
        return mListener;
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
        com.tornevel.flow.properties.PropertiesCallbacks listener = mListener;
        // A listener change alone (0x1) skips this block, because the callbacks are already
        // attached and read mListener on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.singleButton.setOnClickListener(mCallback1);
            this.multiButton.setOnClickListener(mCallback2);
            this.townHouseButton.setOnClickListener(mCallback3);
            this.midRiseButton.setOnClickListener(mCallback4);
            this.lotsButton.setOnClickListener(mCallback5);
            this.homesButton.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied once so the null check and the call use the same reference.
        com.tornevel.flow.properties.PropertiesCallbacks listener = mListener;
        // A tap on lotsButton arrives as source 5 and saves LOTS. With no listener set, or with a
        // source id outside 1 to 6, nothing is saved.
        switch (sourceId) {
            case 1: {
                if (listener != null) {
                    listener.saveNewBuyer(com.tornevel.data.model.NewBuyerProperty.SINGLE);
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.saveNewBuyer(com.tornevel.data.model.NewBuyerProperty.MULTI);
                }
                break;
            }
            case 3: {
                if (listener != null) {
                    listener.saveNewBuyer(com.tornevel.data.model.NewBuyerProperty.TOWN_HOUSE);
                }
                break;
            }
            case 4: {
                if (listener != null) {
                    listener.saveNewBuyer(com.tornevel.data.model.NewBuyerProperty.MID_RISE);
                }
                break;
            }
            case 5: {
                if (listener != null) {
                    listener.saveNewBuyer(com.tornevel.data.model.NewBuyerProperty.LOTS);
                }
                break;
            }
            case 6: {
                if (listener != null) {
                    listener.saveNewBuyer(com.tornevel.data.model.NewBuyerProperty.HOMES);
                }
                break;
            }
        }
    }

    public static FragmentPropertyTypeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<FragmentPropertyTypeBinding>inflate(inflater, R.layout.fragment_property_type, root, attachToRoot);
    }

    public static FragmentPropertyTypeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPropertyTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag is missing or belongs to another layout, and names the tag it
        // found.
        if (!"layout/fragment_property_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPropertyTypeBinding(bindingComponent, view);
    }
}
