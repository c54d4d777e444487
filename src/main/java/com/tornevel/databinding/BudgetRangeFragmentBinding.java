/*
 * Exposes the budget-range layout's two budget inputs, their input layouts, the title, divider and
 * next button. On a full rebind it puts a dollar drawable at the left and start of both inputs. It
 * accepts variable id 25 but keeps nothing that depends on it, so invalidateAll's 0x2 bit is the
 * only thing that changes views.
 */
package com.tornevel.databinding;

import android.databinding.DynamicUtil;

import com.tornevel.R;

public class BudgetRangeFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 to 7 are placed by id. Slots 1 and 2 are not in this map; they are the two
     * inputs whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.inputMinBudget, 5);
        sViewsWithIds.put(R.id.inputMaxBudget, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
    }
    // views
    public final android.widget.ImageButton nextButton;
    public final android.view.View divider;
    public final android.support.design.widget.TextInputEditText minBudgetInput;
    public final android.support.design.widget.TextInputEditText maxBudgetInput;
    public final android.support.design.widget.TextInputLayout minBudgetLayout;
    public final android.support.design.widget.TextInputLayout maxBudgetLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleView;
    private long mDirtyFlags = -1L;


    public BudgetRangeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 the max input, 2 the min input, and 3 to 7 come from the
        // id map. The casts rely on this order, with max before min.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.nextButton = (android.widget.ImageButton) bindings[7];
        this.divider = (android.view.View) bindings[3];
        this.minBudgetInput = (android.support.design.widget.TextInputEditText) bindings[2];
        this.minBudgetInput.setTag(null);
        this.maxBudgetInput = (android.support.design.widget.TextInputEditText) bindings[1];
        this.maxBudgetInput.setTag(null);
        this.minBudgetLayout = (android.support.design.widget.TextInputLayout) bindings[5];
        this.maxBudgetLayout = (android.support.design.widget.TextInputLayout) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit executeBindings checks, so only a full rebind reapplies the
                // drawables.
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
        // Id 25 returns true even though nothing is stored, so the caller sees the variable as
        // accepted. Every other id returns false.
        boolean variableSet = true;
        switch(variableId) {
            // accepted, but this layout does not store it
            case 25 :
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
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
            // Flags are read and zeroed under the lock, so a concurrent invalidateAll is not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // For each input, both the left and start setters are called, and each call loads a
            // fresh drawable from the same resource, four loads in total.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.minBudgetInput, DynamicUtil.getDrawableFromResource(this.minBudgetInput, R.drawable.ic_dollar));
                    android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.minBudgetInput, DynamicUtil.getDrawableFromResource(this.minBudgetInput, R.drawable.ic_dollar));
                    android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.maxBudgetInput, DynamicUtil.getDrawableFromResource(this.maxBudgetInput, R.drawable.ic_dollar));
                    android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.maxBudgetInput, DynamicUtil.getDrawableFromResource(this.maxBudgetInput, R.drawable.ic_dollar));
        }
    }

    /**
     * Any tag other than this layout's tag, including null, throws a RuntimeException that names
     * the tag.
     */
    public static BudgetRangeFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // verify tag is correct
        if (!"layout/fragment_budget_range_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // construct the binding object
        BudgetRangeFragmentBinding binding = new BudgetRangeFragmentBinding(bindingComponent, view);
        return binding;
    }

}
