package com.tornevel.ui.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.gson.Gson
import com.tornevel.R
import com.tornevel.data.model.RoomFeature
import com.tornevel.databinding.FeaturesListBinding
import timber.log.Timber

/**
 * Frame holding a feature list; setFeatures merges equal entries before handing them to the
 * adapter.
 */
class FeaturesHorizontalList : FrameLayout {

    private val adapter = RoomFeatureAdapter()

    private var features: List<RoomFeature>? = null
    private var liked: Boolean? = null

    private lateinit var binding: FeaturesListBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_features_horizontal_list, this, true)

        binding.featuresList.adapter = adapter
    }

    /**
     * Null input gives the adapter an empty list.
     */
    fun setFeatures(newFeatures: List<RoomFeature>?) {
        features = newFeatures

        var finalList = ArrayList<RoomFeature>()

        // Equal features are merged into a single entry with their rank values summed
        newFeatures?.forEach {
            Timber.d(Gson().toJson(it))

            // Matching uses RoomFeature equality; ranks are added into a copy of the first equal
            // instance, so inputs with primary 2 and 3 leave one entry at 5 and the caller's own
            // objects keep their ranks. The copy holds what the list shows: title, images, ranks.
            if (finalList.contains(it)) {
                val originalFeature = finalList[finalList.indexOf(it)]
                originalFeature.setSecondaryRankValue(originalFeature.getSecondaryRankValue() + it.getSecondaryRankValue())
                originalFeature.setPrimaryRankValue(originalFeature.getPrimaryRankValue() + it.getPrimaryRankValue())

            } else finalList.add(RoomFeature(it.getIdValue(), it.getTitleValue(), 0, it.getPrimaryRankValue(),
                    it.getSecondaryRankValue(), it.getActiveImageValue(), it.getInactiveImageValue()))
        }

        adapter.setFeatures(finalList)
    }

    fun setLiked(newLiked: Boolean?) {
        liked = newLiked

        binding.liked = newLiked
        // Null counts as not liked.
        adapter.setShowLikes(newLiked ?: false)
    }
}
