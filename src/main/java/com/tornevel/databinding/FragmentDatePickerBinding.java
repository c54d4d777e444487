/*
 * Binds the date-picker layout without any variables: it only exposes the DatePicker found by id
 * and keeps the usual dirty-flag cycle, so binding passes change no views. Callers read and set
 * the date through the public datePicker field.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.tornevel.R;

public class FragmentDatePickerBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // The picker is found by id into slot 1, while slot 0 is the tagged root frame.
        VIEWS.put(R.id.date_picker, 1);
    }

    private long mDirtyFlags = -1L;
    public final DatePicker datePicker;
    private final FrameLayout mboundView0;

    public FragmentDatePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS);
        this.datePicker = (DatePicker) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it marks a pending pass, which executeBindings clears
                // without touching any view.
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
            // No variables are declared, so every id is rejected and nothing is stored.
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

    public static FragmentDatePickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root lacks this layout's tag string, instead of casting the wrong views.
        if (!"layout/fragment_date_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDatePickerBinding(bindingComponent, view);
    }
}
