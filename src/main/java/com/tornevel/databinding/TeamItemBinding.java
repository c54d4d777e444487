package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tornevel.R;

/**
 * Binds one team row of view_item_team: member avatars, two counts, the team name, a label and an
 * options button. Dirty bits: 0x1 team, 0x2 label, 0x4 presenter, 0x8 options handler, 0x10 full
 * refresh. They decide which views executeBindings touches.
 */
public class TeamItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are looked up by resource id rather than by binding tag. Their indices 14 to 16
     * sit above the tagged views 0 to 13 in the bindings array.
     */
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBag, 14);
        sViewsWithIds.put(R.id.ring, 15);
        sViewsWithIds.put(R.id.vHasUnreadMessage, 16);
    }
    // views
    public final android.widget.ImageView bagIcon;
    public final android.widget.ImageView fifthMemberAvatar;
    public final android.widget.ImageView firstMemberAvatar;
    public final android.widget.ImageView fourthMemberAvatar;
    public final android.widget.ImageView optionsButton;
    public final android.widget.ImageView ringIcon;
    public final android.widget.ImageView secondMemberAvatar;
    public final android.widget.ImageView thirdMemberAvatar;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView overflowText;
    public final android.widget.TextView sizeText;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView unreadMarker;
    // variables
    private com.tornevel.data.model.Team mTeam;
    private com.tornevel.flow.teams.dashboard.TeamOptionsListener mOptionsHandler;
    private java.lang.String mLabel;
    private com.tornevel.flow.teams.dashboard.TeamsDashboardPresenter mPresenter;
    private final android.widget.TextView housesCountText;
    private final android.widget.RelativeLayout sellersContainer;
    private final android.widget.LinearLayout buyersContainer;
    private final android.view.View.OnClickListener optionsCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public TeamItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0);
        // 17 is the bindings array length, covering indices 0 to 16 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bagIcon = (android.widget.ImageView) bindings[14];
        this.fifthMemberAvatar = (android.widget.ImageView) bindings[7];
        // Each tagged view has its binding tag cleared once mapped. The id-found views at 14, 15
        // and 16 are left as they are.
        this.fifthMemberAvatar.setTag(null);
        this.firstMemberAvatar = (android.widget.ImageView) bindings[3];
        this.firstMemberAvatar.setTag(null);
        this.fourthMemberAvatar = (android.widget.ImageView) bindings[6];
        this.fourthMemberAvatar.setTag(null);
        this.optionsButton = (android.widget.ImageView) bindings[13];
        this.optionsButton.setTag(null);
        this.ringIcon = (android.widget.ImageView) bindings[15];
        this.secondMemberAvatar = (android.widget.ImageView) bindings[4];
        this.secondMemberAvatar.setTag(null);
        this.thirdMemberAvatar = (android.widget.ImageView) bindings[5];
        this.thirdMemberAvatar.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.overflowText = (android.widget.TextView) bindings[8];
        this.overflowText.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[12];
        this.sizeText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.unreadMarker = (android.widget.ImageView) bindings[16];
        this.housesCountText = (android.widget.TextView) bindings[10];
        this.housesCountText.setTag(null);
        this.sellersContainer = (android.widget.RelativeLayout) bindings[11];
        this.sellersContainer.setTag(null);
        this.buyersContainer = (android.widget.LinearLayout) bindings[9];
        this.buyersContainer.setTag(null);
        setRootTag(root);
        // listeners
        optionsCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Every mask in executeBindings includes 0x10, so
                // every view is rebound, and the click listener is attached only under this bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and executeBindings use, so a bit set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setTeam((com.tornevel.data.model.Team) variable);
        }
        else if (34 == variableId) {
            setOptionsHandler((com.tornevel.flow.teams.dashboard.TeamOptionsListener) variable);
        }
        else if (5 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (36 == variableId) {
            setPresenter((com.tornevel.flow.teams.dashboard.TeamsDashboardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks every team-derived view (mask 0x11) for the next pass. The id passed to
     * notifyPropertyChanged is the same one setVariable accepts for this setter.
     */
    public void setTeam(com.tornevel.data.model.Team Team) {
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public com.tornevel.data.model.Team getTeam() {
        return mTeam;
    }
    /**
     * Affects only titleText (mask 0x12).
     */
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Affects only the options button visibility (mask 0x14).
     */
    public void setPresenter(com.tornevel.flow.teams.dashboard.TeamsDashboardPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is not tested in executeBindings. The handler is read only when the options button
     * is clicked, so a new handler takes effect on the next click with nothing to redraw.
     */
    public void setOptionsHandler(com.tornevel.flow.teams.dashboard.TeamOptionsListener OptionsHandler) {
        this.mOptionsHandler = OptionsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Bits a setter sets after this point stay in
            // mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornevel.data.model.Team team = mTeam;
        int agentVisible = 0;
        java.lang.String label = mLabel;
        com.tornevel.flow.teams.dashboard.TeamsDashboardPresenter presenter = mPresenter;
        int teamMembersSize = 0;
        com.tornevel.flow.teams.dashboard.TeamOptionsListener optionsHandler = mOptionsHandler;
        java.lang.String teamName = null;
        java.lang.String teamType = null;
        io.realm.RealmList<com.tornevel.data.model.UserProfile> teamMembers = null;
        int teamToursCount = 0;
        int teamHousesCount = 0;
        java.lang.String teamBuyers = null;
        java.lang.String teamSellers = null;
        boolean teamTypeEqualsSellers = false;
        boolean teamTypeEqualsBuyers = false;
        boolean teamNameIsNull = false;
        java.lang.String integerToStringTeamToursCount = null;
        java.lang.String integerToStringTeamHousesCount = null;
        int buyersVisible = 0;
        int sellersVisible = 0;
        boolean teamMembersSizeGt5 = false;
        boolean teamMembersSizeGte5 = false;
        boolean teamMembersSizeGte4 = false;
        boolean teamMembersSizeGte3 = false;
        boolean teamMembersSizeGte2 = false;
        boolean teamMembersSizeGte1 = false;
        int teamMembersSizeGt5ViewGONEViewVISIBLE = 0;
        int teamMembersSizeGte5ViewGONEViewVISIBLE = 0;
        int teamMembersSizeGte4ViewGONEViewVISIBLE = 0;
        int teamMembersSizeGte3ViewGONEViewVISIBLE = 0;
        int teamMembersSizeGte2ViewGONEViewVISIBLE = 0;
        int teamMembersSizeGte1ViewGONEViewVISIBLE = 0;
        boolean labelIsNull = false;
        java.lang.String presenterCurrentUserUserType = null;
        com.tornevel.data.model.User presenterCurrentUser = null;
        java.lang.String userTypeAgent = null;
        boolean presenterCurrentUserUserTypeEqualsAgent = false;
        // Runs when the team changed or on a full refresh. A null team leaves type, name and
        // members null and both counts 0. All avatars and both containers then go GONE, and both
        // counts show "0".
        if ((dirtyFlags & 0x11L) != 0) {
            // read TeamType.BUYERS.getValue()
            teamBuyers = com.tornevel.data.model.TeamType.BUYERS.getValue();
            // read TeamType.SELLERS.getValue()
            teamSellers = com.tornevel.data.model.TeamType.SELLERS.getValue();

            if(team != null) {
                // read team.type
                teamType = team.getType();
                // read team.members
                teamMembers = team.getMembers();
                // read team.toursCount
                teamToursCount = team.getToursCount();
                // read team.housesCount
                teamHousesCount = team.getHousesCount();
                // read team.name
                teamName = team.getName();
            }

            // read TeamType.SELLERS.getValue().equals(team.type)
            if (teamSellers != null) {
                // Compared from the enum value's side, so a null team type yields false instead of
                // throwing.
                teamTypeEqualsSellers = teamSellers.equals(teamType);
            }
        if((dirtyFlags & 0x11L) != 0) {
            if(teamTypeEqualsSellers) {
                    // These branch bits land only in the local copy; mDirtyFlags is not touched.
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
            // read TeamType.BUYERS.getValue().equals(team.type)
            if (teamBuyers != null) {
                teamTypeEqualsBuyers = teamBuyers.equals(teamType);
            }
        if((dirtyFlags & 0x11L) != 0) {
            if(teamTypeEqualsBuyers) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
            // A team with no member list counts as zero members.
            if(teamMembers != null) {
                // read team.members.size()
                teamMembersSize = teamMembers.size();
            }
            // read String.valueOf(team.toursCount)
            integerToStringTeamToursCount = java.lang.String.valueOf(teamToursCount);
            // read String.valueOf(team.housesCount)
            integerToStringTeamHousesCount = java.lang.String.valueOf(teamHousesCount);

            // read team.name == null
            teamNameIsNull = (teamName == null);
        if((dirtyFlags & 0x11L) != 0) {
            if(teamNameIsNull) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }

            // read TeamType.SELLERS.getValue().equals(team.type) ? View.VISIBLE : View.GONE
            sellersVisible = ((teamTypeEqualsSellers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TeamType.BUYERS.getValue().equals(team.type) ? View.VISIBLE : View.GONE
            buyersVisible = ((teamTypeEqualsBuyers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read team.members.size() > 5
            teamMembersSizeGt5 = (teamMembersSize > 5);
            // read team.members.size() >= 5
            teamMembersSizeGte5 = (teamMembersSize >= 5);
            // read team.members.size() >= 2
            teamMembersSizeGte2 = (teamMembersSize >= 2);
            // read team.members.size() >= 1
            teamMembersSizeGte1 = (teamMembersSize >= 1);
            // read team.members.size() >= 4
            teamMembersSizeGte4 = (teamMembersSize >= 4);
            // read team.members.size() >= 3
            teamMembersSizeGte3 = (teamMembersSize >= 3);
        if((dirtyFlags & 0x11L) != 0) {
            if(teamMembersSizeGt5) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(teamMembersSizeGte5) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(teamMembersSizeGte2) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(teamMembersSizeGte1) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(teamMembersSizeGte4) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(teamMembersSizeGte3) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }

            // read team.members.size() >= n ? View.VISIBLE : View.GONE
            teamMembersSizeGte1ViewGONEViewVISIBLE = ((teamMembersSizeGte1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Avatar n shows when the team has at least n members; overflowText shows only past
            // five. Example: 3 members shows avatars 1 to 3 and hides 4, 5 and the overflow. 7
            // members shows all five plus the overflow.
            teamMembersSizeGt5ViewGONEViewVISIBLE = ((teamMembersSizeGt5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            teamMembersSizeGte3ViewGONEViewVISIBLE = ((teamMembersSizeGte3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            teamMembersSizeGte5ViewGONEViewVISIBLE = ((teamMembersSizeGte5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            teamMembersSizeGte4ViewGONEViewVISIBLE = ((teamMembersSizeGte4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            teamMembersSizeGte2ViewGONEViewVISIBLE = ((teamMembersSizeGte2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the label changed or on a full refresh. A null label is shown as an empty
        // string.
        if ((dirtyFlags & 0x12L) != 0) {
            // read label == null
            labelIsNull = (label == null);

            if((dirtyFlags & 0x12L) != 0) {
                if(labelIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Runs when the presenter changed or on a full refresh. A null presenter, current user or
        // user type leaves the flag false, so the options button is GONE unless the current user
        // is an agent.
        if ((dirtyFlags & 0x14L) != 0) {
            // read UserType.AGENT.getValue()
            userTypeAgent = com.tornevel.data.model.UserType.AGENT.getValue();
            if (presenter != null) {
                // read presenter.getCurrentUser()
                presenterCurrentUser = presenter.getCurrentUser();
            }

            if (presenterCurrentUser != null) {
                // read presenter.getCurrentUser().getUserType()
                presenterCurrentUserUserType = presenterCurrentUser.getUserType();
            }
            // read presenter.getCurrentUser().getUserType().equals(UserType.AGENT.getValue())
            if (presenterCurrentUserUserType != null) {
                // Compared from the user type's side, which is non-null here.
                presenterCurrentUserUserTypeEqualsAgent = presenterCurrentUserUserType.equals(userTypeAgent);
            }
        if((dirtyFlags & 0x14L) != 0) {
            if(presenterCurrentUserUserTypeEqualsAgent) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

            // read presenter.getCurrentUser().getUserType().equals(UserType.AGENT.getValue()) ? View.VISIBLE : View.GONE
            agentVisible = (presenterCurrentUserUserTypeEqualsAgent) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // label == null ? "" : label
        java.lang.String labelOrEmpty = ((dirtyFlags & 0x12L) != 0) ? ((labelIsNull) ? ("") : (label)) : null;
        // team.name == null ? "" : team.name
        java.lang.String teamNameOrEmpty = ((dirtyFlags & 0x11L) != 0) ? ((teamNameIsNull) ? ("") : (teamName)) : null;

        // The click listener is attached only on a full refresh, which the constructor guarantees.
        // Later setter calls do not reattach it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.optionsButton.setOnClickListener(optionsCallback);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.optionsButton.setVisibility(agentVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.fifthMemberAvatar.setVisibility(teamMembersSizeGte5ViewGONEViewVISIBLE);
            this.firstMemberAvatar.setVisibility(teamMembersSizeGte1ViewGONEViewVISIBLE);
            this.fourthMemberAvatar.setVisibility(teamMembersSizeGte4ViewGONEViewVISIBLE);
            this.secondMemberAvatar.setVisibility(teamMembersSizeGte2ViewGONEViewVISIBLE);
            this.thirdMemberAvatar.setVisibility(teamMembersSizeGte3ViewGONEViewVISIBLE);
            // Houses count goes to housesCountText, tours count to sizeText, and team name to
            // descriptionText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.housesCountText, integerToStringTeamHousesCount);
            // A team type matching neither value hides both containers.
            this.sellersContainer.setVisibility(sellersVisible);
            this.buyersContainer.setVisibility(buyersVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, integerToStringTeamToursCount);
            this.overflowText.setVisibility(teamMembersSizeGt5ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, teamNameOrEmpty);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, labelOrEmpty);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Both fields are read at click time, so the latest team and handler apply. With no
        // handler the click does nothing, and a null team is passed on as is.
        final com.tornevel.data.model.Team team = mTeam;
        final com.tornevel.flow.teams.dashboard.TeamOptionsListener optionsHandler = mOptionsHandler;

        if (optionsHandler != null) {
            optionsHandler.onOptionsClick(view,team);
        }
    }

    public static TeamItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TeamItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeamItemBinding)DataBindingUtil.<TeamItemBinding>inflate(inflater, com.tornevel.R.layout.view_item_team, root, attachToRoot, bindingComponent);
    }
    public static TeamItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from view_item_team carries this tag. Any other view throws rather
        // than being bound to the wrong view indices.
        if (!"layout/view_item_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamItemBinding(bindingComponent, view);
    }
}
