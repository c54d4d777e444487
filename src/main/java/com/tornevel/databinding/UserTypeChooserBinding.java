/*
 * Binds the user type chooser screen, exposing its toolbar and the buyers and agents cells, and
 * sets the text of two labels from one signedIn flag. Callers set the flag through setSignedIn or
 * setVariable, which marks bit 0x1 dirty and requests a rebind, while invalidateAll marks bit 0x2.
 * executeBindings takes and clears the dirty bits under the lock. When either bit was set, it
 * picks one string resource and writes it to both labels.
 */
package com.tornevel.databinding;

import android.view.View;

import com.tornevel.R;

public class UserTypeChooserBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two labels are left out because they are found by their binding tags in slots 1 and
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.buyers_cell, 4);
        sViewsWithIds.put(R.id.agents_cell, 5);
    }
    // views
    public final android.widget.LinearLayout agentsCell;
    public final android.widget.LinearLayout buyersCell;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView buyersLabel;
    private final android.widget.TextView agentsLabel;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private boolean signedIn;

    private long dirtyFlags = -1;
    public UserTypeChooserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.agentsCell = (android.widget.LinearLayout) bindings[5];
        this.buyersCell = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each label is captured from its slot, then its binding tag is cleared.
        this.buyersLabel = (android.widget.TextView) bindings[1];
        this.buyersLabel.setTag(null);
        this.agentsLabel = (android.widget.TextView) bindings[2];
        this.agentsLabel.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is kept apart from the signedIn bit 0x1, so both can be pending at once;
                // executeBindings tests them together with the mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 17 is the only variable accepted. The value is unboxed to boolean, so a null
            // throws NullPointerException and a non-Boolean throws ClassCastException.
            case 17 :
                setSignedIn((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean signedIn = false;
        java.lang.String buyersLabelAndroidStringsSignUpHereAndroidStringsSignInHere = null;
        java.lang.String agentsLabelAndroidStringsSignUpHereAndroidStringsSignInHere = null;

        signedIn = this.signedIn;
        // Runs when signedIn changed or a full refresh was asked. For example, flags of 0x2 from
        // construction with signedIn false give both labels sign_up_here, and a later
        // setSignedIn(true) sets 0x1 and switches both to sign_in_here.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(signedIn) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // Each string is resolved through the label's own Resources.
                buyersLabelAndroidStringsSignUpHereAndroidStringsSignInHere = ((signedIn) ? (buyersLabel.getResources().getString(R.string.sign_in_here)) : (buyersLabel.getResources().getString(R.string.sign_up_here)));
                agentsLabelAndroidStringsSignUpHereAndroidStringsSignInHere = ((signedIn) ? (agentsLabel.getResources().getString(R.string.sign_in_here)) : (agentsLabel.getResources().getString(R.string.sign_up_here)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyersLabel, buyersLabelAndroidStringsSignUpHereAndroidStringsSignInHere);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.agentsLabel, agentsLabelAndroidStringsSignUpHereAndroidStringsSignInHere);
        }
    }
    public static UserTypeChooserBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent)
 {
        // Only a view tagged for the user type chooser layout is accepted. Any other tag throws.
        if (!"layout/activity_user_type_chooser_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserTypeChooserBinding(bindingComponent, view);
    }
}
