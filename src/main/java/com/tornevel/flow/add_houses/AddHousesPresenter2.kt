/*
 * Presenter that searches houses page by page and adds the chosen ones to a team. Both
 * repositories are created in attachView from the view's context, so every load call needs a view
 * attached first. Setting query or page drives loadHouses, which stores the results, flips the
 * loading flag and toggles progress around the request. loadTeam caches the team, and
 * addHousesToTeam posts the selected ids. Errors are turned into messages by the house
 * repository's wrapError.
 */
package com.tornevel.flow.add_houses

import android.text.TextUtils
import com.tornevel.AppConstants
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.House
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.realm.TeamRepository
import kotlin.properties.Delegates

class AddHousesPresenter2 : BasePresenterImplementation<AddHousesView>(), AddHousesPresenter {

    companion object

    private lateinit var housesRepository: HouseRepository
    private lateinit var teamsRepository: TeamRepository

    private var loading: Boolean = false

    private var team: TeamDetails? = null
    private var houses: List<House> = ArrayList()

    // A new query restarts from the first page; a page change reloads the houses
    var query: String by Delegates.observable("") { _, _, _ -> page = 1 }
    /**
     * The observer fires on every assignment, even of the same value, so setting query to "ab"
     * sets page to 1 and reloads although page was already 1.
     */
    var page: Int by Delegates.observable(1) { _, _, _ -> loadHouses() }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        teamsRepository = TeamRepository(view.context)
        housesRepository = HouseRepository(view.context)
    }

    fun isNotFullPage(): Boolean = houses.size > 15 || houses.size < 15

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isLoading(): Boolean = loading

    fun onHousesLoaded(houses: List<House>) {
        this.houses = houses
    }

    fun setTeam(team: TeamDetails?) {
        this.team = team
    }

    fun getTeam(): TeamDetails? = team

    override fun loadTeam() {
        view?.let {
            val teamId = it.getTeamId()
            // Nothing is requested for NO_ID, so the team stays null.
            if (teamId != AppConstants.NO_ID) {
                addSubscription(teamsRepository.getTeam(teamId)
                        .doOnNext { setTeam(it) }
                        .subscribe({ view?.showEmptyState() }, housesRepository.wrapError { apiError ->
                            view?.showError(apiError.message)
                        }))
            }
        }
    }

    override fun loadHouses() {
        // Queries shorter than two characters, such as "a", skip the request and clear the list;
        // "ab" and longer are fetched.
        if (!TextUtils.isEmpty(query) && query.length >= 2) {
            loading = true
            view?.showProgress()

            // With no view attached the team id falls back to NO_ID. Results are stored before
            // showHouses runs, and both doAfterTerminate steps run after success or error.
            addSubscription(housesRepository.getHouses(view?.getTeamId() ?: AppConstants.NO_ID, query, page)
                    .doOnSuccess { onHousesLoaded(it) }
                    .doAfterTerminate { loading = false }
                    .doAfterTerminate { view?.hideProgress() }
                    .subscribe({ view?.showHouses(it) }, housesRepository.wrapError { apiError ->
                        view?.showError(apiError.message)
                    }))
        } else {
            view?.showHouses(emptyList())
        }
    }

    fun addHousesToTeam(teamId: Long, housesIds: List<Long>) {
        view?.showProgress()
        addSubscription(teamsRepository.addHouses(teamId, housesIds)
                .doAfterTerminate { view?.hideProgress() }
                .subscribe({ view?.hideLoading() },
                        housesRepository.wrapError { apiError -> view?.showError(apiError.message) }))
    }

    override fun setHouseChecked(house: House, checked: Boolean) {
        house.checked = checked
        view?.showHouse(house, checked)
    }

}
