/*
 * Gives typed access to the views of the fragment_specifications layout and puts an icon on the
 * right and end sides of four text inputs. The constructor finds the views with mapBindings, then
 * calls invalidateAll, which sets the single dirty bit and asks for a rebind. executeBindings
 * later takes that bit under the object's lock and applies the icons. No variable or observable
 * field feeds this class, so the icons are only applied again when invalidateAll is called again.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tornevel.R;

public class FragmentSpecificationsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array. Only slots 5 to 9 are found by id; slots 0 to
     * 4 are filled by mapBindings without this table.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.inputMinHomeSize, 5);
        viewIdToIndex.put(R.id.inputMinLotSize, 6);
        viewIdToIndex.put(R.id.inputMinYearBuilt, 7);
        viewIdToIndex.put(R.id.inputMaxYearBuilt, 8);
        viewIdToIndex.put(R.id.btnNext, 9);
    }

    public final ImageButton btnNext;
    public final TextInputEditText dateEditFirst;
    public final TextInputEditText homeSizeEdit;
    public final TextInputEditText lotSizeEdit;
    public final TextInputEditText dateEditSecond;
    public final TextInputLayout inputMaxYearBuiltLayout;
    public final TextInputLayout inputMinHomeSizeLayout;
    public final TextInputLayout inputMinLotSizeLayout;
    public final TextInputLayout inputMinYearBuiltLayout;
    private final LinearLayout rootLayout;
    /**
     * Pending-work bits, read and cleared under the object's lock. Only 0x2 is tested in
     * executeBindings. The initial -1 never reaches a binding pass, because the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public FragmentSpecificationsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 is the root LinearLayout, 1 to 4 are the edit texts and 5 to 9 are the
        // id-mapped views. The casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex);
        this.btnNext = (ImageButton) bindings[9];
        this.dateEditFirst = (TextInputEditText) bindings[4];
        // Clears the tag mapBindings used to find this view. Only views found by tag get this
        // call; the id-mapped ones keep their tags.
        this.dateEditFirst.setTag(null);
        this.homeSizeEdit = (TextInputEditText) bindings[1];
        this.homeSizeEdit.setTag(null);
        this.lotSizeEdit = (TextInputEditText) bindings[2];
        this.lotSizeEdit.setTag(null);
        this.dateEditSecond = (TextInputEditText) bindings[3];
        this.dateEditSecond.setTag(null);
        this.inputMaxYearBuiltLayout = (TextInputLayout) bindings[8];
        this.inputMinHomeSizeLayout = (TextInputLayout) bindings[5];
        this.inputMinLotSizeLayout = (TextInputLayout) bindings[6];
        this.inputMinYearBuiltLayout = (TextInputLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Called last, so every final field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because a full invalidation makes earlier bits
            // meaningless. 0x2 covers every binding this class applies.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. Right after construction this is 0x2 until the
            // first executeBindings pass clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 25 is reported as handled, but the value is not stored or used. Every other
        // id returns false.
        switch (variableId) {
            case 25:
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. An invalidation that arrives during
        // the pass then sets fresh bits and gets its own rebind instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Each edit text gets the same drawable through both setDrawableRight and
            // setDrawableEnd. This covers both the absolute right position and the layout-relative
            // end position. Both date fields use ic_date.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.dateEditFirst, android.databinding.DynamicUtil.getDrawableFromResource(dateEditFirst, R.drawable.ic_date));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.dateEditFirst, android.databinding.DynamicUtil.getDrawableFromResource(dateEditFirst, R.drawable.ic_date));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.homeSizeEdit, android.databinding.DynamicUtil.getDrawableFromResource(homeSizeEdit, R.drawable.ic_home_size));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.homeSizeEdit, android.databinding.DynamicUtil.getDrawableFromResource(homeSizeEdit, R.drawable.ic_home_size));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.lotSizeEdit, android.databinding.DynamicUtil.getDrawableFromResource(lotSizeEdit, R.drawable.ic_lot_size));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.lotSizeEdit, android.databinding.DynamicUtil.getDrawableFromResource(lotSizeEdit, R.drawable.ic_lot_size));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.dateEditSecond, android.databinding.DynamicUtil.getDrawableFromResource(dateEditSecond, R.drawable.ic_date));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.dateEditSecond, android.databinding.DynamicUtil.getDrawableFromResource(dateEditSecond, R.drawable.ic_date));
        }
    }

    public static FragmentSpecificationsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag that the fragment_specifications layout puts on it.
        // Any other tag, or null, throws before any view lookup happens.
        if (!"layout/fragment_specifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSpecificationsBinding(bindingComponent, view);
    }
}
