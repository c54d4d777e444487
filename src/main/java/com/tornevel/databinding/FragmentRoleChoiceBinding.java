/*
 * Binds the role-choice layout of team creation: a title and two buttons, one leading to the buyer
 * flow and one to the seller flow. Two variables can be set, a TeamCreationHandler listener and a
 * CreateTeamPresenter. Each has its own dirty bit (0x1 and 0x2), while 0x4 asks for a full rebind.
 * The constructor builds two click callbacks with source ids 1 and 2, and the first pass attaches
 * them. A click then calls showBuyerFlow or showSellerFlow on whatever listener is set at that
 * moment.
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
 * The first step of team creation: a buyers team or a sellers team.
 */
public class FragmentRoleChoiceBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only titleText is found by id; the two buttons are located through their layout tags at
        // slots 2 and 3.
        sViewsWithIds.put(R.id.titleText, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleText;
    public final android.widget.Button buyersButton;
    public final android.widget.Button sellersButton;
    // variables
    private com.tornevel.flow.teams.creation.TeamCreationHandler mListener;
    private com.tornevel.flow.teams.creation.CreateTeamPresenter mPresenter;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Three bits are used: 0x1 for the listener, 0x2 for the presenter and 0x4 for a full rebind.
     * The mask starts fully set until invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentRoleChoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root, titleText, buyersButton and sellersButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.buyersButton = (android.widget.Button) bindings[2];
        this.buyersButton.setTag(null);
        this.sellersButton = (android.widget.Button) bindings[3];
        this.sellersButton.setTag(null);
        setRootTag(root);
        // Source id 1 becomes the buyers button's callback and 2 the sellers button's, as
        // executeBindings attaches them.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits one bit above both variable bits, so a full rebind can be told apart from a
            // single variable change.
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
            // 25 and 36 are the ids the two setters report through notifyPropertyChanged; any
            // other id returns false and sets nothing.
            case 25 :
                setListener((com.tornevel.flow.teams.creation.TeamCreationHandler) variable);
                return true;
            case 36 :
                setPresenter((com.tornevel.flow.teams.creation.CreateTeamPresenter) variable);
                return true;
        }
        return false;
    }

    public void setListener(@Nullable com.tornevel.flow.teams.creation.TeamCreationHandler Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.flow.teams.creation.TeamCreationHandler getListener() {
        return mListener;
    }

    public void setPresenter(@Nullable com.tornevel.flow.teams.creation.CreateTeamPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // ORs in its own bit so that bits set by setListener or invalidateAll are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public com.tornevel.flow.teams.creation.CreateTeamPresenter getPresenter() {
        return mPresenter;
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
        com.tornevel.flow.teams.creation.TeamCreationHandler listener = mListener;
        com.tornevel.flow.teams.creation.CreateTeamPresenter presenter = mPresenter;
        // Only a full rebind attaches the callbacks. Changing either variable alone skips this
        // block, since the callbacks read mListener at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buyersButton.setOnClickListener(mCallback1);
            this.sellersButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read into a local so the null check and the call use one reference.
        com.tornevel.flow.teams.creation.TeamCreationHandler listener = mListener;
        com.tornevel.flow.teams.creation.CreateTeamPresenter presenter = mPresenter;
        switch (sourceId) {
            case 1: {
                // A tap on buyersButton arrives as source 1; with no listener set, the tap is
                // ignored.
                if (listener != null) {
                    listener.showBuyerFlow();
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.showSellerFlow();
                }
                break;
            }
        }
    }

    public static FragmentRoleChoiceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<FragmentRoleChoiceBinding>inflate(inflater, R.layout.fragment_role_choice, root, attachToRoot);
    }

    public static FragmentRoleChoiceBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRoleChoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is refused with a RuntimeException.
        if (!"layout/fragment_role_choice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoleChoiceBinding(bindingComponent, view);
    }
}
