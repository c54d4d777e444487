/*
 * Binds a PropertiesCallbacks listener onto the buyer type dialog and forwards taps on its two
 * buttons to it. The constructor builds two click wrappers, numbered 1 and 2, and the first
 * binding pass attaches them to the standard and pro buttons. A tap comes back through
 * _internalCallbackOnClick, which reads whatever listener is current at that moment. The listener
 * can therefore be set or replaced at any time without reattaching anything. A tap made while no
 * listener is set does nothing.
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
 * The buyer type dialog: standard buyer calls onStandardBuyerChosen and pro buyer
 * onProBuyerChosen.
 */
public class BuyerTypeDialogBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title has an id; the two buttons are found by their tags and take slots 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleText;
    public final android.widget.Button standardButton;
    public final android.widget.Button proButton;
    // variables
    private com.tornevel.flow.properties.PropertiesCallbacks mListener;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 is the listener and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public BuyerTypeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.standardButton = (android.widget.Button) bindings[2];
        // The tags only located the buttons during mapping and are cleared once the buttons are
        // held in fields.
        this.standardButton.setTag(null);
        this.proButton = (android.widget.Button) bindings[3];
        this.proButton.setTag(null);
        setRootTag(root);
        // These must exist before the first binding pass attaches them, and the invalidateAll call
        // just below queues that pass.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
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
            // 25 matches the id setListener passes to notifyPropertyChanged; other ids return
            // false.
            case 25 :
                setListener((com.tornevel.flow.properties.PropertiesCallbacks) variable);
                return true;
        }
        return false;
    }

    public void setListener(@Nullable com.tornevel.flow.properties.PropertiesCallbacks Listener) {
        // A null listener is accepted and makes both buttons do nothing when tapped.
        this.mListener = Listener;
        synchronized (this) {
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
        // Only a full invalidation attaches the wrappers. setListener sets 0x1 and needs no work
        // here, because the wrappers look up mListener only when a button is tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.standardButton.setOnClickListener(mCallback1);
            this.proButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once so the null check and the call use the same reference even if setListener runs
        // in between.
        com.tornevel.flow.properties.PropertiesCallbacks listener = mListener;
        switch (sourceId) {
            // Source id 1 is the wrapper attached to the standard button and 2 the one on the pro
            // button; any other id falls through and does nothing.
            case 1: {
                if (listener != null) {
                    listener.onStandardBuyerChosen();
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onProBuyerChosen();
                }
                break;
            }
        }
    }

    public static BuyerTypeDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<BuyerTypeDialogBinding>inflate(inflater, R.layout.layout_buyer_type_dialog, root, attachToRoot);
    }

    public static BuyerTypeDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BuyerTypeDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps a view from another layout from being cast into these fields.
        if (!"layout/layout_buyer_type_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyerTypeDialogBinding(bindingComponent, view);
    }
}
