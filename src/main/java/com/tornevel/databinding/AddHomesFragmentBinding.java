/*
 * Shows the add-homes screen and picks the icon and two labels by whether the presenter's team
 * type equals the BUYERS value. It also wires the continue and skip buttons to a
 * TeamCreationHandler. setTeamCreation sets bit 0x1, setTeamData sets 0x2, and invalidateAll sets
 * 0x4. When 0x2 or 0x4 is pending, executeBindings recomputes the buyer test, records branch bits,
 * and pushes the drawable, both texts and the skip button's clickable state in one pass. The
 * continue listener is attached only on a full rebind, and both click paths look up the handler at
 * click time.
 */
package com.tornevel.databinding;

import android.databinding.DynamicUtil;
import android.databinding.generated.callback.OnClickListener;

import com.tornevel.R;
import com.tornevel.data.model.TeamType;
import com.tornevel.flow.teams.creation.CreateTeamPresenter;
import com.tornevel.flow.teams.creation.TeamCreationHandler;

public class AddHomesFragmentBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.Button continueButton;
    private final android.widget.ImageButton skipButton;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView typeIcon;
    private final android.widget.TextView primaryLabel;
    private final android.widget.TextView secondaryLabel;
    // variables
    private TeamCreationHandler teamCreation;
    private CreateTeamPresenter teamData;
    /**
     * Bit layout: 0x1 handler, 0x2 team data, 0x4 full rebind. Higher bits are set only inside
     * executeBindings: 0x10, 0x40, 0x100 and 0x400 for a buyer team, and 0x8, 0x20, 0x80 and 0x200
     * otherwise.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener skipListener;
    private final android.view.View.OnClickListener continueListener;


    public AddHomesFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 root, 1 icon, 2 primary label, 3 secondary label, 4 continue button, 5 skip
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.continueButton = (android.widget.Button) bindings[4];
        this.continueButton.setTag(null);
        this.skipButton = (android.widget.ImageButton) bindings[5];
        this.skipButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeIcon = (android.widget.ImageView) bindings[1];
        this.typeIcon.setTag(null);
        this.primaryLabel = (android.widget.TextView) bindings[2];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (android.widget.TextView) bindings[3];
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        // listeners
        skipListener = new OnClickListener(this, 2);
        continueListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x6 mask, so a full rebind recomputes every view as
                // well as attaching the continue listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted: 36 routes to setTeamData and 25 routes to setTeamCreation.
        // Anything else returns false.
        switch(variableId) {
            // teamData
            case 36 :
                setTeamData((com.tornevel.flow.teams.creation.CreateTeamPresenter) variable);
                break;
            // teamCreation
            case 25 :
                setTeamCreation((com.tornevel.flow.teams.creation.TeamCreationHandler) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTeamCreation(com.tornevel.flow.teams.creation.TeamCreationHandler teamCreation) {
        this.teamCreation = teamCreation;
        synchronized(this) {
            // No block in executeBindings tests 0x1, so a new handler changes no view. It is used
            // from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setTeamData(com.tornevel.flow.teams.creation.CreateTeamPresenter teamData) {
        this.teamData = teamData;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so new team data redoes the icon, labels and skip
            // state. It does not reattach the continue listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared atomically, so a setter that runs mid-rebind stays pending
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornevel.flow.teams.creation.TeamCreationHandler teamCreation = this.teamCreation;
        java.lang.String teamDataIsBuyerStrAddHomesBuyersPrimaryPrimaryLabelAndroidStringSellersPrimary1 = null;
        boolean teamDataIsBuyer = false;
        com.tornevel.flow.teams.creation.CreateTeamPresenter teamData = this.teamData;
        com.tornevel.data.model.Team teamDataTeam = null;
        android.graphics.drawable.Drawable teamDataIsBuyerAndroidGraphicsDrawableDrawableDrawableDrawable1 = null;
        java.lang.String teamDataIsBuyerStrAddHomesBuyersSecondarySecondaryLabelAndroidStringSellersSecondary = null;
        boolean teamDataIsBuyerTeamDataTeamHousesAutoCollapseIntNum1 = false;
        long[] teamDataTeamHousesIds = null;
        int teamDataTeamHousesIdsLengthInt = 0;
        // The 0x6 mask means either the team data changed or a full rebind was requested.
        if ((dirtyFlags & 0x6L) != 0) {

                java.lang.String buyersTeamType = TeamType.BUYERS.getValue();
                if (teamData != null) {
                    teamDataTeam = teamData.getTeam();
                }
                // compares string contents
                java.lang.String teamDataTeamType = teamDataTeam != null ? teamDataTeam.getType() : null;
                // This comparison is null-safe. With no presenter or no team, the team type is
                // null, so the result is false unless the BUYERS value is itself null, and the
                // seller resources are used.
                teamDataIsBuyer = buyersTeamType != null ? buyersTeamType.equals(teamDataTeamType) : teamDataTeamType == null;
            // Of the branch bits, only 0x8 (not a buyer) is read later, where it gates the house
            // count.
            if((dirtyFlags & 0x6L) != 0) {
                if(teamDataIsBuyer) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
        }
            if ((dirtyFlags & 0x6L) != 0) {
                if(teamDataIsBuyer) {
                    // The drawable is loaded through the icon view's own context. The buyer case
                    // uses ic_homes and the other case uses ic_homes_sellers.
                    teamDataIsBuyerAndroidGraphicsDrawableDrawableDrawableDrawable1 = DynamicUtil.getDrawableFromResource(this.typeIcon, R.drawable.ic_homes);
                }
                else {
                    teamDataIsBuyerAndroidGraphicsDrawableDrawableDrawableDrawable1 = DynamicUtil.getDrawableFromResource(this.typeIcon, R.drawable.ic_homes_sellers);
                }
        }
            if ((dirtyFlags & 0x6L) != 0) {
                if(teamDataIsBuyer) {
                    // Each label resolves its string from its own resources. The buyer or seller
                    // variant is chosen by the same flag as the icon.
                    teamDataIsBuyerStrAddHomesBuyersPrimaryPrimaryLabelAndroidStringSellersPrimary1 = this.primaryLabel.getResources().getString(R.string.str_add_homes_buyers_primary);
                }
                else {
                    teamDataIsBuyerStrAddHomesBuyersPrimaryPrimaryLabelAndroidStringSellersPrimary1 = this.primaryLabel.getResources().getString(R.string.str_add_homes_sellers_primary);
                }
        }
            if ((dirtyFlags & 0x6L) != 0) {
                if(teamDataIsBuyer) {
                    teamDataIsBuyerStrAddHomesBuyersSecondarySecondaryLabelAndroidStringSellersSecondary = this.secondaryLabel.getResources().getString(R.string.str_add_homes_buyers_secondary);
                }
                else {
                    teamDataIsBuyerStrAddHomesBuyersSecondarySecondaryLabelAndroidStringSellersSecondary = this.secondaryLabel.getResources().getString(R.string.str_add_homes_sellers_secondary);
                }
        }
        // skip is clickable for buyer teams or when the team has exactly one house
        if((dirtyFlags & 0x8L) != 0) {
            // Reached only for a non-buyer team. A missing team or a null house array counts as
            // zero houses. For example, one house id gives true, while zero or two give false.
            if (teamDataTeam != null) {
                teamDataTeamHousesIds = teamDataTeam.getHousesIds();
            }
            teamDataTeamHousesIdsLengthInt = teamDataTeamHousesIds != null ? teamDataTeamHousesIds.length : 0;
            teamDataIsBuyerTeamDataTeamHousesAutoCollapseIntNum1 = teamDataTeamHousesIdsLengthInt == 1;
        }
        if((dirtyFlags & 0x6L) != 0) {
            // For a buyer team, the house count is skipped and the flag is forced true.
            if(teamDataIsBuyer) {
                teamDataIsBuyerTeamDataTeamHousesAutoCollapseIntNum1 = true;
            }
        }
        else {
            // Outside a 0x6 pass the flag is reset. It is read only inside the 0x6 block below, so
            // the skip button's state is left as it was.
            teamDataIsBuyerTeamDataTeamHousesAutoCollapseIntNum1 = false;
        }
        if((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.typeIcon, teamDataIsBuyerAndroidGraphicsDrawableDrawableDrawableDrawable1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, teamDataIsBuyerStrAddHomesBuyersPrimaryPrimaryLabelAndroidStringSellersPrimary1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, teamDataIsBuyerStrAddHomesBuyersSecondarySecondaryLabelAndroidStringSellersSecondary);
            // Sets the skip listener together with the computed clickable flag. For example, a
            // seller team with two houses gets a skip button that is not clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.skipButton, skipListener, teamDataIsBuyerTeamDataTeamHousesAutoCollapseIntNum1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Continue is wired only on a full rebind, and its clickable state is never changed
            // here.
            this.continueButton.setOnClickListener(continueListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.tornevel.flow.teams.creation.TeamCreationHandler teamCreation = this.teamCreation;
        boolean teamCreationJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {

                // A click with no handler set is ignored and throws no exception.
                teamCreationJavaLangObjectNull = (teamCreation) != (null);
                if (teamCreationJavaLangObjectNull) {

                    teamCreation.onContinueClick();
                }
                break;
            }
            case 2: {

                teamCreationJavaLangObjectNull = (teamCreation) != (null);
                if (teamCreationJavaLangObjectNull) {

                    teamCreation.onSkipClick();
                }
                break;
            }
        }
    }

    /**
     * The tag must match this layout's tag exactly. A null or different tag throws a
     * RuntimeException that names the tag found.
     */
    public static AddHomesFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // verify tag is correct
        if (!"layout/fragment_add_homes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // construct the binding object
        AddHomesFragmentBinding binding = new AddHomesFragmentBinding(bindingComponent, view);
        return binding;
    }

}
