/*
 * Shows the signed-in user's teams or houses in one RecyclerView, swapping the adapter attached to
 * it and presenter.isTeamsSectionSelected when a drawer item is picked. The presenter reports back
 * through showTeams, showHouses, showCounters and showUser. The two list callbacks append to the
 * adapters and emit into two subjects; after a debounce these update the empty-search label and
 * the tutorial overlay. Refresh, paging, search and section changes act by writing presenter.page
 * or presenter.searchQuery. The nested classes are small listeners that hold the activity and
 * forward to its private members.
 */
package com.tornevel.flow.teams.dashboard

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.MenuItemCompat
import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.view.menu.MenuBuilder
import android.support.v7.view.menu.MenuPopupHelper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.iid.FirebaseInstanceId
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.api.request.PushTokenRequest
import com.tornevel.base.BaseActivity
import com.tornevel.data.model.House
import com.tornevel.data.model.Invitation
import com.tornevel.data.model.Team
import com.tornevel.data.model.TeamType
import com.tornevel.data.model.UserType
import com.tornevel.databinding.TeamsDashboardBinding
import com.tornevel.flow.add_houses.AddHousesIntents
import com.tornevel.flow.amenities.AddAmenitiesIntentBuilder
import com.tornevel.flow.auth.AuthIntents
import com.tornevel.flow.homes.HomeDetailsActivity
import com.tornevel.flow.profile.UserProfileActivity
import com.tornevel.flow.teams.archive.ArchiveDialogFragment
import com.tornevel.flow.teams.creation.CreateTeamIntentFactory
import com.tornevel.flow.teams.dashboard.tutorial.TutorialFragmentFactory
import com.tornevel.flow.teams.dashboard.tutorial.TutorialPagerAdapter
import com.tornevel.flow.teams.invites.InviteActivity
import com.tornevel.flow.teams.team_settings.buyers_settings.BuyersTeamSettingsActivity
import com.tornevel.flow.teams.team_settings.sellers_settings.SellersTeamSettingsActivity
import com.tornevel.openUrl
import com.tornevel.image.CircleTransform
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView
import com.paginate.Paginate
import com.squareup.picasso.Picasso
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

/**
 * Drawer host that switches one list between teams and houses. Paging, search and empty-state
 * tutorials follow the section selected through presenter.isTeamsSectionSelected.
 */
class TeamsDashboardActivity : BaseActivity<TeamsDashboardPresenter, TeamsDashboardBinding>(), DashboardView {

    /**
     * Debounce window for searchSubject: several pages arriving within 200 ms lead to a single
     * empty-search check.
     */
    companion object {
        const val SEARCH_QUERY_ANIMATION_DELAY: Long = 200L
    }

    /**
     * Emits once after each page of teams or houses is shown; its consumer re-evaluates the "no
     * search results" label.
     */
    private val searchSubject = PublishSubject.create<Unit>()
    /**
     * Emits null after each page. After a 300 ms debounce it is mapped by EmptyStateFilter to a
     * Boolean that drives the tutorial overlay.
     */
    private val emptyStateSubject = PublishSubject.create<Void>()
    /**
     * Holds the two subject subscriptions made in onCreate so that onDestroy can end them
     * together.
     */
    private val subjectSubscriptions = CompositeSubscription()

    override val presenter = TeamsDashboardPresenter()
    private val layoutId = R.layout.activity_teams_dashboard
    /**
     * Both adapters keep their data for the activity's lifetime, but only one is attached to the
     * RecyclerView at a time.
     */
    private val teamsAdapter = TeamsAdapter()
    private val housesAdapter = HouseListAdapter()

    private lateinit var toggle: ActionBarDrawerToggle

    /**
     * True until the first page arrives after creation or a section switch. That arrival
     * invalidates the options menu once, so search is enabled or disabled to match the freshly
     * loaded items.
     */
    private var menuPending = true

    /**
     * Read by onResume to decide whether to reset paging and reload counters. The startActivity
     * override clears it, and only the profile and create-team paths set it back to true after
     * launching.
     */
    private var refreshOnResume = true

    /**
     * Shown in the avatar view while Picasso loads the user's picture. It is lazy because
     * resources are only read on first use.
     */
    private val userPlaceholderDrawable: Drawable? by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_members_placeholder, null) }

    private val layoutManager by lazy { LinearLayoutManager(this) }

    override fun getLayoutResourceId() = layoutId

    fun getActivityContext() = this

    /**
     * The view's context is the activity itself.
     */
    override fun getContext(): Context = getActivityContext()

    /**
     * finishAffinity removes this task's activities first, so Back from the auth screen cannot
     * return to the dashboard.
     */
    override fun openStartScreen() {
        finishAffinity()
        startActivity(AuthIntents.intentFor(this))
    }

    /**
     * Order matters here: labels are zeroed, and the toolbar is installed before the drawer toggle
     * is bound to it. Listeners, paging and the subject pipelines are wired before any presenter
     * result can arrive through them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // currentUser is usually not loaded yet at this point, so the houses label falls to the
        // "my homes" wording with 0. showCounters corrects it later.
        resetCounters()
        binding.setGuest(false)
        setSupportActionBar(binding.toolbar)

        presenter.fetchRooms()

        // The push token is sent only when Firebase already has one; a null token skips the
        // update.
        val token = FirebaseInstanceId.getInstance().token
        token?.let { presenter.updateDevice(PushTokenRequest(it)) }

        // DrawerToggle also reloads the counters each time the drawer opens.
        toggle = DrawerToggle(this, this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        housesAdapter.longClickListener = HouseMenuOpener(this)
        housesAdapter.houseClickListener = HouseClickOpener(this)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The list starts on the teams adapter. NavigationItemListener swaps it for housesAdapter
        // when the houses item is chosen.
        binding.recyclerView.adapter = teamsAdapter

        teamsAdapter.presenter = presenter
        teamsAdapter.teamListener = TeamMenuOpener(this)

        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        // Paginate calls TeamsPagingCallbacks.onLoadMore when the list is within 4 items of its
        // end. It does so only while isLoading and hasLoadedAllItems both return false.
        Paginate.with(binding.recyclerView, TeamsPagingCallbacks(this)).setLoadingTriggerThreshold(4).build()

        subjectSubscriptions.add(searchSubject.observeOn(AndroidSchedulers.mainThread())
                .debounce(SEARCH_QUERY_ANIMATION_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(SearchSubjectConsumer(this)))

        // The debounce has no scheduler argument, so RxJava's default computation scheduler times
        // it. The Boolean from EmptyStateFilter goes to updateTutorialVisibility.
        subjectSubscriptions.add(emptyStateSubject.debounce(300, TimeUnit.MILLISECONDS).map(EmptyStateFilter(this)).subscribe(BooleanRefreshConsumer(this)))

        binding.btnSignOut.setOnClickListener(LogoutClickListener(this))

        // The binding's handler receives drawer item selections for teams, houses and contact us.
        binding.setHandler(NavigationItemListener(this))
    }

    override fun onDestroy() {
        // Unsubscribing before super stops the debounced subjects from reaching the binding after
        // destruction.
        subjectSubscriptions.unsubscribe()
        super.onDestroy()
    }

    /**
     * Yes runs LogoutConfirmListener; Cancel uses the shared no-op listener, so the dialog just
     * closes.
     */
    private fun showLogoutDialog() {
        AlertDialog.Builder(this).setTitle(R.string.logout).setMessage(R.string.logout_message).setPositiveButton(R.string.yes, LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, NoOpDialogListener.instance).show()
    }

    private fun openHomeDetails(house: House) {
        // A house with a null id is ignored, and no screen opens.
        house.id?.let { startActivity(HomeDetailsActivity.intentFor(this, it)) }
    }

    private fun showHouseMenu(view: View, house: House) {
        val popup = PopupMenu(this, view)
        popup.inflate(R.menu.houses_popup)
        popup.setOnMenuItemClickListener(HouseMenuClickListener(this, house))
        popup.show()
    }

    override fun onHouseArchived(house: House) {
        // Removes the house from the adapter only; no reload is requested.
        housesAdapter.removeHouse(house)
    }

    /**
     * The items come from the contact_us_items string array, shown centred by ContactUsAdapter
     * under a bold, centred custom title.
     */
    private fun showContactUsDialog() {
        val data = resources.getStringArray(R.array.contact_us_items)
        val adapter = ContactUsAdapter(this, data, this, android.R.layout.simple_list_item_1, data)

        AlertDialog.Builder(this).apply {
            setAdapter(adapter, ContactUsDialogClickListener(this@TeamsDashboardActivity, adapter, data))
            // Inflated with a null root because the dialog has no parent view for the title yet.
            val leaveText = LayoutInflater.from(this.context).inflate(android.R.layout.select_dialog_item, null) as TextView
            leaveText.gravity = Gravity.CENTER
            leaveText.setText(R.string.str_report_a_problem)
            leaveText.setTextColor(ContextCompat.getColor(this.context, R.color.sign_up_link_color))
            leaveText.setTypeface(null, Typeface.BOLD)
            setCustomTitle(leaveText)
        }.show()
    }

    private fun sendContactEmail(subj: String) {
        // The body embeds the current user's id, which is null if the user has not loaded.
        val message = getString(R.string.str_contact_us_message_body, presenter.currentUser?.id)
        // ACTION_SENDTO with a mailto-style Uri built from AppConstants, wrapped in a chooser.
        // startActivity here also clears refreshOnResume.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(AppConstants.emailScheme, AppConstants.supportEmail,
                null)).apply {
            putExtra(Intent.EXTRA_SUBJECT, subj)
            putExtra(Intent.EXTRA_TEXT, message)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.send)))
    }

    /**
     * The user is reloaded on every resume. Paging and counters are reset only when
     * refreshOnResume is set. For example, after returning from HomeDetailsActivity the flag is
     * false, so the list keeps its loaded pages.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadCurrentUser()

        if (refreshOnResume) {
            presenter.page = 1
            presenter.loadCounter()
        }
    }


    /**
     * Customers get one tutorial page with the indicator flag on. Every other user type gets four
     * pages with the indicator off.
     */
    private fun setUpTeamsTutorial() {
        val pages: ArrayList<Fragment> = arrayListOf()
        if (presenter.currentUser?.userType == UserType.CUSTOMER.value) {
            binding.setShowIndicator(true)
            pages.add(TutorialFragmentFactory.createFragment(R.drawable.team_2, getString(R.string.tutorial_customer)))
        } else {
            binding.setShowIndicator(false)
            pages.add(TutorialFragmentFactory.createFragment(R.drawable.ic_img_state_4, getString(R.string.tutorial_part_creation)))
            pages.add(TutorialFragmentFactory.createFragment(R.drawable.img_state_3, getString(R.string.team_tutorial_part_seller)))
            pages.add(TutorialFragmentFactory.createFragment(R.drawable.ic_img_state_2, getString(R.string.team_tutorial_part_buyer)))
            pages.add(TutorialFragmentFactory.createFragment(R.drawable.team, getString(R.string.team_tutorial_part_teams)))
        }


        if (supportFragmentManager?.fragments?.isNotEmpty() == true) {
            // TeamsTutorialFilter accepts every fragment, so removeAll removes each fragment from
            // that list before the new pager adapter is set.
            supportFragmentManager.fragments.removeAll(TeamsTutorialFilter.instance)
        }

        with(binding) {
            // The indicator restarts at page 0 and its count matches the number of pages just
            // built. Sign-out is hidden in the teams tutorial.
            viewPager.adapter = TutorialPagerAdapter(supportFragmentManager, pages)
            pageIndicator.setSelection(0)
            pageIndicator.setCount(pages.size)
            setShowSignOut(false)
        }
    }

    /**
     * Agents get three listing tutorial pages. Other users get none, and setGuest(false) hides the
     * tutorial overlay instead.
     */
    private fun setUpListingTutorial() {
        val pages: ArrayList<Fragment> = arrayListOf()
        if (presenter.currentUser?.userType == UserType.AGENT.value) {
            binding.setShowIndicator(false)
            pages.add(TutorialFragmentFactory.createFragment(R.drawable.ic_img_state_4, getString(R.string.tutorial_listing_part1)))
            pages.add(TutorialFragmentFactory.createFragment(R.drawable.img_zero_state_userpic, getString(R.string.tutorial_listings_part2)))
            // The third page uses a full layout resource rather than an image, so named arguments
            // select that factory variant.
            pages.add(TutorialFragmentFactory.createFragment(layoutRes = R.layout.fragment_listing_tutorial_part_3, text = getString(R.string.tutorial_listing_part3)))
        } else {
            binding.setGuest(false)
        }


        if (supportFragmentManager?.fragments?.isNotEmpty() == true) {
            supportFragmentManager.fragments.removeAll(ListingTutorialFilter.instance)
        }

        with(binding) {
            viewPager.adapter = TutorialPagerAdapter(supportFragmentManager, pages)
            pageIndicator.setSelection(0)
            pageIndicator.setCount(pages.size)
            // Unlike the teams tutorial, the listing tutorial shows the sign-out button.
            setShowSignOut(true)
        }
    }

    override fun onInvitationsChanged() {
    }

    override fun onInvitationAccepted(invitation: Invitation) {
    }

    /**
     * For example, counters with teams = 5 and houses = 2 for an agent give the "my teams" label
     * with 5 and the "my listings" label with 2.
     */
    override fun showCounters() {
        // Missing counters show a count of 0 rather than failing.
        val teamsCount = presenter.counters?.teams ?: 0
        binding.setTeamsTitle(getString(R.string.nav_menu_item_my_teams, teamsCount))
        val homesCount = presenter.counters?.houses ?: 0
        if (presenter.currentUser?.userType == UserType.AGENT.value) {
            binding.setHousesTitle(getString(R.string.nav_menu_item_my_listings, homesCount))
        } else {
            binding.setHousesTitle(getString(R.string.nav_menu_item_my_homes, homesCount))
        }
    }

    override fun showError() {
        showErrorRes(R.string.base_error)
    }

    /**
     * Called from onCreate before any counters load. Both labels show 0, and the user type chooses
     * the listings or homes wording.
     */
    fun resetCounters() {
        binding.setTeamsTitle(getString(R.string.nav_menu_item_my_teams, 0))
        if (presenter.currentUser?.userType == UserType.AGENT.value) {
            binding.setHousesTitle(getString(R.string.nav_menu_item_my_listings, 0))
        } else {
            binding.setHousesTitle(getString(R.string.nav_menu_item_my_homes, 0))
        }
    }

    /**
     * The menu is shown through MenuPopupHelper instead of popup.show(). Item clicks still go to
     * the listener set on the popup.
     */
    private fun showBuyersTeamMenu(view: View, team: Team) {
        val popup = PopupMenu(this, view)
        popup.inflate(R.menu.teams_popup_buyers)
        popup.setOnMenuItemClickListener(BuyersTeamMenuClickListener(this, team, view))
        val pop = MenuPopupHelper(this, popup.menu as MenuBuilder, view)
        pop.setForceShowIcon(true) //to show icons on popup menu
        pop.show()
    }

    /**
     * Sellers teams open SellersTeamSettingsActivity; every other team opens the buyers settings
     * screen.
     */
    private fun openTeamSettings(team: Team) {
        if (team.isSellers()) {
            startActivity(SellersTeamSettingsActivity.newIntent(this, team.teamId))
        } else {
            startActivity(BuyersTeamSettingsActivity.createIntent(this, team.teamId))
        }
    }

    /**
     * Shown with the platform fragmentManager. Confirming calls presenter.archiveTeam, and the
     * list changes only when onTeamArchived is called back.
     */
    private fun showArchiveTeamDialog(team: Team) {
        ArchiveDialogFragment.newInstance()
                .apply { confirmAction = ArchiveConfirmAction(this@TeamsDashboardActivity, team) }
                .show(fragmentManager, "Tag")
    }

    /**
     * The same as the buyers menu, but with the sellers menu resource and its click listener.
     */
    private fun showSellersTeamMenu(view: View, team: Team) {
        val popup = PopupMenu(this, view)
        popup.inflate(R.menu.teams_popup_sellers)
        popup.setOnMenuItemClickListener(SellersTeamMenuClickListener(this, team, view))
        val pop = MenuPopupHelper(this, (popup.menu as MenuBuilder), view)
        pop.setForceShowIcon(true) //to show icons on popup menu
        pop.show()
    }

    /**
     * startActivity clears refreshOnResume, so the flag must be set after it. Returning from the
     * profile then resets paging and reloads counters.
     */
    fun onUserPhotoClick(view: View) {
        startActivity(UserProfileActivity.createIntent(this))
        refreshOnResume = true
    }

    fun onCloseDrawerClick(view: View) {
        closeDrawer()
    }

    /**
     * Back closes an open drawer first and leaves the activity only when the drawer is closed.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.START)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.teams_dashboard, menu)
        // Each call subscribes to the search view of the menu just inflated.
        setUpSearch(menu)
        return true
    }

    /**
     * The pipeline maps the text to a String and drops it if it equals the current query. It then
     * stores the text as presenter.searchQuery and resets page to 1. For example, typing "ab"
     * after "a" sets searchQuery to "ab" and page to 1; re-emitting "ab" is filtered out.
     */
    private fun setUpSearch(menu: Menu) {
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Cast as nullable: without an action view, the searchable info, the subscription and the
        // close icon are all skipped.
        val searchView = MenuItemCompat.getActionView(menu.findItem(R.id.action_search)) as SearchView?

        searchView?.apply { setSearchableInfo(searchManager.getSearchableInfo(componentName)) }

        searchView?.apply {
            RxSearchView.queryTextChanges(this)
                    .map(SearchTextMapper.instance)
                    .filter(SearchQueryFilter(this@TeamsDashboardActivity))
                    .doOnNext(SearchQueryConsumer(this@TeamsDashboardActivity))
                    .subscribe(SearchSubmitConsumer(this@TeamsDashboardActivity))
        }

        (searchView?.findViewById(R.id.search_close_btn) as ImageView?)?.setImageResource(R.drawable.text_field_delete)
    }

    override fun showInvitations() {
        // Invitations are handed to the teams adapter. They also count toward the empty-search and
        // tutorial checks.
        teamsAdapter.invitations = presenter.invitations
    }

    /**
     * Page 1 replaces the list, and any later page appends. For example, page 3 adds its teams
     * after those from pages 1 and 2. The refresh spinner stops here.
     */
    override fun showTeams(teams: List<Team>) {
        binding.swipeRefresh.isRefreshing = false
        if (presenter.page == 1) teamsAdapter.clearTeams()

        teamsAdapter.addTeams(teams)
        searchSubject.onNext(Unit)
        emptyStateSubject.onNext(null)

        // The menu is invalidated only for the first page after creation or a section switch, so
        // search enablement is recomputed once per section load.
        if (menuPending) {
            invalidateOptionsMenu()
        }
        menuPending = false
    }

    override fun showHouses(houses: List<House>) {
        // Mirrors showTeams: page 1 clears the houses before appending, and later pages only
        // append.
        if (presenter.page == 1) housesAdapter.clearHouses()

        binding.swipeRefresh.isRefreshing = false

        housesAdapter.addHouses(houses)

        searchSubject.onNext(Unit)
        emptyStateSubject.onNext(null)
        if (menuPending) {
            invalidateOptionsMenu()
        }
        menuPending = false
    }

    /**
     * Only the selected section's adapter is checked, so data in the hidden section does not
     * affect the label.
     */
    private fun updateEmptySearchState() {
        if (presenter.isTeamsSectionSelected) updateTeamsEmptySearch() else updateHousesEmptySearch()
    }

    private fun updateTeamsEmptySearch() {
        // Null invitations count as empty. For example, query "x" with 0 teams and null
        // invitations shows the label, while query "" never does.
        if (presenter.searchQuery.isNotEmpty() && teamsAdapter.teams.isEmpty() && (teamsAdapter.invitations?.isEmpty() ?: true)) {
            binding.tvSearchResultEmpty.visibility = View.VISIBLE
        } else {
            binding.tvSearchResultEmpty.visibility = View.GONE
        }
    }

    private fun updateHousesEmptySearch() {
        // The label shows only when a query is active and the houses adapter holds nothing.
        if (presenter.searchQuery.isNotEmpty() && housesAdapter.houses.isEmpty()) {
            binding.tvSearchResultEmpty.visibility = View.VISIBLE
        } else {
            binding.tvSearchResultEmpty.visibility = View.GONE
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The create item is made visible only for agents in the teams section. Nothing here hides
        // it, so otherwise its visibility comes from the menu resource.
        if (presenter.currentUser?.userType == UserType.AGENT.value && presenter.isTeamsSectionSelected) {
            if (menu != null) {
                menu.findItem(R.id.action_create)?.let { it.setVisible(true) }
            }
        }
        // Search is enabled only while the current section's adapter has items. For example, the
        // houses section with 0 houses disables it.
        menu?.findItem(R.id.action_search)?.let { it.isEnabled = if (presenter.isTeamsSectionSelected) teamsAdapter.teams.isNotEmpty() else housesAdapter.houses.isNotEmpty() }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun showUser() {
        // The user type decides whether the create item appears, so the menu is rebuilt once the
        // user arrives.
        invalidateOptionsMenu()

        if (presenter.isTeamsSectionSelected) setUpTeamsTutorial() else setUpListingTutorial()

        binding.setUser(presenter.currentUser)
        housesAdapter.currentUser = presenter.currentUser
        // The avatar is loaded only when the user has an avatar URL. It is cropped to a circle,
        // with the placeholder shown until then.
        presenter.currentUser?.avatar?.url?.let {
            Picasso
                    .with(this)
                    .load(it)
                    .placeholder(userPlaceholderDrawable)
                    .transform(CircleTransform())
                    .into(binding.ivPhoto)
        }
    }

    /**
     * Receives EmptyStateFilter's result through BooleanRefreshConsumer. For example, a non-agent
     * in the houses section with an empty state gets setGuest(false).
     */
    fun updateTutorialVisibility(state: Boolean) {
        with(binding) {
            // isTeamsSectionSelected is true while the teams section is selected, as set by
            // NavigationItemListener. The tutorial shows when the state is empty and the user is
            // an agent or is in the teams section.
            setGuest(state && (presenter.currentUser?.userType == UserType.AGENT.value || presenter.isTeamsSectionSelected))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // refreshOnResume is set after startActivity cleared it, so returning from team
            // creation reloads page 1 and the counters.
            R.id.action_create -> {
                startActivity(CreateTeamIntentFactory.createIntent(this))
                refreshOnResume = true
            }
        }
        // Every item, including create, still goes to super, and its result is returned.
        return super.onOptionsItemSelected(item)
    }


    override fun onTeamArchived(teamId: Long) {
        // Removes every team with that id locally, then redraws the whole list.
        teamsAdapter.teams.removeAll { it.teamId == teamId }
        teamsAdapter.notifyDataSetChanged()
    }

    override fun openAmenities(houseId: Long) {
        startActivity(AddAmenitiesIntentBuilder().createIntent(this, houseId))
    }

    /**
     * Every launch made through this activity, including those from nested listeners and the email
     * chooser, suppresses the next resume refresh. Callers that want a refresh set the flag again
     * afterwards.
     */
    override fun startActivity(intent: Intent) {
        refreshOnResume = false
        super.startActivity(intent)
    }

    class SearchSubjectConsumer(private val activity: TeamsDashboardActivity) : Action1<Unit> {
        override fun call(t: Unit?) {
            activity.updateEmptySearchState()
        }

    }

    /**
     * onLoadMore only increments presenter.page. The "all loaded" check follows the selected
     * section.
     */
    class TeamsPagingCallbacks(private val activity: TeamsDashboardActivity) : Paginate.Callbacks {

        override fun onLoadMore() {
            activity.presenter.page += 1
        }

        override fun isLoading(): Boolean {
            return activity.presenter.isLoading
        }

        override fun hasLoadedAllItems() = if (activity.presenter.isTeamsSectionSelected) activity.presenter.hasLoadedAllTeams() else activity.presenter.hasLoadedAllHouses()
    }

    class TeamMenuOpener(private val activity: TeamsDashboardActivity) : TeamOptionsListener {
        /**
         * Teams whose type equals the BUYERS value get the buyers menu; any other type gets the
         * sellers menu.
         */
        override fun onOptionsClick(view: View, team: Team) = if (team.type == TeamType.BUYERS.value) {
            activity.showBuyersTeamMenu(view, team)
        } else activity.showSellersTeamMenu(view, team)
    }

    class HouseClickOpener(private val activity: TeamsDashboardActivity) : HouseSelectionListener {

        override fun onHouseSelected(house: House) {
            activity.openHomeDetails(house)
        }
    }

    class HouseMenuOpener(private val activity: TeamsDashboardActivity) : HouseOptionsListener {

        override fun onOptionsClick(view: View, house: House) {
            activity.showHouseMenu(view, house)
        }
    }

    class SearchSubmitConsumer(private val activity: TeamsDashboardActivity) : Action1<String> {

        /**
         * Runs after SearchQueryConsumer has stored the new text, because doOnNext runs before
         * subscribe, and then restarts paging at page 1.
         */
        override fun call(t: String?) {
            activity.presenter.page = 1
        }

    }

    class SwipeRefreshListener(private val activity: TeamsDashboardActivity) : SwipeRefreshLayout.OnRefreshListener {
        /**
         * Restarts paging; the spinner is stopped when showTeams or showHouses delivers the page.
         */
        override fun onRefresh() {
            activity.presenter.page = 1
        }

    }

    class DrawerToggle(private val activity: TeamsDashboardActivity, hostActivity: Activity, drawerLayout: DrawerLayout, toolbar: Toolbar, openDrawerContentDescRes: Int, closeDrawerContentDescRes: Int) : ActionBarDrawerToggle(hostActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes) {

        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)

            // Counters are reloaded on every drawer open, so the menu labels stay current.
            activity.presenter.loadCounter()
        }
    }

    class SearchQueryConsumer(private val activity: TeamsDashboardActivity) : Action1<String> {

        override fun call(t: String) {
            activity.presenter.searchQuery = t
        }
    }

    class SearchQueryFilter(private val activity: TeamsDashboardActivity) : Func1<String, Boolean> {

        /**
         * Passes text only when it differs from the stored query. For example, "abc" while
         * searchQuery is "abc" returns false.
         */
        override fun call(t: String): Boolean {
            return activity.presenter.searchQuery != t
        }
    }

    class SearchTextMapper private constructor() : Func1<CharSequence, String> {

        companion object {
            /**
             * Stateless, so one shared instance serves every search view.
             */
            val instance = SearchTextMapper()
        }

        override fun call(charSequence: CharSequence): String {
            return charSequence.toString()
        }
    }

    class ArchiveConfirmAction(private val activity: TeamsDashboardActivity, private val team: Team) : () -> Unit {

        override fun invoke() {
            // Only requests archiving; the list updates when the presenter calls onTeamArchived.
            activity.presenter.archiveTeam(team.teamId)
        }
    }

    class BooleanRefreshConsumer(private val activity: TeamsDashboardActivity) : Action1<Boolean> {

        override fun call(t: Boolean?) {
            // EmptyStateFilter always returns a non-null Boolean, so the value reaching here is
            // set.
            activity.updateTutorialVisibility(t!!)
        }

    }

    class EmptyStateFilter(private val activity: TeamsDashboardActivity) : Func1<Void, Boolean> {

        override fun call(t: Void?): Boolean {
            // True only when there are no invitations (null counts as none), no teams and no
            // houses, nothing is loading and the query is empty. Both adapters are checked
            // whatever the section. For example, 0 teams but 2 houses gives false.
            return ((activity.teamsAdapter.invitations?.isEmpty() ?: true) && activity.teamsAdapter.teams.isEmpty() && !activity.presenter.isLoading && TextUtils.isEmpty(activity.presenter.searchQuery) && activity.housesAdapter.houses.isEmpty())
        }

    }

    class TeamsTutorialFilter : (Fragment) -> Boolean {

        companion object {
            val instance = TeamsTutorialFilter()
        }

        /**
         * Accepts every fragment it is given.
         */
        override fun invoke(p1: Fragment): Boolean {
            return true
        }
    }

    class ListingTutorialFilter : (Fragment) -> Boolean {

        companion object {
            val instance = ListingTutorialFilter()
        }

        /**
         * Accepts every fragment it is given.
         */
        override fun invoke(p1: Fragment): Boolean {
            return true
        }

    }

    class HouseMenuClickListener(private val activity: TeamsDashboardActivity, private val house: House) : PopupMenu.OnMenuItemClickListener {

        override fun onMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_edit_home_details -> {
                    // A house with a null id falls back to AppConstants.defaultId.
                    activity.startActivity(AddAmenitiesIntentBuilder().createIntent(activity, house.id ?: AppConstants.defaultId))
                }
                R.id.action_view_web_listing -> {
                    // Web listing opens only when the house has an external link.
                    house.externalLink?.let { activity.openUrl(it) }
                }
                R.id.action_archive_home -> {
                    activity.presenter.archiveHouse(house)
                }
            }
            // Returns true for every item, so every click counts as handled.
            return true
        }
    }

    class ContactUsDialogClickListener(private val activity: TeamsDashboardActivity, private val adapter: TeamsDashboardActivity.ContactUsAdapter, private val data: Array<String>) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Choosing the item at index 3 sends nothing. Any other index uses that item's text as
            // the email subject.
            if (which != 3) {
                val subject = data[which]

                activity.sendContactEmail(subject)
            }
        }

    }

    class ContactUsAdapter(private val activity: TeamsDashboardActivity, private val data: Array<String>, context: Context, resource: Int, objects: Array<out Any?>) : ArrayAdapter<String>(context, resource, objects as Array<String>) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // ArrayAdapter's default row is reused and restyled, so convertView recycling still
            // works.
            val text = super.getView(position, convertView, parent) as TextView
            text.gravity = Gravity.CENTER
            // MATCH_PARENT, so each row spans the dialog and centred text is centred across
            // its full width.
            text.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // requestLayout applies the width change made to the existing layout params.
            text.requestLayout()
            text.setTextColor(ContextCompat.getColor(activity, R.color.menu_item_enable_text_color))
            return text
        }

    }

    class LogoutClickListener(private val activity: TeamsDashboardActivity) : View.OnClickListener {

        override fun onClick(view: View) {
            activity.showLogoutDialog()
        }

    }

    class NavigationItemListener(private val activity: TeamsDashboardActivity) : TabSelectionListener {

        /**
         * The drawer closes first for every item, including contact us.
         */
        override fun onTabSelected(itemId: Int) {
            activity.closeDrawer()
            when (itemId) {
                R.id.teams_item -> {
                    // menuPending makes the first page of the new section rebuild the menu.
                    activity.menuPending = true
                    activity.setTitle(R.string.str_my_teams)
                    activity.binding.recyclerView.adapter = activity.teamsAdapter
                    // The section flag is set before the page reset, so anything the page write
                    // triggers sees the new section.
                    activity.presenter.isTeamsSectionSelected = true
                    activity.presenter.page = 1
                    activity.invalidateOptionsMenu()
                    activity.setUpTeamsTutorial()
                    activity.binding.tvTutorialTitle.text = activity.getString(R.string.str_what_are_teams)
                    activity.binding.tvTutorialSubtitle.text = activity.getString(R.string.str_what_are_teams_answer)
                }
                R.id.houses_item -> {
                    activity.menuPending = true
                    // Agents see "My listings" as the title; other users see "All homes".
                    if (activity.presenter.currentUser?.userType == UserType.AGENT.value) {
                        activity.setTitle(R.string.str_my_listings)
                    } else {
                        activity.setTitle(R.string.str_all_homes)
                    }
                    activity.binding.recyclerView.adapter = activity.housesAdapter
                    activity.presenter.isTeamsSectionSelected = false
                    activity.presenter.page = 1
                    activity.binding.tvTutorialTitle.text = activity.getString(R.string.listing_tutorial_title)
                    activity.binding.tvTutorialSubtitle.text = activity.getString(R.string.tutorial_listing_subtitle)
                    activity.setUpListingTutorial()
                    activity.invalidateOptionsMenu()
                }
                // Opens the dialog without changing the section, adapter or paging.
                R.id.contact_us_item -> activity.showContactUsDialog()
            }
        }

    }

    private class NoOpDialogListener private constructor() : DialogInterface.OnClickListener {

        companion object {
            /**
             * Stateless; shared by every logout dialog as the Cancel action.
             */
            val instance = NoOpDialogListener()
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {

        }

    }

    class LogoutConfirmListener(private val activity: TeamsDashboardActivity) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Posted notifications are cleared before the presenter logs out.
            NotificationManagerCompat.from(activity).cancelAll()
            activity.presenter.logout()
        }

    }

    class BuyersTeamMenuClickListener(private val activity: TeamsDashboardActivity, private val team: Team, private val view: View) : PopupMenu.OnMenuItemClickListener {

        override fun onMenuItemClick(item: MenuItem): Boolean {
            // Settings, invite, add homes and archive are handled. Any other id falls to the empty
            // branch, yet the click is still reported as handled.
            when (item.itemId) {
                R.id.action_team_settings -> activity.openTeamSettings(team)
                R.id.action_invite_members -> activity.startActivity(InviteActivity.createIntent(activity, team.teamId))
                R.id.action_add_homes -> activity.startActivity(AddHousesIntents.buildIntent(activity, team.teamId))
                R.id.action_archive_team -> activity.showArchiveTeamDialog(team)
                else -> {

                }
            }
            return true
        }

    }

    class SellersTeamMenuClickListener(private val activity: TeamsDashboardActivity, private val team: Team, private val view: View) : PopupMenu.OnMenuItemClickListener {

        override fun onMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_team_settings -> activity.openTeamSettings(team)
                R.id.action_invite_members -> activity.startActivity(InviteActivity.createIntent(activity, team.teamId))
                R.id.action_archive_team -> activity.showArchiveTeamDialog(team)
                // Loads the team with its first house's id, or AppConstants.defaultId when the
                // team has no houses.
                R.id.action_edit_home -> activity.presenter.loadTeam(team.teamId, team.houses?.firstOrNull()?.id
                        ?: AppConstants.defaultId)
                else -> {

                }
            }
            return true
        }

    }

}
