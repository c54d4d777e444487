package com.tornevel.flow.tours.tour_history

/**
 * A single instance, shared as ToursRoomNoFeedbackFragment.FACTORY.
 */
object ToursRoomNoFeedbackFragmentFactory {

    fun createFragment(): ToursRoomNoFeedbackFragment = ToursRoomNoFeedbackFragment()

}
