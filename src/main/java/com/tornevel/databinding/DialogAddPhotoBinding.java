/*
 * Wraps the inflated add-photo dialog view and exposes its take-photo, gallery and remove buttons
 * as typed fields. The constructor has the data binding base class map the view tree into an
 * array, casts each slot to its field, then marks the binding dirty so a rebind is requested. The
 * layout declares no variables, so a rebind only clears the dirty state and touches no view.
 */
package com.tornevel.databinding;

import android.view.View;

import com.tornevel.R;

public class DialogAddPhotoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot of the array that mapBindings fills. Slot 0 is the root, so the
        // ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_take_photo, 1);
        sViewsWithIds.put(R.id.button_choose_from_gallery, 2);
        sViewsWithIds.put(R.id.button_remove, 3);
    }
    // views
    public final android.widget.Button galleryButton;
    public final android.widget.Button removeButton;
    public final android.widget.Button takePhotoButton;
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1;
    public DialogAddPhotoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers the root plus the three id-mapped buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.galleryButton = (android.widget.Button) bindings[2];
        this.removeButton = (android.widget.Button) bindings[3];
        this.takePhotoButton = (android.widget.Button) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static DialogAddPhotoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent)
 {
        // The view's tag must name this layout. Any other tag, null included, throws rather than
        // building a binding over the wrong views.
        if (!"layout/dialog_fragment_add_photo_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddPhotoBinding(bindingComponent, view);
    }
}
