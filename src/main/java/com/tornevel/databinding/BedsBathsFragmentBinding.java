/*
 * Holds the beds-and-baths layout's title, two CountPicker widgets and next button for other code
 * to use directly. It binds no variables, and executeBindings only clears the dirty flags. The
 * four views are placed by resource id through sViewsWithIds, and the root sits at index 0.
 */
package com.tornevel.databinding;

import com.tornevel.R;

public class BedsBathsFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each resource id to its slot in the bindings array, so mapBindings knows where to
        // put the view with that id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_beds_bath, 1);
        sViewsWithIds.put(R.id.cpBeds, 2);
        sViewsWithIds.put(R.id.cpBaths, 3);
        sViewsWithIds.put(R.id.btnNext, 4);
    }
    // views
    public final android.widget.ImageButton nextButton;
    public final com.tornevel.ui.widget.CountPicker bathsPicker;
    public final com.tornevel.ui.widget.CountPicker bedsPicker;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView bedsBathsTitle;
    private long mDirtyFlags = -1L;


    public BedsBathsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4. Only the root's tag is
        // cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.nextButton = (android.widget.ImageButton) bindings[4];
        this.bathsPicker = (com.tornevel.ui.widget.CountPicker) bindings[3];
        this.bedsPicker = (com.tornevel.ui.widget.CountPicker) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bedsBathsTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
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
        // Every variable id is rejected, so any setVariable call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied. Clearing the flags is what makes hasPendingBindings turn false after
        // the first pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The tag must equal this layout's tag. Any other value, null included, throws a
     * RuntimeException that shows it.
     */
    public static BedsBathsFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // verify tag is correct
        if (!"layout/fragment_beds_baths_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // construct the binding object
        BedsBathsFragmentBinding binding = new BedsBathsFragmentBinding(bindingComponent, view);
        return binding;
    }

}
