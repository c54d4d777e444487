/*
 * Binds a TeamDetails object onto the buyers team details header and writes the team name into the
 * title. The header's other views are left for the owning code to fill: price range, tours history
 * and add houses buttons, member list and invite button. setTeam stores the team, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings clears both bits and
 * rewrites the title when either was set.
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
 * The head of the buyers team details list: price range, tour history, houses, members.
 */
public class BuyersHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title has no id and is found by its tag in slot 1, so the views with ids start at slot
     * 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceRangeText, 2);
        sViewsWithIds.put(R.id.toursHistoryButton, 3);
        sViewsWithIds.put(R.id.addHousesButton, 4);
        sViewsWithIds.put(R.id.membersList, 5);
        sViewsWithIds.put(R.id.inviteButton, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleText;
    public final android.widget.TextView priceRangeText;
    public final android.widget.Button toursHistoryButton;
    public final android.widget.Button addHousesButton;
    public final android.support.v7.widget.RecyclerView membersList;
    public final android.widget.Button inviteButton;
    // variables
    private com.tornevel.data.model.TeamDetails mTeam;
    /**
     * Bit 0x1 is the team and 0x2 a full invalidation; all bits start set, so the first pass is
     * always pending.
     */
    private long mDirtyFlags = -1L;

    public BuyersHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, the tagged title and the five views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        // The title's tag only located it during mapping and is cleared here.
        this.titleText.setTag(null);
        this.priceRangeText = (android.widget.TextView) bindings[2];
        this.toursHistoryButton = (android.widget.Button) bindings[3];
        this.addHousesButton = (android.widget.Button) bindings[4];
        this.membersList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.inviteButton = (android.widget.Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call runs the title step once before any team is set, which leaves
            // the title text null.
            mDirtyFlags = 0x2L;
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
            // 42 matches the id setTeam passes to notifyPropertyChanged; any other id returns
            // false.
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
        notifyPropertyChanged(42);
        // Requested after the bit is set, so the scheduled pass sees the new team.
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
            // Swapping the flags to zero under the lock lets a setTeam during this pass queue its
            // own bit rather than lose it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornevel.data.model.TeamDetails team = mTeam;
        // The mask takes either bit. After setTeam alone the flags are 0x1, and 0x1 & 0x3 is 1, so
        // the title is rewritten; after invalidateAll alone, 0x2 & 0x3 is 2, which also rewrites
        // it.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null team leaves the title text null, so clearing the team empties the title.
            this.titleText.setText(team != null ? team.getName() : null);
        }
    }

    public static BuyersHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<BuyersHeaderBinding>inflate(inflater, R.layout.header_buyers_team_details, root, attachToRoot);
    }

    public static BuyersHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BuyersHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout has this tag; any other view fails, with its tag in the
        // message.
        if (!"layout/header_buyers_team_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyersHeaderBinding(bindingComponent, view);
    }
}
