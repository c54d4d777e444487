/*
 * Binds a user and an editable flag onto the profile layout: it picks which sections show and
 * passes the user to the header and section views. setUser and setEditable store their value, set
 * a dirty bit and request a rebind. executeBindings later takes and clears the bits under the lock
 * and works only on the bits that are set. Bit 0x1 is the user, 0x2 the editable flag and 0x4 a
 * full invalidation. Any of them redoes the visibilities, but the user reaches the section views
 * only after setUser.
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
 * The profile screen: header, password, buying preferences and the agent section. The agent
 * section shows for agents, the password and preference sections for everyone else.
 */
public class ActivityUserProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar, scroll view and header have ids (slots 1 to 3); the three section views
     * are located by their tags and fill slots 4 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.headerView, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final com.tornevel.ui.widget.UserView headerView;
    public final com.tornevel.ui.widget.ProfileInfoView passwordSection;
    public final com.tornevel.ui.widget.BuyingPreferenceView propertyFields;
    public final com.tornevel.ui.widget.AgentProfileInfoView profileFields;
    // variables
    private com.tornevel.data.model.User mUser;
    private boolean mEditable;
    /**
     * Bit 0x1 is the user, 0x2 the editable flag and 0x4 a full invalidation; every bit starts
     * set, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, the three views with ids and the three tagged section views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[2];
        this.headerView = (com.tornevel.ui.widget.UserView) bindings[3];
        this.passwordSection = (com.tornevel.ui.widget.ProfileInfoView) bindings[4];
        // These tags only served to find the views during mapping, so they are cleared once the
        // views are held in fields.
        this.passwordSection.setTag(null);
        this.propertyFields = (com.tornevel.ui.widget.BuyingPreferenceView) bindings[5];
        this.propertyFields.setTag(null);
        this.profileFields = (com.tornevel.ui.widget.AgentProfileInfoView) bindings[6];
        this.profileFields.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, so a full invalidation recomputes the visibilities but does not hand
            // the user to the header or sections again; that needs a setUser call.
            mDirtyFlags = 0x4L;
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
        switch (variableId) {
            // 47 is the same id that setUser passes to notifyPropertyChanged; any other id returns
            // false, telling the caller this layout has no such variable.
            case 47 :
                setUser((com.tornevel.data.model.User) variable);
                return true;
        }
        return false;
    }

    public void setUser(@Nullable com.tornevel.data.model.User User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // Requested after the bit is set, so the pass it schedules sees the new user.
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.data.model.User getUser() {
        return mUser;
    }

    public void setEditable(@Nullable boolean Editable) {
        // Unlike setUser, this raises no property change notification; it only marks bit 0x2 for
        // the next pass.
        this.mEditable = Editable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public boolean getEditable() {
        return mEditable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the same lock the setters use means a bit set during this
            // pass survives for the next one instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so both steps below work on the same user even if a setter runs
        // meanwhile.
        com.tornevel.data.model.User user = mUser;
        boolean editable = mEditable;
        if ((dirtyFlags & 0x7L) != 0) {
            // A null user counts as not an agent. Before any setUser, for example, the password
            // and preference sections are VISIBLE and the agent section is GONE.
            boolean agent = user != null && user.isAgent();
            this.passwordSection.setVisibility(agent ? View.GONE : View.VISIBLE);
            this.propertyFields.setVisibility(agent ? View.GONE : View.VISIBLE);
            this.profileFields.setVisibility(agent ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The user reaches the header (photo and name) and the market areas, and a buyer's the
            // account form; an agent's account form stays unbound, as it stays hidden.
            this.headerView.setProfile(user);
            if (user == null || !user.isAgent()) {
                this.passwordSection.bindProfile(user);
            }
            this.profileFields.setProfile(user);
        }
    }

    public static ActivityUserProfileBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivityUserProfileBinding>inflate(inflater, R.layout.activity_user_profile, root, attachToRoot);
    }

    public static ActivityUserProfileBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserProfileBinding(bindingComponent, view);
    }
}
