/*
 * Binds the activity_buyers_team_settings layout to one TeamDetails variable whose name fills
 * titleText, and owns two nested bindings of layout_notifications_settings. setTeam marks bit 0x1
 * and requests a rebind; invalidateAll marks bit 0x2 and invalidates both children;
 * executeBindings clears the flags, sets the title when either bit is set, then flushes the
 * children, and hasPendingBindings reports the children's pending work too.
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
 * The buyers team settings: houses, priorities, members and the two notification sections.
 */
public class ActivityBuyersTeamSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: the root at 0, titleText at 2, the id'd views, the two includes at 8 and 9,
        // and their parent LinearLayout at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 10 holds two includes of the same layout, whose bindings go to slots 8
        // and 9, that is reviewNotifications and upcomingNotifySettings.
        sIncludes.setIncludes(10,
            new String[] {"layout_notifications_settings", "layout_notifications_settings"},
            new int[] {8, 9},
            new int[] {R.layout.layout_notifications_settings, R.layout.layout_notifications_settings});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is not in this map; titleText, the one view with a bound value, fills it.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.prioritiesView, 3);
        sViewsWithIds.put(R.id.housesList, 4);
        sViewsWithIds.put(R.id.addHousesButton, 5);
        sViewsWithIds.put(R.id.membersList, 6);
        sViewsWithIds.put(R.id.inviteButton, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView10;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView titleText;
    public final com.tornevel.ui.widget.PrioritiesForMembersView prioritiesView;
    public final android.support.v7.widget.RecyclerView housesList;
    public final android.widget.Button addHousesButton;
    public final android.support.v7.widget.RecyclerView membersList;
    public final android.widget.Button inviteButton;
    public final NotificationsSettingsBinding reviewNotifications;
    public final NotificationsSettingsBinding upcomingNotifySettings;
    // variables
    private com.tornevel.data.model.TeamDetails mTeam;
    /**
     * Bits: 0x1 means the team changed, 0x2 means everything was invalidated; the constructor's
     * invalidateAll replaces -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBuyersTeamSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.prioritiesView = (com.tornevel.ui.widget.PrioritiesForMembersView) bindings[3];
        this.housesList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.addHousesButton = (android.widget.Button) bindings[5];
        this.membersList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.inviteButton = (android.widget.Button) bindings[7];
        this.reviewNotifications = (NotificationsSettingsBinding) bindings[8];
        this.upcomingNotifySettings = (NotificationsSettingsBinding) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full rebind also redraws both notification
        // sections.
        reviewNotifications.invalidateAll();
        upcomingNotifySettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (reviewNotifications.hasPendingBindings()) {
            return true;
        }
        if (upcomingNotifySettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 42 is the id setTeam passes to notifyPropertyChanged, so both paths refer to the
            // team; any other id returns false and is ignored.
            case 42 :
                setTeam((com.tornevel.data.model.TeamDetails) variable);
                return true;
        }
        return false;
    }

    public void setTeam(@Nullable com.tornevel.data.model.TeamDetails Team) {
        this.mTeam = Team;
        synchronized (this) {
            // ORs rather than assigns, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.data.model.TeamDetails getTeam() {
        return mTeam;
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
            mDirtyFlags = 0;
        }
        com.tornevel.data.model.TeamDetails team = mTeam;
        // 0x3 covers both bits: after setTeam the flags are 0x1, after invalidateAll 0x2, and
        // either way the AND with 0x3 is non-zero, so the title is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null team clears the title instead of failing.
            this.titleText.setText(team != null ? team.getName() : null);
        }
        // Children are flushed in the same pass, after the title is set.
        executeBindingsOn(reviewNotifications);
        executeBindingsOn(upcomingNotifySettings);
    }

    public static ActivityBuyersTeamSettingsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivityBuyersTeamSettingsBinding>inflate(inflater, R.layout.activity_buyers_team_settings, root, attachToRoot);
    }

    public static ActivityBuyersTeamSettingsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuyersTeamSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_buyers_team_settings_0".equals(view.getTag())) {
            // Any view not tagged for this layout, including one already bound, throws a
            // RuntimeException.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuyersTeamSettingsBinding(bindingComponent, view);
    }
}
