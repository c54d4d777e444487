/*
 * Shows photo and note counts of a tours room feedback screen as formatted strings, and gives
 * typed access to its room name and two feature lists. setPhotoCount and setNoteCount store a
 * count, set their own dirty bit and request a rebind. executeBindings then reformats only the
 * label whose bit, or the full-invalidation bit, is set. Both counts start at 0, so the first pass
 * after construction shows both labels formatted with 0.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tornevel.R;

public class FragmentToursRoomFeedbackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 3 to 5 are found by id. The root (0) and the two count labels (1 for photos, 2 for
     * notes) are found by mapBindings without this table.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.room_name, 3);
        viewIdToIndex.put(R.id.liked_features_list, 4);
        viewIdToIndex.put(R.id.disliked_features_list, 5);
    }

    public final RecyclerView dislikedFeaturesList;
    public final RecyclerView likedFeaturesList;
    public final TextView roomNameText;
    public final TextView notesText;
    public final TextView photosText;
    private final FrameLayout rootLayout;
    /**
     * Bits: 0x1 photo count changed, 0x2 note count changed, 0x4 full invalidation set by
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    private int photoCount;
    private int noteCount;

    public FragmentToursRoomFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex);
        this.dislikedFeaturesList = (RecyclerView) bindings[5];
        this.likedFeaturesList = (RecyclerView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomNameText = (TextView) bindings[3];
        this.notesText = (TextView) bindings[2];
        this.notesText.setTag(null);
        this.photosText = (TextView) bindings[1];
        this.photosText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both the 0x5 and 0x6 masks, so a full invalidation reformats both
            // labels.
            dirtyFlags = 0x4L;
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
        switch (variableId) {
            case 35:
                // Both cases unbox the Object into an int, so a null argument throws
                // NullPointerException and a non-Integer throws ClassCastException.
                setPhotoCount((int) variable);
                return true;
            case 30:
                setNoteCount((Integer) variable);
                return true;
        }
        return false;
    }

    /**
     * For example, setPhotoCount(3) sets bit 0x1. Only the photos label is rebuilt from
     * str_photos_format with 3, and the notes label is left as it was.
     */
    public void setPhotoCount(int PhotoCount) {
        this.photoCount = PhotoCount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Sets 0x2, which only the 0x6 mask tests, so only the notes label is reformatted.
     */
    public void setNoteCount(int NoteCount) {
        this.noteCount = NoteCount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared atomically, so a setter that runs during a pass marks a new
        // bit and gets another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The counts are read after the bits are taken. A count that changes mid-pass is still
        // shown correctly by the rebind its setter requests.
        final int photoCount = this.photoCount;
        final int noteCount = this.noteCount;
        String notesLabel = null;
        String photosLabel = null;

        // 0x5 is photo change (0x1) or full invalidation (0x4). 0x6 below is note change (0x2) or
        // full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
            photosLabel = photosText.getResources().getString(R.string.str_photos_format, photoCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            notesLabel = notesText.getResources().getString(R.string.str_notes_format, noteCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Text is set only for the labels whose value was recomputed in this pass. The other
            // label keeps its earlier text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, notesLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.photosText, photosLabel);
        }
    }

    public static FragmentToursRoomFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not the fragment_tours_room_feedback layout tag.
        if (!"layout/fragment_tours_room_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentToursRoomFeedbackBinding(bindingComponent, view);
    }
}
