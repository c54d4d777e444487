/*
 * Shows a member's full name and email in a settings list row, taken from a UserProfile variable.
 * setMember stores the profile, sets bit 1, reports the change and asks for a rebind;
 * invalidateAll sets bit 2. executeBindings copies and clears the flags. When either bit is set
 * (mask 3), it reads fullName and email from the profile and writes them into name and detail. The
 * inflate overloads build the row from its layout through DataBindingUtil, and bind wraps a view
 * that is already inflated after checking its tag.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.R;

public class ListItemSettingMembersBinding extends ViewDataBinding {

    private com.tornevel.data.model.UserProfile member;

    public final ImageView avatar;
    public final ImageButton call;
    public final ImageButton email;
    private final LinearLayout container;
    /**
     * name and detail stay private because their text comes only from the member variable; they
     * are found through their tags, which the constructor clears.
     */
    private final TextView name;
    private final TextView detail;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.call, 4);
        sViewsWithIds.put(R.id.email, 5);
    }

    public ListItemSettingMembersBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[3];
        this.call = (ImageButton) bindings[4];
        this.email = (ImageButton) bindings[5];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.detail = (TextView) bindings[2];
        this.detail.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Using bit 2 for invalidate-all keeps bit 1 free for setMember; mask 3 in
            // executeBindings covers both.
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
            case 26 :
                // The cast throws ClassCastException for a value that is not a UserProfile; null
                // passes and clears both texts on the next pass.
                setMember((com.tornevel.data.model.UserProfile) variable);
                return true;
        }
        return false;
    }


    public void setMember(com.tornevel.data.model.UserProfile member) {
        this.member = member;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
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
        java.lang.String memberFullName = null;
        com.tornevel.data.model.UserProfile member = this.member;
        java.lang.String memberEmail = null;
        if ((dirtyFlags & 3) != 0) {
            // With a null member both strings stay null, so name and detail are cleared instead of
            // keeping their earlier values.
            if (member != null) {
                // read member.email
                memberEmail = member.getEmail();
                // read member.fullName
                memberFullName = member.getFullName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, memberFullName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detail, memberEmail);
        }
    }
    public static ListItemSettingMembersBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemSettingMembersBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_item_setting_members and returns the binding built for it,
        // attaching to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ListItemSettingMembersBinding>inflate(inflater, R.layout.list_item_setting_members, root, attachToRoot, bindingComponent);
    }
    public static ListItemSettingMembersBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/list_item_setting_members_0".equals(view.getTag())) {
            return new ListItemSettingMembersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
