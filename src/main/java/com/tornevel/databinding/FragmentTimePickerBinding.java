/*
 * Gives typed fields for the TimePicker and Switch of the fragment_time_picker layout. The layout
 * has no variables or expressions. Construction resolves three slots through mapBindings and calls
 * invalidateAll, and executeBindings only clears the dirty bit that this sets.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TimePicker;

import com.tornevel.R;

public class FragmentTimePickerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The picker (slot 1) and the switch (slot 2) are found by id. The root LinearLayout in slot 0
     * is found by mapBindings without this table.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.time_picker, 1);
        viewIdToIndex.put(R.id.time_enabeled_switch, 2);
    }

    public final Switch timeEnabledSwitch;
    public final TimePicker timePicker;
    private final LinearLayout rootLayout;
    /**
     * Replaced with 0x1 by the constructor's invalidateAll. It only affects what
     * hasPendingBindings reports.
     */
    private long dirtyFlags = -1L;

    public FragmentTimePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root has its tag cleared; the picker and switch keep theirs because they were
        // found by id.
        this.timeEnabledSwitch = (Switch) bindings[2];
        this.timePicker = (TimePicker) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only resets the bits, and hasPendingBindings then
        // returns false.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentTimePickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Building on a view from another layout fails here with the offending tag in the message.
        if (!"layout/fragment_time_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTimePickerBinding(bindingComponent, view);
    }
}
