/*
 * Wraps the inflated archive dialog view and exposes its close image, message text, and archive
 * and cancel buttons as typed fields. Construction maps the view tree once into an array and casts
 * each slot to the matching field. It then calls invalidateAll, which sets a dirty bit and
 * requests a rebind. The layout has no variables, so executeBindings only resets that bit, and the
 * views keep whatever the layout or calling code gives them.
 */
package com.tornevel.databinding;

import android.view.View;

import com.tornevel.R;

public class DialogArchiveBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here decide where each view lands in the mapped array. The casts in the
        // constructor read those same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.archive_team, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    // views
    public final android.widget.Button archiveTeamButton;
    public final android.widget.Button cancelButton;
    public final android.widget.ImageView closeImage;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView messageText;

    private long dirtyFlags = -1;
    public DialogArchiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.archiveTeamButton = (android.widget.Button) bindings[3];
        this.cancelButton = (android.widget.Button) bindings[4];
        this.closeImage = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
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
            // Rejects every variable id, since the layout declares none.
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
    public static DialogArchiveBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent)
 {
        // Only a view tagged for the archive dialog layout is accepted. A missing or different tag
        // ends in a RuntimeException that names the tag found.
        if (!"layout/dialog_fragment_archive_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogArchiveBinding(bindingComponent, view);
    }
}
