/*
 * Shows one pager page of tour feedback for a room, built from the features, title and no-feedback
 * flag in its arguments. Either only the no-feedback text shows, or the feedback content shows
 * with two horizontal feature lists.
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.data.model.RoomFeature
import com.tornevel.databinding.FragmentSellersTourBinding

class TourFeedbackFragment : Fragment() {

    private lateinit var binding: FragmentSellersTourBinding

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sellers_tour, container, false)

        val roomFeatures = arguments.getParcelableArrayList<RoomFeature>("features key")
        val noFeedback = arguments.getBoolean("no_feedback_key")
        val title = arguments.getString("title key")
        // No-feedback pages skip the lists entirely, so the feature list and title are never read
        // for them.
        if (noFeedback) {
            binding.feedbackContent.visibility = View.GONE
        } else {
            binding.noFeedbackText.visibility = View.GONE
            binding.secondaryFeaturesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Each list keeps only the features counted on its side, so a feature with a secondary
            // rank of zero is left out here; if nothing is left, the list shows the placeholder
            // row.
            binding.secondaryFeaturesList.adapter = RoomFeatureAdapter(roomFeatures.filter { it.getSecondaryRankValue() != 0 })
            binding.primaryFeaturesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.primaryFeaturesList.adapter = RoomFeatureAdapter(roomFeatures.filter { it.getPrimaryRankValue() != 0 }, true)
            binding.titleText.text = title
        }
        return binding.root
    }
}
