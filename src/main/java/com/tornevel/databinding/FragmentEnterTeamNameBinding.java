/*
 * Fills the enter-team-name screen's icon, title and subtitle from the team type of a
 * CreateTeamPresenter. setViewModel, or setVariable with id 36, stores the presenter, sets dirty
 * bit 0x2 and requests a rebind; invalidateAll sets bit 0x4. When either bit is set,
 * executeBindings snapshots and clears the bits, reads presenter.getTeam().getType() and compares
 * it with TeamType.SELLERS.getValue(). It then picks seller or buyer resources for all three
 * views. Nothing here observes the presenter or its team, so later changes to them show only after
 * another setViewModel or invalidateAll call.
 */
package com.tornevel.databinding;

import android.view.View;

import com.tornevel.R;

public class FragmentEnterTeamNameBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the input layout, edit text and next button are looked up by id. The root at slot 0 and
     * the icon, title and subtitle at slots 1 to 3 are not in this table; they are located through
     * their tags, which the constructor then clears with setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ilTeamName, 4);
        sViewsWithIds.put(R.id.etTeamName, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
    }
    // views
    public final android.widget.ImageButton btnNext;
    public final android.support.design.widget.TextInputEditText etTeamName;
    public final android.support.design.widget.TextInputLayout ilTeamName;
    public final android.widget.ImageView ivIcon;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvPrimary;
    public final android.widget.TextView tvSecondary;
    // variables
    private com.tornevel.flow.teams.creation.CreateTeamPresenter mViewModel;

    public FragmentEnterTeamNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.ImageButton) bindings[6];
        this.etTeamName = (android.support.design.widget.TextInputEditText) bindings[5];
        this.ilTeamName = (android.support.design.widget.TextInputLayout) bindings[4];
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrimary = (android.widget.TextView) bindings[2];
        this.tvPrimary.setTag(null);
        this.tvSecondary = (android.widget.TextView) bindings[3];
        this.tvSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x6 mask in executeBindings, so a full invalidate
                // recomputes the icon and texts even when no presenter is set.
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
        // Id 36 stores the presenter. Id 25 returns true but keeps nothing, and any other id
        // returns false.
        switch (variableId) {
            case 36 :
                setViewModel((com.tornevel.flow.teams.creation.CreateTeamPresenter) variable);
                break;
            case 25 :
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tornevel.flow.teams.creation.CreateTeamPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the presenter as changed; ORing it in keeps a pending 0x4 from
            // invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 36 before scheduling the rebind that reads the new
        // presenter.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a setViewModel arriving during this
        // pass sets its bit afresh for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornevel.flow.teams.creation.CreateTeamPresenter viewModel = mViewModel;
        com.tornevel.data.model.Team viewModelGetTeam = null;
        java.lang.String viewModelGetTeamGetType = null;
        java.lang.String teamType = null;
        java.lang.String viewModelGetTeamGetTypeTvSecondaryAndroidStringStrEnterNameSellersSecondaryTvSecondaryAndroidStringStrEnterNameBuyersSecondary = null;
        android.graphics.drawable.Drawable ivIconAndroidDrawableIcSellerIvIconAndroidDrawableIcBuying = null;
        java.lang.String tvPrimaryAndroidStringStrEnterNameSellersPrimaryTvPrimaryAndroidStringStrEnterNameBuyerPrimary = null;
        boolean teamTypeSELLERSValueEquals = false;

        // Mask 0x6 covers both the presenter bit 0x2 and the invalidate bit 0x4; with neither set,
        // the views keep their current content.
        if ((dirtyFlags & 0x6L) != 0) {
                // read TeamType.SELLERS.getValue()
                teamType = com.tornevel.data.model.TeamType.SELLERS.getValue();

                if (viewModel != null) {
                    // read viewModel.team
                    viewModelGetTeam = viewModel.getTeam();
                }
                // A null presenter or a null team leaves the type null. The comparison below is
                // then true only if the SELLERS value is itself null; otherwise the buyer
                // resources are chosen.
                if (viewModelGetTeam != null) {
                    // read viewModel.team.type
                    viewModelGetTeamGetType = viewModelGetTeam.getType();
                }

                // read (viewModel.team.type).equals(TeamType.SELLERS.getValue())
                teamTypeSELLERSValueEquals = (viewModelGetTeamGetType) == null ? (teamType) == null : viewModelGetTeamGetType.equals(teamType);

            // Records the chosen branch in the local copy of the flags: 0x10, 0x40 and 0x100 for
            // sellers, or 0x8, 0x20 and 0x80 for buyers.
            if (((dirtyFlags & 0x6L) != 0)) {
                if(teamTypeSELLERSValueEquals) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // Example: a team whose type equals the SELLERS value gets
                // str_enter_name_sellers_secondary here, str_enter_name_sellers_primary below and
                // ic_seller as its icon. Any other type, null included, gets the buyer variants.
                // Each string is loaded from its own view's resources.
                if(teamTypeSELLERSValueEquals) {
                    viewModelGetTeamGetTypeTvSecondaryAndroidStringStrEnterNameSellersSecondaryTvSecondaryAndroidStringStrEnterNameBuyersSecondary = tvSecondary.getResources().getString(R.string.str_enter_name_sellers_secondary);
                }
                else {
                    viewModelGetTeamGetTypeTvSecondaryAndroidStringStrEnterNameSellersSecondaryTvSecondaryAndroidStringStrEnterNameBuyersSecondary = tvSecondary.getResources().getString(R.string.str_enter_name_buyers_secondary);
                }
                if(teamTypeSELLERSValueEquals) {
                    tvPrimaryAndroidStringStrEnterNameSellersPrimaryTvPrimaryAndroidStringStrEnterNameBuyerPrimary = tvPrimary.getResources().getString(R.string.str_enter_name_sellers_primary);
                }
                else {
                    tvPrimaryAndroidStringStrEnterNameSellersPrimaryTvPrimaryAndroidStringStrEnterNameBuyerPrimary = tvPrimary.getResources().getString(R.string.str_enter_name_buyer_primary);
                }
                if(teamTypeSELLERSValueEquals) {
                    ivIconAndroidDrawableIcSellerIvIconAndroidDrawableIcBuying = android.databinding.DynamicUtil.getDrawableFromResource(ivIcon, R.drawable.ic_seller);
                }
                else {
                    ivIconAndroidDrawableIcSellerIvIconAndroidDrawableIcBuying = android.databinding.DynamicUtil.getDrawableFromResource(ivIcon, R.drawable.ic_buying);
                }

        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // All three views are set together under one mask, so a single pass never shows seller
            // content in one view and buyer content in another.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, ivIconAndroidDrawableIcSellerIvIconAndroidDrawableIcBuying);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimary, tvPrimaryAndroidStringStrEnterNameSellersPrimaryTvPrimaryAndroidStringStrEnterNameBuyerPrimary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondary, viewModelGetTeamGetTypeTvSecondaryAndroidStringStrEnterNameSellersSecondaryTvSecondaryAndroidStringStrEnterNameBuyersSecondary);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentEnterTeamNameBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException when the root tag is not this layout's marker,
        // including when the tag is null.
        if (!"layout/fragment_enter_team_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEnterTeamNameBinding(bindingComponent, view);
    }
}
