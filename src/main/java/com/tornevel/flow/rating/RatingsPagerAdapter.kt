/*
 * Supplies a view pager with one RatingView per entry of titleToFeatures. The map's insertion
 * order gives both the page titles and the page count. Each page also gets bottom and top bubbles,
 * looked up by the same title. The adapter listens to every page it builds and uses the last
 * container it saw to reach all pages at once.
 */
package com.tornevel.flow.rating

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.tornevel.data.model.Bubble
import com.tornevel.ui.widget.bubbles.ratings.RatingListener
import com.tornevel.ui.widget.bubbles.ratings.RatingView

class RatingsPagerAdapter(private val titleToFeatures: LinkedHashMap<CharSequence, List<Bubble>>,
                          private val primaryFeatures: LinkedHashMap<CharSequence, List<Bubble>>?,
                          private val secondaryFeatures: LinkedHashMap<CharSequence, List<Bubble>>?) : PagerAdapter(), RatingListener {
  /**
   * Set from instantiateItem and null until the first page is built, so the bulk methods do
   * nothing before then.
   */
  private var container: ViewGroup? = null

  override fun getPageTitle(position: Int): CharSequence {
    return titleToFeatures.keys.elementAt(position)
  }

  override fun isViewFromObject(view: View?, item: Any?): Boolean {
    return view == item
  }

  override fun getCount(): Int {
    return titleToFeatures.size
  }

  override fun instantiateItem(container: ViewGroup?, position: Int): Any {
    this.container = container
    val ratingView = RatingView(container!!.context)
    ratingView.setListener(this)
    // The page's bubble list is copied into a new ArrayList before it is handed to the view.
    ratingView.setBubbles(ArrayList(titleToFeatures.values.elementAt(position)))
    val title = getPageTitle(position)
    // A missing map, or a title absent from it, gives an empty list rather than null.
    val bottomFeatures = primaryFeatures?.get(title) ?: emptyList<Bubble>()
    ratingView.setBottomBubbles(bottomFeatures)
    val topFeatures = secondaryFeatures?.get(title) ?: emptyList<Bubble>()
    ratingView.setTopBubbles(topFeatures)
    container?.addView(ratingView)
    return ratingView
  }

  override fun destroyItem(container: ViewGroup?, position: Int, item: Any?) {
    container?.removeView(item as View)
  }

  fun getRatingView(title: String): RatingView? {
    val index = titleToFeatures.keys.indexOf(title)
    return container?.getChildAt(index) as RatingView?
  }

  override fun onBubbleDragStarted() {
    val container = container
    if (container != null) {
      for (i in 0..container.childCount) {
        (container.getChildAt(i) as RatingView?)?.hideBubbleLabel()
      }
    }
  }

  fun resumeRatings() {
    val container = container
    if (container != null) {
      for (i in 0..container.childCount) {
        (container.getChildAt(i) as RatingView?)?.refreshRatings()
      }
    }
  }
}
