/*
 * Binds the team settings screen: it keeps references to the screen's views and to two nested
 * bindings for included layouts, and writes the team's name into the title. setTeam records bit
 * 0x1 and invalidateAll records bit 0x2. executeBindings applies the name when either bit is set,
 * then runs the nested bindings. Invalidation and pending checks are passed down to both child
 * bindings, so the screen counts as settled only when none of the three has pending work.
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
 * The sellers team settings: the house, its amenities, members and the feedback notifications.
 */
public class ActivitySellersTeamSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 matches the slot count given to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The two layouts are included inside the view at slot 8. Their bindings are stored at
        // slots 6 and 7, which the constructor casts to the child binding types.
        sIncludes.setIncludes(8,
            new String[] {"list_item_upcoming_tour", "layout_notifications_settings"},
            new int[] {6, 7},
            new int[] {R.layout.list_item_upcoming_tour, R.layout.layout_notifications_settings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.amenitiesView, 3);
        sViewsWithIds.put(R.id.membersList, 4);
        // titleText has no id entry here, yet it is still mapped to slot 2, and its tag is cleared
        // in the constructor.
        sViewsWithIds.put(R.id.inviteButton, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView8;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView titleText;
    public final com.tornevel.ui.widget.AmenitiesListView amenitiesView;
    public final android.support.v7.widget.RecyclerView membersList;
    public final android.widget.Button inviteButton;
    public final ListItemUpcomingTourBinding upcomingTour;
    public final NotificationsSettingsBinding upcomingNotifySettings;
    // variables
    private com.tornevel.data.model.TeamDetails mTeam;
    /**
     * Bit 0x1 marks a new team and 0x2 a full invalidation. The child bindings keep their own
     * flags.
     */
    private long mDirtyFlags = -1L;

    public ActivitySellersTeamSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.amenitiesView = (com.tornevel.ui.widget.AmenitiesListView) bindings[3];
        this.membersList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.inviteButton = (android.widget.Button) bindings[5];
        this.upcomingTour = (ListItemUpcomingTourBinding) bindings[6];
        this.upcomingNotifySettings = (NotificationsSettingsBinding) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the children too, so the included views are refreshed along with this
        // screen.
        upcomingTour.invalidateAll();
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
        // The parent is pending if either child is, even when its own flags are 0.
        if (upcomingTour.hasPendingBindings()) {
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
            // 42 is the only id accepted, and it maps to the team.
            case 42 :
                setTeam((com.tornevel.data.model.TeamDetails) variable);
                return true;
        }
        return false;
    }

    public void setTeam(@Nullable com.tornevel.data.model.TeamDetails Team) {
        this.mTeam = Team;
        synchronized (this) {
            // ORed so that a pending 0x2 is kept.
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
        // Returns false because no observable field is registered. Edits inside a TeamDetails
        // object reach the title only after setTeam or invalidateAll.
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
        // Either bit triggers the update. For example, construction followed by setTeam gives 0x3,
        // and 0x3 & 0x3 is non-zero, so the title is written once.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null team sets null text, which a TextView shows as empty.
            this.titleText.setText(team != null ? team.getName() : null);
        }
        // The children run after this binding's own title is set.
        executeBindingsOn(upcomingTour);
        executeBindingsOn(upcomingNotifySettings);
    }

    public static ActivitySellersTeamSettingsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivitySellersTeamSettingsBinding>inflate(inflater, R.layout.activity_sellers_team_settings, root, attachToRoot);
    }

    public static ActivitySellersTeamSettingsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySellersTeamSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_sellers_team_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySellersTeamSettingsBinding(bindingComponent, view);
    }
}
