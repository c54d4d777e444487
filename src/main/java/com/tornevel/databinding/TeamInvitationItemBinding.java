package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tornevel.R;

/**
 * Binds one invitation row: up to five member avatars, the team name and accept/decline buttons.
 * Dirty bits: 0x1 presenter, 0x2 item, 0x4 full refresh.
 */
public class TeamInvitationItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 10 and 11 are found by resource id and keep their tags. The tagged views use 0 to 9.
     */
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv, 10);
        sViewsWithIds.put(R.id.vBottom, 11);
    }
    // views
    public final android.widget.ImageView avatarFive;
    public final android.widget.ImageView avatarFour;
    public final android.widget.ImageView avatarOne;
    public final android.widget.ImageView avatarThree;
    public final android.widget.ImageView avatarTwo;
    public final android.widget.LinearLayout actionsContainer;
    public final android.widget.TextView messageText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView roleText;
    private final android.widget.RelativeLayout itemLayout;
    // variables
    private com.tornevel.flow.teams.dashboard.TeamsDashboardPresenter mPresenter;
    private com.tornevel.data.model.Invitation mItem;
    private final android.widget.Button declineButton;
    private final android.widget.Button acceptButton;
    private final android.view.View.OnClickListener declineCallback;
    private final android.view.View.OnClickListener acceptCallback;
    /**
     * Overwritten with 0x4 by the constructor's invalidateAll before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public TeamInvitationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the bindings array length, covering indices 0 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.avatarFive = (android.widget.ImageView) bindings[6];
        this.avatarFive.setTag(null);
        this.avatarFour = (android.widget.ImageView) bindings[5];
        this.avatarFour.setTag(null);
        this.avatarOne = (android.widget.ImageView) bindings[2];
        this.avatarOne.setTag(null);
        this.avatarThree = (android.widget.ImageView) bindings[4];
        this.avatarThree.setTag(null);
        this.avatarTwo = (android.widget.ImageView) bindings[3];
        this.avatarTwo.setTag(null);
        this.actionsContainer = (android.widget.LinearLayout) bindings[11];
        this.messageText = (android.widget.TextView) bindings[1];
        this.messageText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[10];
        this.roleText = (android.widget.TextView) bindings[7];
        this.roleText.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.declineButton = (android.widget.Button) bindings[8];
        this.declineButton.setTag(null);
        this.acceptButton = (android.widget.Button) bindings[9];
        this.acceptButton.setTag(null);
        setRootTag(root);
        // listeners
        declineCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select decline and accept in _internalCallbackOnClick.
        acceptCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh only. Mask 0x6 includes this bit, so all item views rebind, and the
                // button listeners are attached only under it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException from the
        // cast.
        if (8 == variableId) {
            setItem((com.tornevel.data.model.Invitation) variable);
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
     * Bit 0x1 is never tested in executeBindings. The presenter is read only on a button click, so
     * replacing it needs no redraw.
     */
    public void setPresenter(com.tornevel.flow.teams.dashboard.TeamsDashboardPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Marks the avatars, roleText and messageText for the next pass (mask 0x6).
     */
    public void setItem(com.tornevel.data.model.Invitation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public com.tornevel.data.model.Invitation getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Bits set by a setter after this point wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int teamMembersSizeGte3ViewGONEViewVISIBLE = 0;
        int teamMembersSizeGte5ViewGONEViewVISIBLE = 0;
        int teamMembersSizeGte4ViewGONEViewVISIBLE = 0;
        int teamMembersSizeGt5ViewGONEViewVISIBLE = 0;
        com.tornevel.flow.teams.dashboard.TeamsDashboardPresenter presenter = mPresenter;
        com.tornevel.data.model.Invitation item = mItem;
        int teamMembersSize = 0;
        int teamMembersSizeGte1ViewGONEViewVISIBLE = 0;
        int teamMembersSizeGte2ViewGONEViewVISIBLE = 0;
        boolean teamNameIsNull = false;
        java.lang.String teamName = null;
        com.tornevel.data.model.Team itemTeam = null;
        io.realm.RealmList<com.tornevel.data.model.UserProfile> teamMembers = null;
        boolean teamMembersSizeGt5 = false;
        boolean teamMembersSizeGte5 = false;
        boolean teamMembersSizeGte4 = false;
        boolean teamMembersSizeGte3 = false;
        boolean teamMembersSizeGte2 = false;
        boolean teamMembersSizeGte1 = false;

        // A null item, an item without a team, or a team without members counts as zero members.
        // Every avatar and roleText then go GONE and the message is empty.
        if ((dirtyFlags & 0x6L) != 0) {
            if(item != null) {
                // read item.team
                itemTeam = item.getTeam();
            }
            if(itemTeam != null) {
                // read item.team.members
                teamMembers = itemTeam.getMembers();
                // read item.team.name
                teamName = itemTeam.getName();
            }
            if(teamMembers != null) {
                // read item.team.members.size()
                teamMembersSize = teamMembers.size();
            }

            // read item.team.name == null
            teamNameIsNull = (teamName == null);
        if((dirtyFlags & 0x6L) != 0) {
            if(teamNameIsNull) {
                    // Branch bits go only into the local copy, never back into mDirtyFlags.
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }

            // read item.team.members.size() > 5
            teamMembersSizeGt5 = (teamMembersSize > 5);
            // read item.team.members.size() >= 5
            teamMembersSizeGte5 = (teamMembersSize >= 5);
            // read item.team.members.size() >= 1
            teamMembersSizeGte1 = (teamMembersSize >= 1);
            // read item.team.members.size() >= 2
            teamMembersSizeGte2 = (teamMembersSize >= 2);
            // read item.team.members.size() >= 3
            teamMembersSizeGte3 = (teamMembersSize >= 3);
            // read item.team.members.size() >= 4
            teamMembersSizeGte4 = (teamMembersSize >= 4);
        if((dirtyFlags & 0x6L) != 0) {
            if(teamMembersSizeGt5) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(teamMembersSizeGte5) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(teamMembersSizeGte1) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(teamMembersSizeGte2) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(teamMembersSizeGte3) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(teamMembersSizeGte4) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

            // read item.team.members.size() >= n ? View.VISIBLE : View.GONE
            teamMembersSizeGte5ViewGONEViewVISIBLE = (teamMembersSizeGte5) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // Avatar n shows when the team has at least n members. Example: 5 members shows all
            // five avatars with roleText hidden; 6 or more also shows roleText.
            teamMembersSizeGte1ViewGONEViewVISIBLE = (teamMembersSizeGte1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            teamMembersSizeGte2ViewGONEViewVISIBLE = (teamMembersSizeGte2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            teamMembersSizeGte3ViewGONEViewVISIBLE = (teamMembersSizeGte3) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read item.team.members.size() > 5 ? View.VISIBLE : View.GONE
            teamMembersSizeGt5ViewGONEViewVISIBLE = (teamMembersSizeGt5) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            teamMembersSizeGte4ViewGONEViewVISIBLE = (teamMembersSizeGte4) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // item.team.name == null ? "" : item.team.name
        if ((dirtyFlags & 0x6L) != 0) {
            // A missing team name is shown as an empty string.
            if (teamNameIsNull) {
                teamName = "";
            }
        }
        else {
            // teamName is not displayed when the item did not change, so this value is never
            // shown.
            teamName = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatarFive.setVisibility(teamMembersSizeGte5ViewGONEViewVISIBLE);
            this.avatarOne.setVisibility(teamMembersSizeGte1ViewGONEViewVISIBLE);
            this.avatarFour.setVisibility(teamMembersSizeGte4ViewGONEViewVISIBLE);
            this.avatarTwo.setVisibility(teamMembersSizeGte2ViewGONEViewVISIBLE);
            this.avatarThree.setVisibility(teamMembersSizeGte3ViewGONEViewVISIBLE);
            // roleText appears only with more than five members.
            this.roleText.setVisibility(teamMembersSizeGt5ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, teamName);
        }
        // Button listeners are attached only on a full refresh, which the constructor guarantees.
        if ((dirtyFlags & 0x4L) != 0) {
            this.declineButton.setOnClickListener(declineCallback);
            this.acceptButton.setOnClickListener(acceptCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Item and presenter are read at click time. With no presenter the click does nothing, and
        // a null item is passed on as is.
        switch(sourceId) {
            case 1: {
                com.tornevel.data.model.Invitation item = mItem;
                com.tornevel.flow.teams.dashboard.TeamsDashboardPresenter presenter = mPresenter;

                if (presenter != null) {
                    presenter.declineInvitation(item);
                }
                break;
            }
            case 2: {
                com.tornevel.data.model.Invitation item = mItem;
                com.tornevel.flow.teams.dashboard.TeamsDashboardPresenter presenter = mPresenter;

                if (presenter != null) {
                    presenter.acceptInvitation(item);
                }
                break;
            }
            default:
                break;
        }
    }

    public static TeamInvitationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TeamInvitationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeamInvitationItemBinding)DataBindingUtil.<TeamInvitationItemBinding>inflate(inflater, com.tornevel.R.layout.view_item_team_invitation, root, attachToRoot, bindingComponent);
    }
    public static TeamInvitationItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from view_item_team_invitation carries this tag. Any other view
        // throws here.
        if (!"layout/view_item_team_invitation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamInvitationItemBinding(bindingComponent, view);
    }
}
