/*
 * Binds one String, text, into the masked input of an invite list row. setText stores the value,
 * sets dirty bit 1 and schedules a rebind. executeBindings later copies and clears the flags, then
 * writes the stored text into the input when bit 1 or the invalidate-all bit 2 is set. The
 * constructor finds the root and the input, clears their tags and calls invalidateAll, so the
 * first pass always writes the current text, which is null until setText is called.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tornevel.ui.widget.MaskedEditText;

public class ListItemInviteBinding extends ViewDataBinding {

    private String text;

    public final MaskedEditText input;
    private final LinearLayout container;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public ListItemInviteBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.input = (MaskedEditText) bindings[1];
        this.input.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all flag and is kept apart from bit 1, which setText uses,
            // so mask 3 in executeBindings catches either one.
            dirtyFlags = 2;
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
        switch (variableId) {
            // 23 is the only variable id this binding answers to; any other id returns false, so
            // the caller knows the value was not taken.
            case 23 :
                setText((String) variable);
                return true;
        }
        return false;
    }


    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            // Example: after setText("a") on a clean binding the flags are 1, and on the next pass
            // 1 & 3 is nonzero, so the input shows "a".
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setText that arrives during the
        // pass sets a new bit and triggers another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String androidTextListItemInviteInputandroidTextInput = null;
        String textInput = this.text;
        if ((dirtyFlags & 3) != 0) {
            androidTextListItemInviteInputandroidTextInput = textInput;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.input, androidTextListItemInviteInputandroidTextInput);
        }
    }
    public static ListItemInviteBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/list_item_invite_0".equals(view.getTag())) {
            return new ListItemInviteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
