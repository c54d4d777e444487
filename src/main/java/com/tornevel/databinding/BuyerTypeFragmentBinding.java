/*
 * Offers two buttons that report a buyer-type choice to a PropertiesCallbacks handler. The
 * constructor finds the root, both buttons and the question text, creates listeners with ids 1 and
 * 2, and invalidates. executeBindings attaches the listeners on a full rebind (0x2).
 * setBuyerTypeHandler sets 0x1, which no block reads, because _internalCallbackOnClick fetches the
 * handler on every click.
 */
package com.tornevel.databinding;

import android.databinding.generated.callback.OnClickListener;

import com.tornevel.R;
import com.tornevel.flow.properties.PropertiesCallbacks;

public class BuyerTypeFragmentBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the question text is placed by id, at slot 3. The root and both buttons are the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.tvQuestion, 3);
    }
    // views
    public final android.widget.Button sellerButton;
    public final android.widget.Button buyerButton;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView questionView;
    // variables
    private PropertiesCallbacks buyerTypeHandler;
    /**
     * Starts at -1 so work is pending from the start. Bit 0x1 is the handler and 0x2 is a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener buyerClickListener;
    private final android.view.View.OnClickListener sellerClickListener;


    public BuyerTypeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 buyer button, 2 seller button, 3 question text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.sellerButton = (android.widget.Button) bindings[2];
        this.sellerButton.setTag(null);
        this.buyerButton = (android.widget.Button) bindings[1];
        this.buyerButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        buyerClickListener = new OnClickListener(this, 1);
        sellerClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites a pending 0x1, which is harmless because 0x1 triggers
                // no view work.
                mDirtyFlags = 0x2L;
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
            // buyerTypeHandler
            case 25 :
                // Id 25 is the only one accepted. A value of another type makes the cast throw
                // ClassCastException.
                setBuyerTypeHandler((com.tornevel.flow.properties.PropertiesCallbacks) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBuyerTypeHandler(com.tornevel.flow.properties.PropertiesCallbacks buyerTypeHandler) {
        this.buyerTypeHandler = buyerTypeHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change under id 25, but no view is rebound for it. The new handler
        // is simply used on the next click.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the same monitor the setters use, so updates
        // made during the rebind stay pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornevel.flow.properties.PropertiesCallbacks buyerTypeHandler = this.buyerTypeHandler;
        // Listeners are attached once per full rebind. Changing the handler does not need them
        // reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.sellerButton.setOnClickListener(sellerClickListener);
            this.buyerButton.setOnClickListener(buyerClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.tornevel.flow.properties.PropertiesCallbacks buyerTypeHandler = this.buyerTypeHandler;
        boolean buyerTypeHandlerJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {

                // A click before a handler is set, or after it is set to null, is dropped and
                // throws no exception.
                buyerTypeHandlerJavaLangObjectNull = (buyerTypeHandler) != (null);
                if (buyerTypeHandlerJavaLangObjectNull) {

                    buyerTypeHandler.onStandardBuyerChosen();
                }
                break;
            }
            case 2: {

                buyerTypeHandlerJavaLangObjectNull = (buyerTypeHandler) != (null);
                if (buyerTypeHandlerJavaLangObjectNull) {

                    buyerTypeHandler.onProBuyerChosen();
                }
                break;
            }
        }
    }

    /**
     * The root view must carry this layout's exact tag, otherwise a RuntimeException reporting the
     * found tag is thrown.
     */
    public static BuyerTypeFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // verify tag is correct
        if (!"layout/fragment_buyer_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // construct the binding object
        BuyerTypeFragmentBinding binding = new BuyerTypeFragmentBinding(bindingComponent, view);
        return binding;
    }

}
