/*
 * Binds the house-list footer layout, keeping its LinearLayout root private and exposing the
 * show-all text view found by id. Views can be created through the static inflate methods, which
 * go through DataBindingUtil with the layout resource, or wrapped with bind after a tag check. The
 * constructor maps the tree into two slots, casts them and requests a rebind. With no variables,
 * that rebind only resets the dirty flags, so the show-all text keeps whatever the layout or
 * caller sets.
 */
package com.tornevel.databinding;

import android.view.View;

import com.tornevel.R;

public class FooterHouseListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The show-all id takes slot 1. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.show_all, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView showAllText;

    /**
     * -1 sets every bit, so the binding is pending from creation until the first executeBindings.
     */
    private long dirtyFlags = -1;
    public FooterHouseListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 2 covers the root and the show-all text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showAllText = (android.widget.TextView) bindings[1];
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
            // Copying and zeroing under the lock keeps a concurrent invalidateAll from being lost
            // between the read and the clear.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static FooterHouseListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FooterHouseListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot is passed through, so as with LayoutInflater it decides whether the new
        // view joins root.
        return (FooterHouseListBinding)android.databinding.DataBindingUtil.<FooterHouseListBinding>inflate(inflater, com.tornevel.R.layout.footer_house_list, root, attachToRoot, bindingComponent);
    }
    public static FooterHouseListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent)
 {
        // Rejects any view whose tag does not name this footer layout, including a view with no
        // tag.
        if (!"layout/footer_house_list_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterHouseListBinding(bindingComponent, view);
    }
}
