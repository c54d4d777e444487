/*
 * Wires the two buttons of the nice-to-have screen to a PropertiesCallbacks object: the left
 * button calls onAddNiceToHave and the right one calls onNiceToHaveSkipped. setViewModel, or
 * setVariable with id 25, stores the callbacks and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings attaches the two listeners only when 0x2 is set. Each click reads the
 * current callbacks object, so replacing it needs no rebind.
 */
package com.tornevel.databinding;

import android.view.View;

public class FragmentNiceToHaveBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all three views, the root included, are located through their tags, which
     * the constructor then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.Button btnLeft;
    private final android.widget.ImageButton btnRight;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.tornevel.flow.properties.PropertiesCallbacks mViewModel;
    // listeners
    private final android.view.View.OnClickListener mBtnRightClickListener;
    private final android.view.View.OnClickListener mBtnLeftClickListener;

    public FragmentNiceToHaveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnLeft = (android.widget.Button) bindings[1];
        this.btnLeft.setTag(null);
        this.btnRight = (android.widget.ImageButton) bindings[2];
        this.btnRight.setTag(null);
        setRootTag(root);
        // listeners
        mBtnRightClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mBtnLeftClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 attaches the click listeners, so this call from the constructor is
                // what connects both buttons.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 maps to the callbacks object. Any other id returns false, and a value of another
        // type throws ClassCastException.
        switch (variableId) {
            case 25 :
                setViewModel((com.tornevel.flow.properties.PropertiesCallbacks) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tornevel.flow.properties.PropertiesCallbacks ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is outside the 0x2 mask in executeBindings, so a new callbacks object
            // changes no view; clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornevel.flow.properties.PropertiesCallbacks viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Both listeners are attached in the same pass, so after the first pass neither button
            // is left without one.
            this.btnLeft.setOnClickListener(mBtnLeftClickListener);
            this.btnRight.setOnClickListener(mBtnRightClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.tornevel.flow.properties.PropertiesCallbacks viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        // The field is read once into a local before the switch, so the null check and the call
        // use the same object. A null callbacks object makes either tap a no-op, and an unknown
        // sourceId does nothing.
        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNiceToHaveSkipped();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddNiceToHave();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentNiceToHaveBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root tag names this layout, including when the tag
        // is null.
        if (!"layout/fragment_nice_to_have_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNiceToHaveBinding(bindingComponent, view);
    }
}
