/*
 * Feeds a ViewPager with one full-size, center-cropped ImageView per photo, loading each URL with
 * Glide behind a placeholder. When there are no photos, the count is 1 and that single page shows
 * the no-image drawable.
 */
package com.tornevel.data.source.houses

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tornevel.R
import com.tornevel.data.model.Photo

class PhotoPagerAdapter : PagerAdapter() {
    companion object

    var photos: List<Photo>? = null
        set(photos) {
            // An empty list is stored as null, so getCount returns 1, not 0, and a placeholder
            // page is still shown.
            field = if (photos == null || photos.isEmpty()) null else photos
            notifyDataSetChanged()
        }

    /**
     * The created view itself is returned as the page key, which is why isViewFromObject compares
     * by identity.
     */
    override fun instantiateItem(container: ViewGroup?, position: Int): Any {
        val view = ImageView(container?.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        // Missing photos or an out-of-range position both fall through to the no-image drawable.
        photos?.getOrNull(position)?.let {
            val target = Glide.with(container?.context)
                .load(it.getUrlValue())
                .placeholder(R.drawable.img_empty_cell)
                .into(view)
            if (target == null) {
                view.setImageResource(R.drawable.ic_no_image)
            }
        } ?:
            view.setImageResource(R.drawable.ic_no_image)
        container?.addView(view)
        return view
    }

    override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return photos?.size ?: 1
    }

    override fun destroyItem(container: ViewGroup?, position: Int, `object`: Any?) {
        // Removes the same ImageView that instantiateItem added and returned.
        container?.removeView(`object` as View)
    }
}
