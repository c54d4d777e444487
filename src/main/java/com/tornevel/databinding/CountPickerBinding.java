/*
 * Wraps the count picker layout, with no variables or expressions: an icon, a label, a decrease
 * button, the count text and an increase button. The constructor maps the view tree into a
 * six-slot array and keeps each view in a public field. The code that owns the picker therefore
 * writes the count and handles the buttons itself. Binding passes only clear the dirty flag.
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
 * The count picker: icon, label, minus, the count and plus.
 */
public class CountPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the five ids in slots 1 to 5, in the order the constructor casts them back; slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.labelText, 2);
        sViewsWithIds.put(R.id.decreaseButton, 3);
        sViewsWithIds.put(R.id.counterText, 4);
        sViewsWithIds.put(R.id.increaseButton, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView labelText;
    public final android.widget.ImageButton decreaseButton;
    public final android.widget.TextView counterText;
    public final android.widget.ImageButton increaseButton;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with the single
     * bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public CountPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root and the five views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, which is why bind checks the tag before
        // calling the constructor.
        this.mboundView0.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.labelText = (android.widget.TextView) bindings[2];
        this.decreaseButton = (android.widget.ImageButton) bindings[3];
        this.counterText = (android.widget.TextView) bindings[4];
        this.increaseButton = (android.widget.ImageButton) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 stands for a full refresh, the only change this binding tracks.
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
        // No variable exists in this layout, so every id is refused with false.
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
            // Taking and clearing the flag is the whole pass, since nothing reads dirtyFlags.
            mDirtyFlags = 0;
        }
    }

    public static CountPickerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout passed here must have this binding's root tag, or the cast in DataBindingUtil
        // fails.
        return android.databinding.DataBindingUtil.<CountPickerBinding>inflate(inflater, R.layout.view_count_picker, root, attachToRoot);
    }

    public static CountPickerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CountPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or an inner view of this one, fails here with its actual tag
        // in the message.
        if (!"layout/view_count_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CountPickerBinding(bindingComponent, view);
    }
}
