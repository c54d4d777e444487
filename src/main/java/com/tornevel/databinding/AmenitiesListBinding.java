/*
 * Wraps the amenities list layout, with no variables to bind: a title, an edit icon, a divider and
 * the containers that hold two columns of amenities. The constructor maps the view tree into an
 * eight-slot array and keeps every view in a public field for the owning code to fill. Binding
 * passes only clear the dirty flag. Instances come from inflate, which creates the view tree, or
 * from bind, which wraps an existing tree after checking its root tag.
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
 * The amenity list: title, edit mark, divider and two columns of amenities.
 */
public class AmenitiesListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the seven ids to slots 1 to 7 in the order the constructor reads them back; slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.editAmenities, 2);
        sViewsWithIds.put(R.id.viewDivider, 3);
        sViewsWithIds.put(R.id.contentContainer, 4);
        sViewsWithIds.put(R.id.amenities, 5);
        sViewsWithIds.put(R.id.leftAmenities, 6);
        sViewsWithIds.put(R.id.rightAmenities, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView title;
    public final android.widget.ImageView editAmenities;
    public final android.view.View viewDivider;
    public final android.widget.LinearLayout contentContainer;
    public final android.widget.LinearLayout amenities;
    public final android.widget.LinearLayout leftAmenities;
    public final android.widget.LinearLayout rightAmenities;
    /**
     * Every bit is set until the constructor calls invalidateAll, and the flag drops to zero after
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public AmenitiesListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here only after mapping, so bind's tag check has to happen
        // before the constructor runs.
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.editAmenities = (android.widget.ImageView) bindings[2];
        this.viewDivider = (android.view.View) bindings[3];
        this.contentContainer = (android.widget.LinearLayout) bindings[4];
        this.amenities = (android.widget.LinearLayout) bindings[5];
        this.leftAmenities = (android.widget.LinearLayout) bindings[6];
        this.rightAmenities = (android.widget.LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because a full refresh is the only kind of change this
            // binding knows.
            mDirtyFlags = 0x1L;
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
        // This layout declares no variables, so every id is refused.
        return false;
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
            // Clearing the flag is all the pass does; hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }

    public static AmenitiesListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false gives a detached tree that the caller adds to a
        // parent later.
        return android.databinding.DataBindingUtil.<AmenitiesListBinding>inflate(inflater, R.layout.view_amenities_list, root, attachToRoot);
    }

    public static AmenitiesListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AmenitiesListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or a child of this one, fails here with its actual
        // tag in the message.
        if (!"layout/view_amenities_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AmenitiesListBinding(bindingComponent, view);
    }
}
