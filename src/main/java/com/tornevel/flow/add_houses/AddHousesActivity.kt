/*
 * Lets the user search a paged list of houses, check one or several, and then either add them to a
 * team through the presenter or return their ids to the caller. Search text flows through an Rx
 * pipeline into the presenter's query, and the Paginate library drives paging by bumping the
 * presenter's page. The presenter calls back into showHouses, which appends results, and into
 * showHouse, which updates selectedHouses and the menu title. The TEAM_ID extra chooses between
 * adding to a team and returning a result, and IS_SINGLE_CHOICE chooses between one selection and
 * many.
 */
package com.tornevel.flow.add_houses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.base.BasePresenter
import com.tornevel.data.model.House
import com.tornevel.databinding.ActivityAddHousesBinding
import com.jakewharton.rxbinding.widget.RxTextView
import com.paginate.Paginate
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import rx.Subscription

class AddHousesActivity : BaseActivity<BasePresenter, ActivityAddHousesBinding>(), AddHousesView {

    override val presenter: BasePresenter
        get() = presenterImpl
    override fun getContext(): Context = activity
    val activity: AddHousesActivity
        get() = this@AddHousesActivity
    protected val presenterImpl: AddHousesPresenter2 = AddHousesPresenter2()
    override fun getLayoutResourceId(): Int = R.layout.activity_add_houses

    private val housesAdapter: HousesAdapter = HousesAdapter()

    /**
     * Falls back to AppConstants.NO_ID when the extra is absent, which makes the add action return
     * ids instead of calling the presenter.
     */
    private val teamIdExtra: Long by lazy { intent.getLongExtra("TEAM_ID", AppConstants.NO_ID) }
    private val isSingleChoice: Boolean by lazy { intent.getBooleanExtra("IS_SINGLE_CHOICE", false) }

    //holds selected houses
    private val selectedHouses = ArrayList<House>()

    /**
     * Kept so onDestroy can unsubscribe the text-change stream before the views go away.
     */
    private var searchSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_close_dark)
        }

        // Every keystroke toggles the clear icon and empties the list at once, but only text that
        // stays unchanged for one second reaches the presenter; typing "ab" quickly clears the
        // list twice yet sends just "ab".
        searchSubscription = RxTextView.textChanges(binding.etSearch)
                .doOnNext { s -> toggleClearButton(s) }
                .map { it.toString() }
                .doOnNext { housesAdapter.setHouses(null) }
                .debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { query -> presenterImpl.query = query }
        setupRecycler()

        // Resetting the text also emits a change into the search pipeline, which hides the clear
        // icon and empties the list.
        binding.ivClear.setOnClickListener { view: View ->
            presenterImpl.query = ""
            binding.etSearch.setText("")
        }
        // Returning false leaves the touch to the list, so scrolling still works while the
        // keyboard is hidden.
        binding.rvHouses.setOnTouchListener { view, motionEvent ->
            hideKeyboard()
            false
        }
        presenterImpl.loadTeam()

    }

    override fun onDestroy() {
        searchSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun showEmptyState() {
        housesAdapter.setTeam(presenterImpl.getTeam())
    }

    /**
     * Appends the new page to what the adapter already holds, so a fresh search relies on the
     * pipeline having emptied the adapter first.
     */
    override fun showHouses(houses: List<House>) {
        val resultHouses = ArrayList<House>()
        resultHouses.addAll(housesAdapter.getHouses() ?: emptyList())
        resultHouses.addAll(houses)
        //restore the checked state of houses that were already selected
        resultHouses.forEach { house ->
            selectedHouses.find { it.id == house.id }?.let { house.checked = it.checked }
        }
        housesAdapter.setHouses(resultHouses)
    }

    private fun setupRecycler() {
        binding.rvHouses.layoutManager = LinearLayoutManager(this)
        binding.rvHouses.adapter = housesAdapter
        housesAdapter.setPresenter(presenterImpl)

        // Requests the next page when the user scrolls within 4 items of the end, unless the
        // presenter is loading or its last page came back short; no loading row is shown.
        Paginate.with(binding.rvHouses, object : Paginate.Callbacks {
            override fun onLoadMore() {
                presenterImpl.page++
            }

            override fun isLoading(): Boolean {
                return presenterImpl.isLoading()
            }

            override fun hasLoadedAllItems(): Boolean {
                return presenterImpl.isNotFullPage()
            }
        }).addLoadingListItem(false).setLoadingTriggerThreshold(4).build()
    }

    private fun toggleClearButton(s: CharSequence) {
        if (TextUtils.isEmpty(s)) {
            binding.ivClear.visibility = View.GONE
        } else {
            binding.ivClear.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.add_houses_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val itemAdd = menu?.findItem(R.id.action_add_houses)
        // The title shows the selection count and is rebuilt by invalidateOptionsMenu in
        // showHouse.
        itemAdd?.title = getString(R.string.menu_add_houses, selectedHouses.size)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_houses -> {
                // Only checked houses count, and a null id becomes 0L; an empty result leaves the
                // menu event unhandled.
                val housesIds = selectedHouses.filter { it.checked }
                        .map { it.id ?: 0L }

                if (housesIds.isEmpty()) return false

                // With a team id the presenter adds the houses to that team; without one, the ids
                // go back to the calling screen.
                if (teamId != AppConstants.NO_ID) {
                    presenterImpl.addHousesToTeam(teamId, housesIds)
                } else {
                    submitHouses(housesIds)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun submitHouses(housesIds: List<Long>) {
        // In single-choice mode only the first checked house's editable flag is read; if it is
        // true, a message is shown and nothing is returned.
        if (!isSingleChoice) {
            //just return result
            returnResult(housesIds)
        } else {
            //validate for Single House Selection
            val isEditable = selectedHouses.filter { it.checked }
                    ?.map { it.editable }
                    ?.firstOrNull() ?: false
            if (isEditable) {
                //this house already added to team
                showMessageRes(R.string.this_house_already_exist_in_team)
            } else {
                returnResult(housesIds)
            }
        }
    }

    private fun returnResult(objects: List<Long>) {
        val data = Intent()
        // The caller reads the ids as a long array under HOUSES_IDS_KEY.
        data.putExtra("HOUSES_IDS_KEY", objects.toLongArray())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun getTeamId(): Long = teamIdExtra

    override fun showHouse(house: House, checked: Boolean) {
        // In single-choice mode a check first unchecks every other row and empties the list, so
        // selectedHouses then holds at most one house; unchecking removes every entry with the
        // same id.
        if (isSingleChoice && checked) {
            housesAdapter.uncheckOtherHouses(house)
            selectedHouses.clear()
        }
        if (checked) {
            selectedHouses.add(house)
        } else {
            selectedHouses.removeAll { it.id == house.id }
        }
        // Rebuilds the menu so onPrepareOptionsMenu refreshes the selection count in the title.
        invalidateOptionsMenu()
    }

    override fun hideLoading() {
        finish()
    }

    companion object AddHousesIntents
}
