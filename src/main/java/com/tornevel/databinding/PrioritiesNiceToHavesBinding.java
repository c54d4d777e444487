/*
 * Holds references to the views of a priorities and nice-to-haves panel: a FrameLayout root
 * holding the main content, two placeholders, left and right columns for each list, a top divider
 * and a RecyclerView of member priorities. No value is bound to any of these views. setVariable
 * refuses every id, and a rebind only resets the dirty flags. The public fields are the only
 * access this class gives to the views.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.R;

public class PrioritiesNiceToHavesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final LinearLayout leftNiceToHaves;
    public final LinearLayout leftPriorities;
    public final LinearLayout mainContent;
    public final RecyclerView membersPriorities;
    public final TextView niceToHavesPlaceholder;
    public final LinearLayout noMembersPlaceholder;
    public final LinearLayout preferences;
    public final TextView prioritiesPlaceholder;
    public final FrameLayout root;
    public final LinearLayout rightNiceToHaves;
    public final LinearLayout rightPriorities;
    public final View topDivider;
    private long dirtyFlags = -1L;

    static {
        // Slots 1 to 11 come from these ids; slot 0 is the root, the one view whose tag is cleared
        // in the constructor.
        VIEWS_WITH_IDS.put(R.id.main_content, 1);
        VIEWS_WITH_IDS.put(R.id.preferences, 2);
        VIEWS_WITH_IDS.put(R.id.top_divider, 3);
        VIEWS_WITH_IDS.put(R.id.priorities_placeholder, 4);
        VIEWS_WITH_IDS.put(R.id.left_priorities, 5);
        VIEWS_WITH_IDS.put(R.id.right_priorities, 6);
        VIEWS_WITH_IDS.put(R.id.nice_to_haves_placeholder, 7);
        VIEWS_WITH_IDS.put(R.id.left_nice_to_haves, 8);
        VIEWS_WITH_IDS.put(R.id.right_nice_to_haves, 9);
        VIEWS_WITH_IDS.put(R.id.no_members_placeholder, 10);
        VIEWS_WITH_IDS.put(R.id.members_priorities, 11);
    }

    public PrioritiesNiceToHavesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size, 12, is one more than the highest slot index used, which is 11.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.leftNiceToHaves = (LinearLayout) bindings[8];
        this.leftPriorities = (LinearLayout) bindings[5];
        this.mainContent = (LinearLayout) bindings[1];
        this.membersPriorities = (RecyclerView) bindings[11];
        this.niceToHavesPlaceholder = (TextView) bindings[7];
        this.noMembersPlaceholder = (LinearLayout) bindings[10];
        this.preferences = (LinearLayout) bindings[2];
        this.prioritiesPlaceholder = (TextView) bindings[4];
        this.rightNiceToHaves = (LinearLayout) bindings[9];
        this.rightPriorities = (LinearLayout) bindings[6];
        this.topDivider = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings pass
            // clears it.
            this.dirtyFlags = 1;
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
        // Every id is refused, so setting a variable on this binding never has an effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock; no view is touched.
        synchronized (this) {
            long dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Throws a RuntimeException when the view's tag differs from this layout's tag, so a view from
     * another layout is never wrapped.
     */
    public static PrioritiesNiceToHavesBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_priorities_nicetohaves_0".equals(view.getTag())) {
            return new PrioritiesNiceToHavesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
