/*
 * Binds a team-settings screen that shows six notification rows as included item bindings. It
 * switches the title, the section header and which preferences feed the rows on whether the view
 * model's team is a buyers team. Setters record dirty bits and request a rebind. executeBindings
 * snapshots the bits and derives the buyers flag and the preference objects. It pushes static
 * titles and channel flags to the rows only on the initial bind, pushes the per-team values when
 * the view model or the initial bind is dirty, and then runs each row's own pending bindings.
 * invalidateAll and hasPendingBindings also reach into all six rows, and a save click goes to the
 * presenter if one is set.
 */
package com.tornevel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.data.model.NotificationPreferences;
import com.tornevel.data.model.SettingsAttributes;
import com.tornevel.data.model.Team;
import com.tornevel.data.model.TeamType;
import com.tornevel.flow.teams.creation.CreateTeamPresenter;
import com.tornevel.flow.teams.creation.TeamCreationHandler;

public class FragmentCreationTeamSettingsBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray VIEWS;
    static {
        // The six included item layouts hang under slot 2, the llContent container, and land in
        // slots 5 to 10 as their own bindings.
        INCLUDES.setIncludes(2, 
            new String[] {"layout_creation_team_settings_item", "layout_creation_team_settings_item", "layout_creation_team_settings_item", "layout_creation_team_settings_item", "layout_creation_team_settings_item", "layout_creation_team_settings_item"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {R.layout.layout_creation_team_settings_item, R.layout.layout_creation_team_settings_item, R.layout.layout_creation_team_settings_item, R.layout.layout_creation_team_settings_item, R.layout.layout_creation_team_settings_item, R.layout.layout_creation_team_settings_item});
        VIEWS = new SparseIntArray();
        // Only the scroll view is found by id, at slot 11; slots 0 to 10 come from tags and
        // includes.
        VIEWS.put(R.id.nv, 11);
    }
    public final Button btnSave;
    private TeamCreationHandler mPresenter;
    private final RelativeLayout mboundView0;
    private final LinearLayout llContent;
    private final LayoutCreationTeamSettingsItemBinding mboundView10;
    private final LayoutCreationTeamSettingsItemBinding mboundView5;
    private final LayoutCreationTeamSettingsItemBinding mboundView6;
    private final LayoutCreationTeamSettingsItemBinding mboundView7;
    private final LayoutCreationTeamSettingsItemBinding mboundView8;
    private final LayoutCreationTeamSettingsItemBinding mboundView9;
    private final TextView tvSectionHeader;
    private CreateTeamPresenter mViewModel;
    public final NestedScrollView nv;
    public final TextView mboundView1;
    private final OnClickListener mSaveClickListener;
    // bit 0: presenter, bit 1: view model, bit 2: initial bind
    private long mDirtyFlags = -1L;

    public FragmentCreationTeamSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root into a 12-slot array; the included rows arrive as item bindings, which is
        // why slots 5 to 10 are cast without clearing tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS);
        this.btnSave = (Button) bindings[4];
        this.btnSave.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llContent = (LinearLayout) bindings[2];
        this.llContent.setTag(null);
        this.mboundView5 = (LayoutCreationTeamSettingsItemBinding) bindings[5];
        this.mboundView6 = (LayoutCreationTeamSettingsItemBinding) bindings[6];
        this.mboundView7 = (LayoutCreationTeamSettingsItemBinding) bindings[7];
        this.mboundView8 = (LayoutCreationTeamSettingsItemBinding) bindings[8];
        this.mboundView9 = (LayoutCreationTeamSettingsItemBinding) bindings[9];
        this.mboundView10 = (LayoutCreationTeamSettingsItemBinding) bindings[10];
        this.tvSectionHeader = (TextView) bindings[3];
        this.tvSectionHeader.setTag(null);
        this.nv = (NestedScrollView) bindings[11];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId on click, though the callback treats every id the same.
        mSaveClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates each row as well, so a full refresh reaches the rows' own views and not just
        // the values passed to them.
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still has work pending while any row does, even after its own flags are
        // cleared.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setPresenter((TeamCreationHandler) variable);
        }
        else if (36 == variableId) {
            setViewModel((CreateTeamPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(TeamCreationHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 1 falls in the 0x6 mask, so a new view model recomputes the team type, the title, the
     * header and all six rows' preferences.
     */
    public void setViewModel(CreateTeamPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamCreationHandler presenter = mPresenter;
        String title = null;
        int sectionHeaderVisibility = 0;
        SettingsAttributes settingsAttributes = null;
        NotificationPreferences sellerPreferences = null;
        CreateTeamPresenter viewModel = mViewModel;
        NotificationPreferences secondaryPreferences;
        boolean buyersTeam;
        float sectionHeaderPaddingTop;

        // Mask 0x6 is the view-model bit or the initial-bind bit; a presenter-only change skips
        // all of this and only runs the rows' pending bindings.
        if ((dirtyFlags & 0x6L) != 0) {
            String buyersType = TeamType.BUYERS.getValue();
            Team team;
            Team typedTeam;
            if (viewModel != null) {
                // The team is fetched twice, once for its settings and once for its type; both are
                // null without a view model.
                team = viewModel.getTeam();
                typedTeam = viewModel.getTeam();
            } else {
                typedTeam = null;
                team = null;
            }
            if (team != null) {
                settingsAttributes = team.getSettings();
            }
            String teamType = typedTeam != null ? typedTeam.getType() : null;
            if (settingsAttributes != null) {
                secondaryPreferences = settingsAttributes.getHomes();
            } else {
                secondaryPreferences = null;
            }
            // A null team type counts as buyers only if the BUYERS value is itself null; otherwise
            // a missing team or type is treated as sellers.
            buyersTeam = teamType == null ? buyersType == null : teamType.equals(buyersType);
            if (buyersTeam) {
                // For buyers, the 0x100 bit selects assessment preferences below; for sellers, the
                // 0x80 bit selects feedback preferences. The other bits are kept only on this
                // local copy.
                dirtyFlags = 0x400L | (0x10L | dirtyFlags | 0x40L | 0x100L);
            } else {
                dirtyFlags = 0x200L | (0x8L | dirtyFlags | 0x20L | 0x80L);
            }
            title = buyersTeam ? mboundView1.getResources().getString(R.string.str_creation_team_buyers_settings_title)
                    : mboundView1.getResources().getString(R.string.str_creation_team_sellers_settings_title);
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so for sellers the header hides but
            // keeps its space in the layout.
            sectionHeaderVisibility = buyersTeam ? 0 : 4;
            sectionHeaderPaddingTop = buyersTeam ? tvSectionHeader.getResources().getDimension(R.dimen.create_team_settings_sec_title_margin_top_buyers)
                    : tvSectionHeader.getResources().getDimension(R.dimen.create_team_settings_sec_title_margin_top_sellers);
        } else {
            settingsAttributes = null;
            buyersTeam = false;
            sectionHeaderPaddingTop = 0.0F;
            secondaryPreferences = null;
        }
        // Feedback is read only for a sellers team, where bit 0x80 was set above.
        if ((dirtyFlags & 0x80L) != 0 && settingsAttributes != null) {
            sellerPreferences = settingsAttributes.getFeedback();
        }
        NotificationPreferences primaryPreferences;
        // Assessment is read only for a buyers team; for sellers this stays null and is replaced
        // below.
        if ((dirtyFlags & 0x100L) != 0 && settingsAttributes != null) {
            primaryPreferences = settingsAttributes.getAssessment();
        } else {
            primaryPreferences = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, a sellers team takes primaryPreferences from getFeedback(), while a
            // buyers team keeps getAssessment(); either way, null settings give null.
            if (!buyersTeam) {
                primaryPreferences = sellerPreferences;
            }
        } else {
            primaryPreferences = null;
        }
        // Runs only on the initial bind. Rows 5 to 7 and rows 8 to 10 each get push, email and SMS
        // titles and channel flags, which never change afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSave.setOnClickListener(mSaveClickListener);
            this.mboundView5.setTitle(getRoot().getResources().getString(R.string.str_in_app_push_notifications));
            this.mboundView5.setIsPush(true);
            this.mboundView6.setTitle(getRoot().getResources().getString(R.string.str_email_notifications));
            this.mboundView6.setIsEmail(Boolean.valueOf(true));
            this.mboundView7.setTitle(getRoot().getResources().getString(R.string.str_sms_notifications));
            this.mboundView7.setIsSms(true);
            this.mboundView8.setTitle(getRoot().getResources().getString(R.string.str_in_app_push_notifications));
            this.mboundView8.setIsPush(true);
            this.mboundView9.setTitle(getRoot().getResources().getString(R.string.str_email_notifications));
            this.mboundView9.setIsEmail(Boolean.valueOf(true));
            this.mboundView10.setTitle(getRoot().getResources().getString(R.string.str_sms_notifications));
            this.mboundView10.setIsSms(true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Rows 5 to 7 share the assessment-or-feedback preferences, while rows 8 to 10 share
            // the homes preferences and also learn whether the team is buyers.
            this.mboundView5.setPreferences(primaryPreferences);
            this.mboundView6.setPreferences(primaryPreferences);
            this.mboundView7.setPreferences(primaryPreferences);
            this.mboundView8.setIsBuyersTeam(buyersTeam);
            this.mboundView8.setPreferences(secondaryPreferences);
            this.mboundView9.setIsBuyersTeam(buyersTeam);
            this.mboundView9.setPreferences(secondaryPreferences);
            this.mboundView10.setIsBuyersTeam(buyersTeam);
            this.mboundView10.setPreferences(secondaryPreferences);
            // The padding comes from one of the two dimension resources chosen by team type above.
            ViewBindingAdapter.setPaddingTop(this.tvSectionHeader, sectionHeaderPaddingTop);
            this.tvSectionHeader.setVisibility(sectionHeaderVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Setting values on a row only marks it dirty; executing each row here applies them in the
        // same pass, so the rows never lag behind the screen.
        mboundView5.executePendingBindings();
        mboundView6.executePendingBindings();
        mboundView7.executePendingBindings();
        mboundView8.executePendingBindings();
        mboundView9.executePendingBindings();
        mboundView10.executePendingBindings();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TeamCreationHandler presenter = mPresenter;
        // There is only one click source, so sourceId is not checked; with no presenter, the save
        // click does nothing.
        boolean presenterNull = (presenter) != (null);
        // presenter != null
        if (presenterNull) {
            presenter.onSaveSettingsClick();
        }
    }

    public static FragmentCreationTeamSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding fails fast with an exception when the root lacks this layout's tag string.
        if (!"layout/fragment_creation_team_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreationTeamSettingsBinding(bindingComponent, view);
    }
}
