/*
 * Holds typed references to the sign-up layout's views and ties the floating Next button's enabled
 * state to a presenter. An instance comes from inflate or bind, and the constructor maps all 19
 * views in one mapBindings pass. setPresenter and invalidateAll record their change as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits and applies
 * isFormValid to the button. Nothing inside the presenter is observed, so a new form state reaches
 * the button only through one of those two calls.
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
 * The sign-up form. Next is enabled while the presenter finds the form valid; the activity
 * calls invalidateAll after each edit.
 */
public class ActivityRegistrationBinding extends ViewDataBinding {

    /**
     * No included layouts are passed to mapBindings for this screen, so it creates no child
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slot 18,
        // the Next button, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.nameLayout, 3);
        sViewsWithIds.put(R.id.nameE, 4);
        sViewsWithIds.put(R.id.phoneLayout, 5);
        sViewsWithIds.put(R.id.phoneE, 6);
        sViewsWithIds.put(R.id.birthLayout, 7);
        sViewsWithIds.put(R.id.birthE, 8);
        sViewsWithIds.put(R.id.emailLayout, 9);
        sViewsWithIds.put(R.id.emailE, 10);
        sViewsWithIds.put(R.id.pin1Layout, 11);
        sViewsWithIds.put(R.id.pin1E, 12);
        sViewsWithIds.put(R.id.pin2Layout, 13);
        sViewsWithIds.put(R.id.pin2E, 14);
        sViewsWithIds.put(R.id.tosTV, 15);
        sViewsWithIds.put(R.id.privacyTos, 16);
        sViewsWithIds.put(R.id.loginTV, 17);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ImageView imageView;
    public final android.support.design.widget.TextInputLayout nameLayout;
    public final android.support.design.widget.TextInputEditText nameE;
    public final android.support.design.widget.TextInputLayout phoneLayout;
    public final com.tornevel.ui.widget.MaskedEditText phoneE;
    public final android.support.design.widget.TextInputLayout birthLayout;
    public final com.tornevel.ui.widget.MaskedEditText birthE;
    public final android.support.design.widget.TextInputLayout emailLayout;
    public final android.support.design.widget.TextInputEditText emailE;
    public final android.support.design.widget.TextInputLayout pin1Layout;
    public final android.support.design.widget.TextInputEditText pin1E;
    public final android.support.design.widget.TextInputLayout pin2Layout;
    public final android.support.design.widget.TextInputEditText pin2E;
    public final android.widget.TextView tosTV;
    public final android.widget.TextView privacyTos;
    public final android.widget.TextView loginTV;
    public final android.support.design.widget.FloatingActionButton nextFloatingButton;
    // variables
    private com.tornevel.flow.registration.RegistrationPresenter2 mPresenter;
    /**
     * Bit 0x1 marks a new presenter and bit 0x2 a full invalidation. The constructor's
     * invalidateAll replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 is the size of the slot array, one slot for each view from index 0 to 18, and each
        // slot is cast below to its view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.imageView = (android.widget.ImageView) bindings[2];
        this.nameLayout = (android.support.design.widget.TextInputLayout) bindings[3];
        this.nameE = (android.support.design.widget.TextInputEditText) bindings[4];
        this.phoneLayout = (android.support.design.widget.TextInputLayout) bindings[5];
        this.phoneE = (com.tornevel.ui.widget.MaskedEditText) bindings[6];
        this.birthLayout = (android.support.design.widget.TextInputLayout) bindings[7];
        this.birthE = (com.tornevel.ui.widget.MaskedEditText) bindings[8];
        this.emailLayout = (android.support.design.widget.TextInputLayout) bindings[9];
        this.emailE = (android.support.design.widget.TextInputEditText) bindings[10];
        this.pin1Layout = (android.support.design.widget.TextInputLayout) bindings[11];
        this.pin1E = (android.support.design.widget.TextInputEditText) bindings[12];
        this.pin2Layout = (android.support.design.widget.TextInputLayout) bindings[13];
        this.pin2E = (android.support.design.widget.TextInputEditText) bindings[14];
        this.tosTV = (android.widget.TextView) bindings[15];
        this.privacyTos = (android.widget.TextView) bindings[16];
        this.loginTV = (android.widget.TextView) bindings[17];
        // The Next button is the only view that executeBindings writes to.
        this.nextFloatingButton = (android.support.design.widget.FloatingActionButton) bindings[18];
        this.nextFloatingButton.setTag(null);
        setRootTag(root);
        // Sets the flags so the first pass runs even if no presenter is ever set, which leaves the
        // button disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. 0x2 alone still passes the
            // 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed. For example, 0x1 stays set after
            // setPresenter until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 36 is the only id this binding accepts, and it maps to the presenter. Any other id
            // returns false, so the caller knows the variable is not this layout's.
            case 36 :
                setPresenter((com.tornevel.flow.registration.RegistrationPresenter2) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(@Nullable com.tornevel.flow.registration.RegistrationPresenter2 Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both reasons survive until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Only schedules the pass. The button is updated later in executeBindings, not here.
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.flow.registration.RegistrationPresenter2 getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observable is registered here, so changes
        // inside the presenter never set a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setPresenter that arrives during the
        // pass sets a bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornevel.flow.registration.RegistrationPresenter2 presenter = mPresenter;
        // 0x3 covers both bits. The constructor (0x2) followed by setPresenter (0x1) gives 0x3,
        // and the button is set once; with flags 0 the button is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter disables the button, and isFormValid is called only when the
            // presenter is non-null.
            this.nextFloatingButton.setEnabled(presenter != null && presenter.isFormValid());
        }
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivityRegistrationBinding>inflate(inflater, R.layout.activity_registration, root, attachToRoot);
    }

    public static ActivityRegistrationBinding bind(View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistrationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one whose tag has
        // been changed, throws here instead of being cast.
        if (!"layout/activity_registration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistrationBinding(bindingComponent, view);
    }
}
