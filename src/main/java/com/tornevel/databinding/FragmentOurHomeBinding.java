/*
 * Binds a team's our-home layout. It finds eight views plus an included upcoming-tour layout,
 * whose own binding becomes houseItem, and holds one nullable TeamDetails. setTeam marks bit 0x1
 * and schedules a pass. executeBindings then puts the team's name in titleText, hands the first
 * house, if any, to houseItem as its tour, and runs houseItem's own pending bindings.
 * invalidateAll and hasPendingBindings also reach into houseItem, so the parent and the included
 * layout are refreshed and reported as one unit. Locking on this guards the dirty flags between
 * setters and the binding pass.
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
 * The sellers "our home" tab: the house, its agent, amenities and members.
 */
public class FragmentOurHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 is the total slot count. setIncludes on slot 0 says the root holds one include, tagged
        // list_item_upcoming_tour, which is bound at slot 8 with that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"list_item_upcoming_tour"},
            new int[] {8},
            new int[] {R.layout.list_item_upcoming_tour});
        // Views found by id take slots 1 and 3 to 7; titleText at slot 2 has no entry here and is
        // located through its layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.agentInfo, 3);
        sViewsWithIds.put(R.id.addAmenitiesButton, 4);
        sViewsWithIds.put(R.id.amenitiesList, 5);
        sViewsWithIds.put(R.id.membersList, 6);
        sViewsWithIds.put(R.id.inviteButton, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.TextView titleText;
    public final com.tornevel.ui.widget.AgentInfoView agentInfo;
    public final android.widget.Button addAmenitiesButton;
    public final com.tornevel.ui.widget.AmenitiesListView amenitiesList;
    public final android.support.v7.widget.RecyclerView membersList;
    public final android.widget.Button inviteButton;
    public final ListItemUpcomingTourBinding houseItem;
    // variables
    private com.tornevel.data.model.TeamDetails mTeam;
    /**
     * Bit 0x1 marks team as changed and 0x2 asks for a full rebind; starting at -1 leaves every
     * bit set until invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentOurHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        // Clears the tag that located titleText; the views found by id are not touched.
        this.titleText.setTag(null);
        this.agentInfo = (com.tornevel.ui.widget.AgentInfoView) bindings[3];
        this.addAmenitiesButton = (android.widget.Button) bindings[4];
        this.amenitiesList = (com.tornevel.ui.widget.AmenitiesListView) bindings[5];
        this.membersList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.inviteButton = (android.widget.Button) bindings[7];
        // houseItem is a binding object built by mapBindings for the include, not a view.
        this.houseItem = (ListItemUpcomingTourBinding) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Passes the invalidation down so the included layout rebinds as well, not only this one.
        houseItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding.
        if (houseItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 42 is the same id that setTeam reports through notifyPropertyChanged; any other id
            // returns false and changes nothing.
            case 42 :
                setTeam((com.tornevel.data.model.TeamDetails) variable);
                return true;
        }
        return false;
    }

    public void setTeam(@Nullable com.tornevel.data.model.TeamDetails Team) {
        this.mTeam = Team;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the team property changed, before the pass is
        // scheduled.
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
        // The mask 0x3 runs this block on a team change (0x1) or a full rebind (0x2), so the first
        // pass after construction sets both views even while team is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(team != null ? team.getName() : null);
            // A team whose houses are, say, [A, B] gives A; a null team, a null list or an empty
            // list gives null.
            houseItem.setTour(team != null && team.getHouses() != null && !team.getHouses().isEmpty() ? team.getHouses().get(0) : null);
        }
        // Runs after setTour so that houseItem applies the tour it was just given within this same
        // pass.
        executeBindingsOn(houseItem);
    }

    public static FragmentOurHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<FragmentOurHomeBinding>inflate(inflater, R.layout.fragment_our_home, root, attachToRoot);
    }

    public static FragmentOurHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOurHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException names the tag that
        // was found.
        if (!"layout/fragment_our_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOurHomeBinding(bindingComponent, view);
    }
}
