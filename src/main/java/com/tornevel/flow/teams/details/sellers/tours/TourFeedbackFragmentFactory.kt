/*
 * Builds a TourFeedbackFragment whose arguments bundle carries a title, a list of room features
 * and a no-feedback flag.
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.os.Bundle
import com.tornevel.data.model.RoomFeature

object TourFeedbackFragmentFactory{

    /**
     * Every argument has a default, so a bare create() yields an empty title, an empty feature
     * list and false.
     */
    fun create(title:String = "", feature: ArrayList<RoomFeature> = arrayListOf(), noFeedback:Boolean = false):TourFeedbackFragment{
        val tourFeedbackFragment = TourFeedbackFragment()
        val bundle = Bundle()
        bundle.putString("title key", title)
        bundle.putParcelableArrayList("features key", feature)
        bundle.putBoolean("no_feedback_key", noFeedback)
        tourFeedbackFragment.arguments = bundle
        return tourFeedbackFragment
    }
}
