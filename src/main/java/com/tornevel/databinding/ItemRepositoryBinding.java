/*
 * Binds a one-line row that shows whatever object is set as repo in its TextView, using toString.
 * Dirty bit 0x1 marks a new repo and 0x2 a full rebind; either one makes executeBindings rewrite
 * the text. The row has no click handling.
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
 * A plain list row that shows its item as text.
 */
public class ItemRepositoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no view in this layout is looked up by its id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nameText;
    // variables
    private java.lang.Object mRepo;
    private long mDirtyFlags = -1L;

    public ItemRepositoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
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
        switch (variableId) {
            case 38 :
                setRepo((java.lang.Object) variable);
                return true;
        }
        return false;
    }

    /**
     * Takes any Object and checks no type, since only toString is called on it.
     */
    public void setRepo(@Nullable java.lang.Object Repo) {
        this.mRepo = Repo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public java.lang.Object getRepo() {
        return mRepo;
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
        java.lang.Object repo = mRepo;
        // Example: setRepo(42) sets 0x1, and 0x1 & 0x3 is nonzero, so the text becomes "42". A
        // null repo sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.nameText.setText(repo != null ? repo.toString() : null);
        }
    }

    public static ItemRepositoryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ItemRepositoryBinding>inflate(inflater, R.layout.item_repository, root, attachToRoot);
    }

    public static ItemRepositoryBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRepositoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, throws.
        if (!"layout/item_repository_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRepositoryBinding(bindingComponent, view);
    }
}
