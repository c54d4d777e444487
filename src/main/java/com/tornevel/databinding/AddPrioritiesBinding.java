/*
 * Binds the add-priorities screen, a root LinearLayout holding a toolbar and an amenities view
 * that are found by id and exposed as fields. No value is bound to any view, so a rebind only
 * clears the dirty flags.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tornevel.R;
import com.tornevel.ui.widget.bubbles.amenities.AmenitiesView;

public class AddPrioritiesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final AmenitiesView amenitiesView;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.amenities_view, 2);
    }

    public AddPrioritiesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: slot 0 is the root, and slots 1 and 2 come from VIEWS_WITH_IDS.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.amenitiesView = (AmenitiesView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag set here; executeBindings clears it without writing to any
            // view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 36 is accepted and reported as handled, but its value is not stored anywhere.
            case 36:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * The root must carry the layout tag shown; any other tag, null included, ends in a
     * RuntimeException that names the tag found.
     */
    public static AddPrioritiesBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_add_priorities_0".equals(view.getTag())) {
            return new AddPrioritiesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
