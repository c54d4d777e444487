/*
 * Gives typed access to 22 views found by id across an array of root views: text fields, image
 * buttons, count pickers and text inputs with their layouts. The only bound value is the editable
 * flag. executeBindings applies it to the minimum home size and lot size inputs and to no other
 * view. Dirty bit 0x1 marks a new editable value and 0x2 a full rebind; either one reapplies the
 * flag.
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
 * The buying preferences merged into BuyingPreferenceView. While not editable the size fields
 * are disabled; the view enables the rest itself.
 */
public class SearchCriteriaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every view comes through this map, and the numbers 0 to 21 are the array indexes the
        // constructor casts from.
        sViewsWithIds.put(R.id.buyerType, 0);
        sViewsWithIds.put(R.id.editBuyerType, 1);
        sViewsWithIds.put(R.id.topPriorityFirst, 2);
        sViewsWithIds.put(R.id.topPrioritySecond, 3);
        sViewsWithIds.put(R.id.topPriorityThird, 4);
        sViewsWithIds.put(R.id.editTopPriorities, 5);
        sViewsWithIds.put(R.id.niceToHaveFirst, 6);
        sViewsWithIds.put(R.id.niceToHaveSecond, 7);
        sViewsWithIds.put(R.id.niceToHaveThird, 8);
        sViewsWithIds.put(R.id.editNiceToHave, 9);
        sViewsWithIds.put(R.id.bedsCountPicker, 10);
        sViewsWithIds.put(R.id.bathsCountPicker, 11);
        sViewsWithIds.put(R.id.minHomeSizeEdit, 12);
        sViewsWithIds.put(R.id.minLotSizeEdit, 13);
        sViewsWithIds.put(R.id.minYearBuiltLayout, 14);
        sViewsWithIds.put(R.id.minYearBuiltEdit, 15);
        sViewsWithIds.put(R.id.maxYearBuiltLayout, 16);
        sViewsWithIds.put(R.id.maxYearBuiltEdit, 17);
        sViewsWithIds.put(R.id.minBudgetLayout, 18);
        sViewsWithIds.put(R.id.minBudgetEdit, 19);
        sViewsWithIds.put(R.id.maxBudgetLayout, 20);
        sViewsWithIds.put(R.id.maxBudgetEdit, 21);
    }
    // views
    public final android.widget.TextView buyerType;
    public final android.widget.ImageView editBuyerType;
    public final android.widget.TextView topPriorityFirst;
    public final android.widget.TextView topPrioritySecond;
    public final android.widget.TextView topPriorityThird;
    public final android.widget.ImageView editTopPriorities;
    public final android.widget.TextView niceToHaveFirst;
    public final android.widget.TextView niceToHaveSecond;
    public final android.widget.TextView niceToHaveThird;
    public final android.widget.ImageView editNiceToHave;
    public final com.tornevel.ui.widget.CountPicker bedsCountPicker;
    public final com.tornevel.ui.widget.CountPicker bathsCountPicker;
    public final android.support.design.widget.TextInputEditText minHomeSizeEdit;
    public final android.support.design.widget.TextInputEditText minLotSizeEdit;
    public final android.support.design.widget.TextInputLayout minYearBuiltLayout;
    public final android.support.design.widget.TextInputEditText minYearBuiltEdit;
    public final android.support.design.widget.TextInputLayout maxYearBuiltLayout;
    public final android.support.design.widget.TextInputEditText maxYearBuiltEdit;
    public final android.support.design.widget.TextInputLayout minBudgetLayout;
    public final android.support.design.widget.TextInputEditText minBudgetEdit;
    public final android.support.design.widget.TextInputLayout maxBudgetLayout;
    public final android.support.design.widget.TextInputEditText maxBudgetEdit;
    // variables
    private boolean mEditable;
    private long mDirtyFlags = -1L;

    public SearchCriteriaBinding(DataBindingComponent bindingComponent, View[] root) {
        // The base class gets the first root view, while mapBindings searches all of them for the
        // 22 ids.
        super(bindingComponent, root[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.buyerType = (android.widget.TextView) bindings[0];
        this.editBuyerType = (android.widget.ImageView) bindings[1];
        this.topPriorityFirst = (android.widget.TextView) bindings[2];
        this.topPrioritySecond = (android.widget.TextView) bindings[3];
        this.topPriorityThird = (android.widget.TextView) bindings[4];
        this.editTopPriorities = (android.widget.ImageView) bindings[5];
        this.niceToHaveFirst = (android.widget.TextView) bindings[6];
        this.niceToHaveSecond = (android.widget.TextView) bindings[7];
        this.niceToHaveThird = (android.widget.TextView) bindings[8];
        this.editNiceToHave = (android.widget.ImageView) bindings[9];
        this.bedsCountPicker = (com.tornevel.ui.widget.CountPicker) bindings[10];
        this.bathsCountPicker = (com.tornevel.ui.widget.CountPicker) bindings[11];
        this.minHomeSizeEdit = (android.support.design.widget.TextInputEditText) bindings[12];
        this.minLotSizeEdit = (android.support.design.widget.TextInputEditText) bindings[13];
        this.minYearBuiltLayout = (android.support.design.widget.TextInputLayout) bindings[14];
        this.minYearBuiltEdit = (android.support.design.widget.TextInputEditText) bindings[15];
        this.maxYearBuiltLayout = (android.support.design.widget.TextInputLayout) bindings[16];
        this.maxYearBuiltEdit = (android.support.design.widget.TextInputEditText) bindings[17];
        this.minBudgetLayout = (android.support.design.widget.TextInputLayout) bindings[18];
        this.minBudgetEdit = (android.support.design.widget.TextInputEditText) bindings[19];
        this.maxBudgetLayout = (android.support.design.widget.TextInputLayout) bindings[20];
        this.maxBudgetEdit = (android.support.design.widget.TextInputEditText) bindings[21];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // editable cannot be set by id; only setEditable changes it, and that setter sends no
        // property-change notice.
        return false;
    }

    /**
     * Example: setEditable(true) sets bit 0x1, so the next executeBindings enables both size
     * inputs; every other input keeps its current state.
     */
    public void setEditable(@Nullable boolean Editable) {
        this.mEditable = Editable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public boolean getEditable() {
        return mEditable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mEditable starts false, so the first full bind disables the two size inputs until
        // setEditable(true) is called.
        boolean editable = mEditable;
        // 0x3 covers both the variable bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            this.minHomeSizeEdit.setEnabled(editable);
            this.minLotSizeEdit.setEnabled(editable);
        }
    }

}
