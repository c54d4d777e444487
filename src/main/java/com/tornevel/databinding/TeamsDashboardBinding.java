/*
 * Binds the teams dashboard's drawer layout to seven bindable values: two titles, a user, a tab
 * handler, and the guest, indicator and sign-out flags. From these it decides which sections are
 * visible and fills four included navigation-item bindings. Each setter stores its value, sets its
 * bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits in one step and writes only the views whose inputs changed. Bit 4096 means
 * everything is stale, so invalidateAll sets it and every guarded block runs; each pass ends by
 * running the included item bindings.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.data.model.User;
import com.tornevel.data.model.UserType;
import com.tornevel.flow.teams.dashboard.TabSelectionListener;
import com.rd.PageIndicatorView;

public class TeamsDashboardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Twenty-two slots: indices 0–7 are views found by layout tag, 8–11 are included layouts,
        // and 12–21 are views found by id through viewIdMap.
        includedLayouts = new IncludedLayouts(22);
        // The four nav-item layouts are included inside the view at index 5 and land in slots 8 to
        // 11, which the constructor reads as teamsItem, housesItem, activitiesItem and
        // contactUsItem.
        includedLayouts.setIncludes(5, new String[]{"layout_nav_item", "layout_nav_item", "layout_nav_item", "layout_nav_item"},
                new int[]{8, 9, 10, 11},
                new int[]{R.layout.layout_nav_item, R.layout.layout_nav_item, R.layout.layout_nav_item,
                R.layout.layout_nav_item});
        // Maps resource ids to slots 12–21 for views that carry no binding expression and are only
        // exposed as fields.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 12);
        viewIdMap.put(R.id.textView, 13);
        viewIdMap.put(R.id.srl, 14);
        viewIdMap.put(R.id.tutorial_title, 15);
        viewIdMap.put(R.id.tutorial_subtitle, 16);
        viewIdMap.put(R.id.vp, 17);
        viewIdMap.put(R.id.tvSearchResultEmpty, 18);
        viewIdMap.put(R.id.nav_view, 19);
        viewIdMap.put(R.id.ivPhoto, 20);
        viewIdMap.put(R.id.btnSignOut, 21);
    }

    @NonNull
    public final NavItemBinding activitiesItem;
    @NonNull
    public final LinearLayout btnSignOut;
    @NonNull
    public final NavItemBinding contactUsItem;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavItemBinding housesItem;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayout signOutContainer;
    @NonNull
    public final NavItemBinding teamsItem;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTutorialSubtitle;
    @NonNull
    public final TextView tvTutorialTitle;
    public final TextView tvSearchResultEmpty;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bindable values kept between a setter call and the next executeBindings; each has its own
     * bit in mDirtyFlags.
     */
    private String housesTitle;
    /**
     * Bits 1, 2, 4 and 8 mark changes in the activities, contact, houses and teams item bindings;
     * 16 is showIndicator, 32 showSignOut, 64 housesTitle, 128 guest, 256 handler, 1024 user, 2048
     * teamsTitle and 4096 a full rebind. Read and written only under the object lock.
     */
    private long mDirtyFlags;
    private TabSelectionListener mHandler;
    private boolean mShowIndicator;
    private boolean mShowSignOut;
    private String teamsTitle;
    private User user;
    private boolean guest;
    /**
     * Views that only this binding writes to, so they are kept private.
     */
    @NonNull
    private final LinearLayout layoutSection;
    @NonNull
    private final LinearLayout layoutUser;
    @NonNull
    private final TextView tvName;
    @NonNull
    private final TextView tvSubtitle;

    public TeamsDashboardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observed local fields, matching the localFieldId cases 0–3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Starts with all bits set; the invalidateAll call at the end narrows this to the
        // full-rebind bit.
        mDirtyFlags = -1L;
        // Walks the view tree once and fills the 22 slots described in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 22, includedLayouts, viewIdMap);
        activitiesItem = (NavItemBinding) bindings[10];
        btnSignOut = (LinearLayout) bindings[21];
        contactUsItem = (NavItemBinding) bindings[11];
        drawerLayout = (DrawerLayout) bindings[0];
        // Views found by their layout tag have that tag cleared after lookup; the root gets its
        // tag from setRootTag instead.
        drawerLayout.setTag(null);
        housesItem = (NavItemBinding) bindings[9];
        ivPhoto = (ImageView) bindings[20];
        layoutSection = (LinearLayout) bindings[3];
        layoutSection.setTag(null);
        layoutUser = (LinearLayout) bindings[5];
        layoutUser.setTag(null);
        tvName = (TextView) bindings[6];
        tvName.setTag(null);
        tvSubtitle = (TextView) bindings[7];
        tvSubtitle.setTag(null);
        navView = (NavigationView) bindings[19];
        pageIndicator = (PageIndicatorView) bindings[4];
        pageIndicator.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        recyclerView.setTag(null);
        swipeRefresh = (SwipeRefreshLayout) bindings[14];
        signOutContainer = (LinearLayout) bindings[1];
        signOutContainer.setTag(null);
        teamsItem = (NavItemBinding) bindings[8];
        tvTitle = (TextView) bindings[13];
        toolbar = (Toolbar) bindings[12];
        tvTutorialSubtitle = (TextView) bindings[16];
        tvTutorialTitle = (TextView) bindings[15];
        tvSearchResultEmpty = (TextView) bindings[18];
        viewPager = (ViewPager) bindings[17];
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial state before any setter is
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 4096 is part of every mask that
            // guards a stored value in executeBindings.
            mDirtyFlags = 4096;
        }

        // The four included bindings keep their own dirty state, so each one is invalidated to
        // rebind fully as well.
        teamsItem.invalidateAll();
        housesItem.invalidateAll();
        activitiesItem.invalidateAll();
        contactUsItem.invalidateAll();

        requestRebind();
    }

    /**
     * True if this binding or any included item still has work; the lock covers only the read of
     * this object's own flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (teamsItem.hasPendingBindings()) {
            return true;
        }
        if (housesItem.hasPendingBindings()) {
            return true;
        }
        if (activitiesItem.hasPendingBindings()) {
            return true;
        }
        if (contactUsItem.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    /**
     * Routes a variable id to its typed setter and reports whether this layout knows that id. The
     * three boolean ids need a non-null Boolean, because the cast unboxes it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 10:
                setShowIndicator((boolean) variable);
                return true;
            case 15:
                setShowSignOut((boolean) variable);
                return true;
            case 24:
                setHandler((TabSelectionListener) variable);
                return true;
            case 27:
                setHousesTitle((String) variable);
                return true;
            case 21:
                setGuest((boolean) variable);
                return true;
            case 47:
                setUser((User) variable);
                return true;
            case 28:
                setTeamsTitle((String) variable);
                return true;
            case 36:
                return true;
            default:
                return false;
        }
    }

    /**
     * Every setter here follows the same order: store the value, set its bit under the lock,
     * notify observers with the same id used in setVariable, then request a rebind. Views change
     * only when executeBindings runs.
     */
    public void setShowIndicator(boolean ShowIndicator) {
        mShowIndicator = ShowIndicator;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setShowSignOut(boolean ShowSignOut) {
        mShowSignOut = ShowSignOut;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setHousesTitle(@Nullable String HousesTitle) {
        housesTitle = HousesTitle;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setGuest(boolean Guest) {
        guest = Guest;
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setHandler(@Nullable TabSelectionListener Handler) {
        mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * A null user is accepted; executeBindings then treats it as a non-agent with no name and no
     * company.
     */
    public void setUser(@Nullable User User) {
        user = User;
        synchronized (this) {
            mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setTeamsTitle(@Nullable String TeamsTitle) {
        teamsTitle = TeamsTitle;
        synchronized (this) {
            mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Called when an observed included binding reports a change. Local ids 0–3 map to activities,
     * contact, houses and teams, and a true result asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onActivitiesChanged((NavItemBinding) object, fieldId);
            case 1:
                return onContactChanged((NavItemBinding) object, fieldId);
            case 2:
                return onHousesChanged((NavItemBinding) object, fieldId);
            case 3:
                return onTeamsChanged((NavItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * All four item handlers share this shape: only field id 0 marks the item's bit (1, 2, 4 or 8)
     * and returns true; any other field id is ignored.
     */
    private boolean onActivitiesChanged(NavItemBinding ActivitiesItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onContactChanged(NavItemBinding ContactItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    private boolean onHousesChanged(NavItemBinding HousesItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    private boolean onTeamsChanged(NavItemBinding TeamsItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    /**
     * Derives visibility and text from the stored values, then pushes only the groups whose inputs
     * are dirty. Bits above 4096 set on the local copy record which branch was taken; 16384, 65536
     * and 268435456 gate later steps.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a setter called during this pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works on one consistent set of
        // values.
        boolean showIndicator = mShowIndicator;
        boolean showSignOut = mShowSignOut;
        String housesTitle = this.housesTitle;
        int pageIndicatorVisibility = 0;
        boolean guest = this.guest;
        TabSelectionListener handler = this.mHandler;
        int layoutSectionVisibility = 0;
        User user = this.user;
        String teamsTitle = this.teamsTitle;
        // 4112 is full rebind or showIndicator. Visibility 8 is View.GONE and 0 is View.VISIBLE,
        // so a true flag hides the page indicator.
        if ((dirtyFlags & 4112) != 0) {
            if (showIndicator) {
                dirtyFlags |= 262144;
            } else {
                dirtyFlags |= 131072;
            }
            pageIndicatorVisibility = showIndicator ? 8 : 0;
        }
        int recyclerViewVisibility = 0;
        // 4272 covers full rebind, guest, showSignOut and showIndicator, because all of them feed
        // the sign-out container decision further down.
        if ((dirtyFlags & 4272) != 0) {
            if (guest) {
                dirtyFlags |= 16384;
            } else {
                dirtyFlags |= 8192;
            }
            // 4224 narrows this to full rebind or guest: a guest sees layoutSection and not the
            // list, while anyone else sees the list and not the section.
            if ((dirtyFlags & 4224) != 0) {
                if (guest) {
                    dirtyFlags |= 4194304;
                    dirtyFlags |= 67108864;
                } else {
                    dirtyFlags |= 2097152;
                    dirtyFlags |= 33554432;
                }
                recyclerViewVisibility = guest ? 8 : 0;
                layoutSectionVisibility = guest ? 0 : 8;
            }
        }
        String userFullName = null;
        String userCompanyName = null;
        boolean isAgent = false;
        boolean userFullNameIsNull = false;
        boolean userCompanyNameIsNull = false;
        int tvSubtitleVisibility = 0;
        // 5120 is full rebind or user.
        if ((dirtyFlags & 5120) != 0) {
            String agentType = UserType.AGENT.getValue();
            String userType = null;
            if (user != null) {
                userType = user.getUserType();
                userFullName = user.getFullName();
                userCompanyName = user.getCompanyName();
            }
            // A null user or a null type makes this false, so a missing user is shown as a
            // non-agent.
            isAgent = userType != null && userType.equals(agentType);
            if (isAgent) {
                dirtyFlags |= 1048576;
            } else {
                dirtyFlags |= 524288;
            }
            userFullNameIsNull = userFullName == null;
            userCompanyNameIsNull = userCompanyName == null;
            // Bit 268435456 is the gate that later allows the e-mail read.
            if (userFullNameIsNull) {
                dirtyFlags |= 268435456;
            } else {
                dirtyFlags |= 134217728;
            }
            if (userCompanyNameIsNull) {
                dirtyFlags |= 1073741824;
            } else {
                dirtyFlags |= 536870912;
            }
            // the company name line is only shown for agents
            tvSubtitleVisibility = isAgent ? 0 : 8;
        }
        boolean guestWithoutIndicator = false;
        // 16384 is set above only when guest is true, so this runs only for guests; for them the
        // value becomes true exactly when the indicator is off.
        if ((dirtyFlags & 16384) != 0) {
            if ((dirtyFlags & 4112) != 0) {
                if (showIndicator) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            guestWithoutIndicator = !showIndicator;
        }
        // the e-mail is only read when there is no full name to show
        String userEmail = null;
        if ((dirtyFlags & 268435456) != 0 && user != null) {
            userEmail = user.getEmail();
        }
        String userCompanyNameText = null;
        if ((dirtyFlags & 5120) != 0) {
            // A null company name becomes an empty string for the subtitle.
            userCompanyNameText = userCompanyNameIsNull ? "" : userCompanyName;
        }
        // Re-checks guest so that a non-guest never counts as guest-without-indicator; bit 65536
        // records a true result for the sign-out step.
        if ((dirtyFlags & 4272) != 0) {
            if (!guest) {
                guestWithoutIndicator = false;
            }
            if (guestWithoutIndicator) {
                dirtyFlags |= 65536;
            } else {
                dirtyFlags |= 32768;
            }
        } else {
            // Nothing relevant is dirty, so the value stays false, and the container block below
            // is skipped by the same mask.
            guestWithoutIndicator = false;
        }
        String userDisplayName = null;
        if ((dirtyFlags & 5120) != 0) {
            // Example: a null full name with an e-mail gives the e-mail; a set full name gives the
            // full name whatever the e-mail is; a null user gives null.
            userDisplayName = userFullNameIsNull ? userEmail : userFullName;
        }
        boolean signOutContainerShown = false;
        // Bit 65536 is set only when guest is true and the indicator is off.
        if ((dirtyFlags & 65536) != 0) {
            signOutContainerShown = !showSignOut;
        }
        int signOutContainerVisibility = 0;
        // Net rule: the container is visible only when guest is true, showIndicator is false and
        // showSignOut is false. For example, guest=true, showIndicator=false and showSignOut=true
        // give GONE.
        if ((dirtyFlags & 4272) != 0) {
            if (!guestWithoutIndicator) {
                signOutContainerShown = false;
            }
            if (signOutContainerShown) {
                dirtyFlags |= 16777216;
            } else {
                dirtyFlags |= 8388608;
            }
            signOutContainerVisibility = signOutContainerShown ? 0 : 8;
        }
        // Fixed values are pushed only on a full rebind, because no setter can change them: item
        // ids, icons, texts, the disabled activities item and the container background.
        if ((dirtyFlags & 4096) != 0) {
            this.activitiesItem.setEnabled(Boolean.valueOf(false));
            this.activitiesItem.setItemId(Integer.valueOf(R.id.activity_item));
            this.activitiesItem.setIcon(DynamicUtil.getDrawableFromResource(this.getRoot(), R.drawable.ic_nav_item_activities));
            this.activitiesItem.setText(this.getRoot().getResources().getString(R.string.nav_menu_item_market_activity));
            this.contactUsItem.setItemId(Integer.valueOf(R.id.contact_us_item));
            this.contactUsItem.setIcon(DynamicUtil.getDrawableFromResource(this.getRoot(), R.drawable.ic_nav_item_contact));
            this.contactUsItem.setText(this.getRoot().getResources().getString(R.string.nav_menu_item_contact_us));
            this.housesItem.setItemId(Integer.valueOf(R.id.houses_item));
            this.housesItem.setIcon(DynamicUtil.getDrawableFromResource(this.getRoot(), R.drawable.ic_nav_item_my_homes));
            ViewBindingAdapter.setBackground(this.signOutContainer, DynamicUtil.getDrawableFromResource(this.signOutContainer, R.drawable.ic_combined_shape));
            this.teamsItem.setItemId(Integer.valueOf(R.id.teams_item));
            this.teamsItem.setIcon(DynamicUtil.getDrawableFromResource(this.getRoot(), R.drawable.ic_nav_item_my_teams));
        }
        // 4352 is full rebind or handler; all four items share one TabSelectionListener.
        if ((dirtyFlags & 4352) != 0) {
            this.activitiesItem.setHandler(handler);
            this.contactUsItem.setHandler(handler);
            this.housesItem.setHandler(handler);
            this.teamsItem.setHandler(handler);
        }
        if ((dirtyFlags & 5120) != 0) {
            // The activities item and the subtitle line are shown only for agents.
            this.activitiesItem.setVisible(isAgent);
            TextViewBindingAdapter.setText(this.tvName, userDisplayName);
            TextViewBindingAdapter.setText(this.tvSubtitle, userCompanyNameText);
            this.tvSubtitle.setVisibility(tvSubtitleVisibility);
        }
        // 4160 is full rebind or housesTitle; the 6144 check below does the same for teamsTitle.
        if ((dirtyFlags & 4160) != 0) {
            this.housesItem.setText(housesTitle);
        }
        if ((dirtyFlags & 4224) != 0) {
            this.layoutSection.setVisibility(layoutSectionVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 4112) != 0) {
            this.pageIndicator.setVisibility(pageIndicatorVisibility);
        }
        if ((dirtyFlags & 4272) != 0) {
            this.signOutContainer.setVisibility(signOutContainerVisibility);
        }
        if ((dirtyFlags & 6144) != 0) {
            this.teamsItem.setText(teamsTitle);
        }
        // Runs after this binding's own writes, so each item applies the values set on it above
        // within the same pass.
        this.teamsItem.executePendingBindings();
        this.housesItem.executePendingBindings();
        this.activitiesItem.executePendingBindings();
        this.contactUsItem.executePendingBindings();
    }

    @Nullable
    public static TeamsDashboardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other tag, including none,
        // throws rather than returning null.
        if ("layout/activity_teams_dashboard_0".equals(view.getTag())) {
            return new TeamsDashboardBinding(bindingComponent, view);
        }
        throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
    }
}
