/*
 * Holds typed references to the views of the add-notes screen layout, found once when the binding
 * is built. The constructor asks mapBindings to walk the inflated tree and fill a seven-slot
 * array, using the id table to place each view at its slot, then copies the slots into fields. The
 * flags follow the usual cycle: invalidateAll marks the binding dirty and asks for a rebind, and
 * executeBindings takes and clears the flags. This layout binds no variables, so no view property
 * is set during that pass.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.R;

public class ActivityAddNotesBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final TextView date;
    public final TextInputEditText input;
    public final TextView roomName;
    public final TextView symbolCounter;
    public final Toolbar toolbar;
    private final LinearLayout container;

    /**
     * Starts with every bit set, so the binding counts as pending until the first pass clears it.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slot 0 is the root, which
        // needs no entry.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.symbol_counter, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.room_name, 5);
        sViewsWithIds.put(R.id.date, 6);
    }

    public ActivityAddNotesBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[2];
        this.date = (TextView) bindings[6];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.input = (TextInputEditText) bindings[4];
        this.roomName = (TextView) bindings[5];
        this.symbolCounter = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
            // The flags are copied and cleared under the same lock invalidateAll uses, so an
            // invalidation made during the pass is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityAddNotesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or different fails equals, so bind throws instead of reading
        // views from another layout.
        if ("layout/activity_add_notes_0".equals(view.getTag())) {
            return new ActivityAddNotesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
