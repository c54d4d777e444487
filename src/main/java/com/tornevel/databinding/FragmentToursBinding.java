/*
 * Binds a tour group (TeamDetails) and its team counters (TeamCounters) to the text and statistic
 * views of the fragment_tours layout, which also embeds a layout_team_notification binding. The
 * setters store a value, set a dirty bit and request a rebind. executeBindings then takes the bits
 * once and recomputes only the groups those bits select: group name, tour count and first-home
 * address come from the group, and the four counters plus a reviews line come from the counters.
 * The included binding is invalidated together with this one, counted in hasPendingBindings, and
 * executed at the end of every pass.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.data.model.House;
import com.tornevel.data.model.TeamCounters;
import com.tornevel.data.model.TeamDetails;
import com.tornevel.ui.widget.RoundStatisticView;
import com.rd.PageIndicatorView;

import java.util.Iterator;

public class FragmentToursBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Sized to the 19 bindings slots. The layout_team_notification include sits under slot 1
        // (the spinner container), and its binding is stored in slot 11.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(1, new String[]{"layout_team_notification"}, new int[]{11}, new int[]{R.layout.layout_team_notification});
        viewIdToIndex.put(R.id.background, 12);
        viewIdToIndex.put(R.id.members_list, 13);
        viewIdToIndex.put(R.id.invite_members, 14);
        viewIdToIndex.put(R.id.spinner_container, 15);
        viewIdToIndex.put(R.id.filter_reviews, 16);
        viewIdToIndex.put(R.id.tours_pager, 17);
        viewIdToIndex.put(R.id.pageIndicatorView, 18);
    }

    public final TextView cityStateText;
    public final ImageView backgroundImage;
    public final RoundStatisticView statisticOne;
    public final AppCompatSpinner filterSpinner;
    public final ImageButton inviteMembersButton;
    public final RoundStatisticView statisticTwo;
    public final RoundStatisticView statisticThree;
    public final RecyclerView membersList;
    public final TeamNotificationBinding includedNotification;
    public final PageIndicatorView pageIndicator;
    public final RoundStatisticView statisticFour;
    public final TextView tourNameText;
    public final LinearLayout spinnerLayout;
    public final TextView groupNameText;
    public final ViewPager toursPager;
    private final ScrollView rootScroll;
    private final LinearLayout spinnerContainer;
    private final TextView tourCountText;
    private final TextView reviewsText;
    /**
     * Bits: 0x1 included-binding change, 0x2 tour group, 0x4 team counters, 0x8 full invalidation.
     * Bits 0x10 to 0x80 are only set inside executeBindings on the local copy.
     */
    private long dirtyFlags = -1L;

    public FragmentToursBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field, local id 0, which onFieldChange routes to the included
        // notification binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewIdToIndex);
        this.cityStateText = (TextView) bindings[3];
        this.cityStateText.setTag(null);
        this.backgroundImage = (ImageView) bindings[12];
        this.statisticOne = (RoundStatisticView) bindings[10];
        this.statisticOne.setTag(null);
        this.filterSpinner = (AppCompatSpinner) bindings[16];
        this.inviteMembersButton = (ImageButton) bindings[14];
        this.statisticTwo = (RoundStatisticView) bindings[8];
        this.statisticTwo.setTag(null);
        this.statisticThree = (RoundStatisticView) bindings[9];
        this.statisticThree.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.spinnerContainer = (LinearLayout) bindings[1];
        this.spinnerContainer.setTag(null);
        this.tourCountText = (TextView) bindings[5];
        this.tourCountText.setTag(null);
        this.reviewsText = (TextView) bindings[6];
        this.reviewsText.setTag(null);
        this.membersList = (RecyclerView) bindings[13];
        // Slot 11 holds the included layout's binding object, not a view.
        this.includedNotification = (TeamNotificationBinding) bindings[11];
        this.pageIndicator = (PageIndicatorView) bindings[18];
        this.statisticFour = (RoundStatisticView) bindings[7];
        this.statisticFour.setTag(null);
        this.tourNameText = (TextView) bindings[4];
        this.tourNameText.setTag(null);
        this.spinnerLayout = (LinearLayout) bindings[15];
        this.groupNameText = (TextView) bindings[2];
        this.groupNameText.setTag(null);
        this.toursPager = (ViewPager) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full refresh reaches the notification
        // layout.
        includedNotification.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the embedded binding also counts as pending here, even when this
        // binding's own bits are clear.
        if (includedNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                // Id 4 expects a TeamCounters and id 43 a TeamDetails. A wrong type throws
                // ClassCastException, and null is stored like any other value.
                setTeamCounters((TeamCounters) variable);
                return true;
            case 43:
                setTourGroup((TeamDetails) variable);
                return true;
        }
        return false;
    }

    public void setTourGroup(TeamDetails TourGroup) {
        this.tourGroup = TourGroup;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setTeamCounters(TeamCounters TeamCounters) {
        this.teamCounters = TeamCounters;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((TeamNotificationBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets bit 0x1. No block in executeBindings tests 0x1; the included binding is
     * refreshed by the unconditional executePendingBindings at the end of each pass.
     */
    private boolean onIncludedChanged(TeamNotificationBinding includedNotification, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Latest values from setTourGroup and setTeamCounters. Each pass copies them into locals once,
     * so the bound text comes from one consistent read.
     */
    private TeamDetails tourGroup;
    private TeamCounters teamCounters;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int tourGroupTotalTours = 0;
        io.realm.RealmList<House> tourGroupHomes = null;
        String cityStateString = null;
        String tourGroupName = null;
        String totalToursString = null;
        int tourGroupHomesSize = 0;
        boolean hasHomes = false;
        int likes = 0;
        int dislikes = 0;
        TeamDetails tourGroup = this.tourGroup;
        int maybes = 0;
        String reviewsString = null;
        Iterator<House> homesIterator = null;
        TeamCounters teamCounters = this.teamCounters;
        House firstHome = null;
        String firstHomeAddress = null;
        int totalRatings = 0;

        // 0xa is tour group (0x2) or full invalidation (0x8). A null group leaves the name null,
        // the total at 0 and the home count at 0.
        if ((dirtyFlags & 0xaL) != 0) {
            if (tourGroup != null) {
                tourGroupHomes = tourGroup.getHouses();
                tourGroupTotalTours = tourGroup.getToursCount();
                tourGroupName = tourGroup.getName();
            }

            if (tourGroupHomes != null) {
                tourGroupHomesSize = tourGroupHomes.size();
            }
            // Formatted even when there is no group, giving the total_tours text with 0.
            totalToursString = tourCountText.getResources()
                    .getString(R.string.total_tours, tourGroupTotalTours);
            hasHomes = tourGroupHomesSize > 0;

            // the first home is only read when the group has homes
            if ((dirtyFlags & 0xaL) != 0) {
                // Chooses which first-home values are needed. For a group with 3 houses, hasHomes
                // is true and 0x20 (address) and 0x80 (city and state) are set. With 0 houses,
                // 0x10 and 0x40 are set instead, and no later block tests those bits.
                if (hasHomes) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // 0xc is team counters (0x4) or full invalidation (0x8). With null counters all four
        // numbers stay 0, and the reviews text is formatted with 0.
        if ((dirtyFlags & 0xcL) != 0) {
            if (teamCounters != null) {
                likes = teamCounters.getLikeValue();
                dislikes = teamCounters.getDislikeValue();
                totalRatings = teamCounters.getTotalValue();
                maybes = teamCounters.getMaybeValue();
            }

            reviewsString = reviewsText.getResources()
                    .getString(R.string.based_on_individual_reviews, totalRatings);
        }

        // 0xa0 is only set when hasHomes is true in this same pass, so next() below never runs on
        // an empty house list.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (tourGroupHomes != null) {
                homesIterator = tourGroupHomes.iterator();
            }

            if (homesIterator != null) {
                firstHome = homesIterator.next();
            }

            if ((dirtyFlags & 0x20L) != 0) {
                if (firstHome != null) {
                    firstHomeAddress = firstHome.getAddress();
                }
            }

            if ((dirtyFlags & 0x80L) != 0) {
                String firstHomeState = null;
                String firstHomeCity = null;
                if (firstHome != null) {
                    firstHomeState = firstHome.getState();
                    firstHomeCity = firstHome.getCity();
                }

                // Formatted with city then state into city_state_placeholder. If the first house
                // is null, both arguments are null.
                cityStateString = cityStateText.getResources()
                        .getString(R.string.city_state_placeholder, firstHomeCity, firstHomeState);
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // A group without houses shows empty address and city-state text. This clears text
            // left over from a group that had houses.
            firstHomeAddress = hasHomes ? firstHomeAddress : "";
            cityStateString = hasHomes ? cityStateString : "";
        }

        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityStateText, cityStateString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tourCountText, totalToursString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tourNameText, firstHomeAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameText, tourGroupName);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Mapping as written: statisticOne shows dislikes, statisticTwo likes, statisticThree
            // maybes and statisticFour the total.
            this.statisticOne.setNumber(dislikes);
            this.statisticTwo.setNumber(likes);
            this.statisticThree.setNumber(maybes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reviewsText, reviewsString);
            this.statisticFour.setNumber(totalRatings);
        }
        // Runs on every pass, whatever the bits, so pending work in the notification layout is
        // flushed along with this binding's.
        this.includedNotification.executePendingBindings();
    }

    public static FragmentToursBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry the fragment_tours layout tag.
        if (!"layout/fragment_tours_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentToursBinding(bindingComponent, view);
    }
}
