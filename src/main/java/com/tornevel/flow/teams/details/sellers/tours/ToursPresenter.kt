/*
 * Loads team statistics for a chosen time span and passes the resulting rating, or the error
 * message, to the attached ToursView; it also looks up single rooms. attachView must run first,
 * because it creates both repositories from the view's context, and reading a lateinit repository
 * before that throws.
 */
package com.tornevel.flow.teams.details.sellers.tours

import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.Room
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.realm.TeamRepository
import java.text.SimpleDateFormat
import java.util.Calendar

class ToursPresenter : BasePresenterImplementation<ToursView>(), ToursRouter {

    private lateinit var teamRepository: TeamRepository
    private lateinit var houseRepository: HouseRepository
    private val dateFormat = SimpleDateFormat("MM/dd/yy")

    override fun attachView(view: BaseView) {
        super.attachView(view)
        teamRepository = TeamRepository(view.context)
        houseRepository = HouseRepository(view.context)
    }

    // Range 0 means no date limits; any other range goes back from today by the chosen period.
    override fun loadStatisticsForRange(teamId: Int, range: Int) {
        // fromDate starts as today in MM/dd/yy and is passed as before, while toDate is passed as
        // after and becomes the shifted date; for range 3, before is today and after is one month
        // earlier.
        val calendar = Calendar.getInstance()
        var fromDate = dateFormat.format(calendar.time)
        var toDate = ""

        when (range) {
            0 -> fromDate = ""
            1 -> calendar.add(Calendar.DAY_OF_MONTH, -1)
            2 -> calendar.add(Calendar.WEEK_OF_MONTH, -1)
            3 -> calendar.add(Calendar.MONTH, -1)
            4 -> calendar.add(Calendar.MONTH, -3)
            5 -> calendar.add(Calendar.MONTH, -6)

        }
        // A range above 5 shifts nothing, so both bounds end up as today's date.
        if (range != 0) {
            toDate = dateFormat.format(calendar.time)
        }
        loadStatistics(teamId.toLong(), fromDate, toDate)
    }

    override fun loadStatistics(teamId: Long, before: String, after: String) {
        // The rating or error reaches the view only if one is still attached, and the subscription
        // is handed to addSubscription from the base presenter.
        val subscription = teamRepository.getStatistics(teamId, before, after)
                .subscribe(
                        { teamFeedback -> view?.showRating(teamFeedback) },
                        { throwable -> view?.showError(throwable.message) }
                )
        addSubscription(subscription)
    }

    override fun getRoom(roomId: Long): Room {
        return houseRepository.getRoom(roomId)
    }
}
