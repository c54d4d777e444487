package com.tornevel.flow.tours.tour_history

/**
 * The constructor is private, so instances come only from within this class.
 */
class ToursRoomNoFeedbackFragmentFactory private constructor() {

    fun createFragment(): ToursRoomNoFeedbackFragment = ToursRoomNoFeedbackFragment()

}
