/*
 * Shows a seller- or buyer-specific invite hint based on a CreateTeamPresenter's team type, and
 * sends taps on the action button to a TeamCreationHandler. setViewModel sets dirty bit 0x2,
 * setHandler sets bit 0x1, and invalidateAll sets bit 0x4. executeBindings recomputes the hint
 * when 0x2 or 0x4 is set and attaches the click listener only on 0x4. The click callback reads the
 * current handler at tap time, so a handler set later takes effect without rebinding any view.
 */
package com.tornevel.databinding;

import android.view.View;

import com.tornevel.R;

public class FragmentInviteMembersBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The avatar and invite button are found by id. The hint text at slot 1 and the action button
     * at slot 2 are found through their tags, which the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.invite_members, 4);
    }
    // views
    public final android.widget.ImageButton btnAction;
    public final android.widget.Button btnInviteMembers;
    public final android.widget.ImageView ivAvatar;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvInviteHint;
    // variables
    private com.tornevel.flow.teams.creation.CreateTeamPresenter mViewModel;
    private com.tornevel.flow.teams.creation.TeamCreationHandler mHandler;
    // listeners
    private final android.view.View.OnClickListener mBtnActionClickListener;

    public FragmentInviteMembersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnAction = (android.widget.ImageButton) bindings[2];
        this.btnAction.setTag(null);
        this.btnInviteMembers = (android.widget.Button) bindings[4];
        this.ivAvatar = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvInviteHint = (android.widget.TextView) bindings[1];
        this.tvInviteHint.setTag(null);
        setRootTag(root);
        // listeners
        mBtnActionClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that attaches the click listener, and it also lies
                // inside the 0x6 hint mask.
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
        // Id 36 takes the presenter and id 25 the handler. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        switch (variableId) {
            case 36 :
                setViewModel((com.tornevel.flow.teams.creation.CreateTeamPresenter) variable);
                break;
            case 25 :
                setHandler((com.tornevel.flow.teams.creation.TeamCreationHandler) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tornevel.flow.teams.creation.CreateTeamPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setHandler(com.tornevel.flow.teams.creation.TeamCreationHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 lies outside both masks in executeBindings, so a new handler updates no
            // view; the click callback reads it directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornevel.flow.teams.creation.TeamCreationHandler handler = mHandler;
        com.tornevel.flow.teams.creation.CreateTeamPresenter viewModel = mViewModel;
        com.tornevel.data.model.Team viewModelGetTeam = null;
        java.lang.String viewModelGetTeamGetType = null;
        java.lang.String teamType = null;
        boolean viewModelGetTeamType = false;
        java.lang.String tvInviteHintAndroidStringStrInviteYourSellersSecondaryTvInviteHintAndroidStringStrInviteYourBuyersSecondary = null;

        // A new presenter (0x2) or a full invalidate (0x4) recomputes the hint; a handler change
        // alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
                // read TeamType.SELLERS.getValue()
                teamType = com.tornevel.data.model.TeamType.SELLERS.getValue();

                if (viewModel != null) {
                    // read viewModel.team
                    viewModelGetTeam = viewModel.getTeam();
                }
                // TextUtils.equals treats two nulls as equal, so a missing presenter or team
                // matches only a null SELLERS value. Example: a type equal to the SELLERS value
                // gives str_invite_your_sellers_secondary, and anything else gives
                // str_invite_your_buyers_secondary.
                if (viewModelGetTeam != null) {
                    // read viewModel.team.type
                    viewModelGetTeamGetType = viewModelGetTeam.getType();
                }

                // read (viewModel.team.type).equals(TeamType.SELLERS.getValue())
                viewModelGetTeamType = android.text.TextUtils.equals(viewModelGetTeamGetType, teamType);

            // Marks the chosen branch in the local flags: 0x10 for sellers, 0x8 for buyers.
            if (((dirtyFlags & 0x6L) != 0)) {
                if(viewModelGetTeamType) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                if(viewModelGetTeamType) {
                    tvInviteHintAndroidStringStrInviteYourSellersSecondaryTvInviteHintAndroidStringStrInviteYourBuyersSecondary = tvInviteHint.getResources().getString(R.string.str_invite_your_sellers_secondary);
                }
                else {
                    tvInviteHintAndroidStringStrInviteYourSellersSecondaryTvInviteHintAndroidStringStrInviteYourBuyersSecondary = tvInviteHint.getResources().getString(R.string.str_invite_your_buyers_secondary);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteHint, tvInviteHintAndroidStringStrInviteYourSellersSecondaryTvInviteHintAndroidStringStrInviteYourBuyersSecondary);
        }
        // The listener is set only on a full invalidate, which the constructor triggers, and it
        // stays attached across later presenter or handler changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAction.setOnClickListener(mBtnActionClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        // The handler field is read once into a local, so the null check and the call use the same
        // object even if setHandler runs in between.
        com.tornevel.flow.teams.creation.TeamCreationHandler handler = mHandler;


        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, a tap does nothing. sourceId is not consulted because this binding
        // has only one listener.
        if (handlerJavaLangObjectNull) {


            handler.onActionClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentInviteMembersBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root tag is missing or belongs to another layout.
        if (!"layout/fragment_invite_members_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInviteMembersBinding(bindingComponent, view);
    }
}
