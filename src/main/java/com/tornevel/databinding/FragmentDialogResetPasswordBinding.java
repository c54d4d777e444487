/*
 * Binds a password-reset dialog layout with no bound variables, exposing the email input layout
 * and its edit text, both found by id, as public fields. The dirty flag only tracks whether a pass
 * is pending, and passes change no views.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tornevel.R;

public class FragmentDialogResetPasswordBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // Slots 1 and 2 are filled by id and slot 0 is the tagged root, so the array holds 3.
        VIEWS.put(R.id.input_email, 1);
        VIEWS.put(R.id.etEmail, 2);
    }

    private long mDirtyFlags = -1L;
    public final AppCompatEditText etEmail;
    public final TextInputLayout inputEmail;
    private final LinearLayout mboundView0;

    public FragmentDialogResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS);
        this.etEmail = (AppCompatEditText) bindings[2];
        this.inputEmail = (TextInputLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root loses its tag, since the other two views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the -1 start value, leaving one pending flag for the
                // first pass to clear.
                mDirtyFlags = 0x1L;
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
            // No variables exist, so every id is rejected.
            return false;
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
    }

    public static FragmentDialogResetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must match this exact string; a mismatch throws rather than binding.
        if (!"layout/fragment_dialog_reset_passwod_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogResetPasswordBinding(bindingComponent, view);
    }
}
