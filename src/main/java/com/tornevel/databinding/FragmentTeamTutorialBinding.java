/*
 * Gives typed fields for the container, image and text views of the fragment_team_tutorial layout.
 * Nothing is bound to these views: there are no variables, and executeBindings only clears the
 * dirty bit. The constructor resolves the four slots, attaches the binding to the root and calls
 * invalidateAll.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.R;

public class FragmentTeamTutorialBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 3 are found by id here. Slot 0, the root FrameLayout, is found by mapBindings
     * without this table.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.container, 1);
        viewIdToIndex.put(R.id.tutorial_image, 2);
        viewIdToIndex.put(R.id.tutorial_text, 3);
    }

    public final FrameLayout container;
    public final ImageView tutorialImage;
    public final TextView tutorialText;
    private final FrameLayout containerRoot;
    /**
     * Starts at -1 but is set to 0x1 by the constructor's invalidateAll. That bit only makes
     * hasPendingBindings true until the next pass.
     */
    private long dirtyFlags = -1L;

    public FragmentTeamTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex);
        this.container = (FrameLayout) bindings[1];
        // The root frame and the public container field are different views: the root is slot 0,
        // and the container is id-mapped to slot 1.
        this.containerRoot = (FrameLayout) bindings[0];
        this.containerRoot.setTag(null);
        this.tutorialImage = (ImageView) bindings[2];
        this.tutorialText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a full invalidation. No binding reads it, but
            // hasPendingBindings reports it until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Clearing under the lock is the whole pass, because this layout has no expressions to
        // apply.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentTeamTutorialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not the fragment_team_tutorial layout tag and builds nothing
        // in that case.
        if (!"layout/fragment_team_tutorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamTutorialBinding(bindingComponent, view);
    }
}
