/*
 * Binds a PIN-change dialog layout that has no bound variables. It finds two input layouts, their
 * edit texts and a button by id and exposes them as public fields for the caller to read and wire
 * up. The dirty-flag cycle is kept, but a binding pass only clears the flag.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tornevel.R;

public class FragmentDialogChangePassBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // Each id gets its own slot from 1 to 5; slot 0 is the root, found by tag, so the array
        // needs 6 entries.
        VIEWS.put(R.id.inputNewPin, 1);
        VIEWS.put(R.id.etNewPin, 2);
        VIEWS.put(R.id.inputConfirmPin, 3);
        VIEWS.put(R.id.etConfirmPin, 4);
        VIEWS.put(R.id.btnSetNewPin, 5);
    }

    private long mDirtyFlags = -1L;
    public final Button btnSetNewPin;
    public final TextInputEditText etConfirmPin;
    public final TextInputEditText etNewPin;
    public final TextInputLayout inputConfirmPin;
    public final TextInputLayout inputNewPin;
    private final LinearLayout mboundView0;

    public FragmentDialogChangePassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only the root is cleared of its tag below; the id-mapped children are left as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS);
        this.btnSetNewPin = (Button) bindings[5];
        this.etConfirmPin = (TextInputEditText) bindings[4];
        this.etNewPin = (TextInputEditText) bindings[2];
        this.inputConfirmPin = (TextInputLayout) bindings[3];
        this.inputNewPin = (TextInputLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single pending flag, so hasPendingBindings reports work until the first pass,
        // which does nothing else, runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // With no variables, every id is rejected, so passing data here has no effect.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flag under the lock; no view depends on the flags, so nothing else
        // follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentDialogChangePassBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this dialog's layout tag.
        if (!"layout/fragment_dialog_change_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogChangePassBinding(bindingComponent, view);
    }
}
