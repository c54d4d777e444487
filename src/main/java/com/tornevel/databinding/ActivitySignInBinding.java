/*
 * Holds typed references to the sign-in layout's views and stores an auth presenter set through
 * setPresenter or setVariable. Setting the presenter or calling invalidateAll marks mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the lock. No view
 * is written from the presenter during that pass.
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
 * The sign-in form. The sign-in button calls the activity's onSignInClick from the layout.
 */
public class ActivitySignInBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.emailInput, 2);
        sViewsWithIds.put(R.id.pinInput, 3);
        sViewsWithIds.put(R.id.forgotText, 4);
        sViewsWithIds.put(R.id.signInButton, 5);
        sViewsWithIds.put(R.id.signUpText, 6);
        sViewsWithIds.put(R.id.agentText, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.TextInputEditText emailInput;
    public final android.support.design.widget.TextInputEditText pinInput;
    public final android.widget.TextView forgotText;
    public final android.widget.Button signInButton;
    public final android.widget.TextView signUpText;
    public final android.widget.TextView agentText;
    // variables
    private com.tornevel.flow.auth.AuthPresenter2 mPresenter;
    /**
     * Bit 0x1 marks a new presenter and 0x2 a full invalidation. The constructor leaves 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root at 0 and the seven views with ids at 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.emailInput = (android.support.design.widget.TextInputEditText) bindings[2];
        this.pinInput = (android.support.design.widget.TextInputEditText) bindings[3];
        this.forgotText = (android.widget.TextView) bindings[4];
        this.signInButton = (android.widget.Button) bindings[5];
        this.signUpText = (android.widget.TextView) bindings[6];
        this.agentText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits, so hasPendingBindings stays true until the next pass.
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
            // 36 maps to the presenter, and any other id returns false.
            case 36 :
                setPresenter((com.tornevel.flow.auth.AuthPresenter2) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(@Nullable com.tornevel.flow.auth.AuthPresenter2 Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // ORed so that a pending invalidation bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Schedules a pass, and the presenter is read only inside executeBindings.
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.flow.auth.AuthPresenter2 getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so bits set during the pass are left for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornevel.flow.auth.AuthPresenter2 presenter = mPresenter;
    }

    public static ActivitySignInBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivitySignInBinding>inflate(inflater, R.layout.activity_sign_in, root, attachToRoot);
    }

    public static ActivitySignInBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignInBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInBinding(bindingComponent, view);
    }
}
