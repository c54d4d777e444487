/*
 * Screen showing one house's details: a photo pager with a dot indicator, amenities, agent and
 * properties. The house id arrives as the "ID" extra. onResume asks the presenter to load the
 * house, and the presenter calls back showHome, which fills the binding and requests the user's
 * local houses. showHomes then shows the amenities add button only if that list holds the current
 * house and the loaded user is an agent. notifyChanged, fired once the user loads, repeats the
 * same ownership check.
 */
package com.tornevel.flow.homes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.data.model.House
import com.tornevel.data.source.houses.PhotoPagerAdapter
import com.tornevel.databinding.ActivityHomeDetailsBinding
import java.text.DecimalFormat

class HomeDetailsActivity : BaseActivity<HomeDetailsPresenter, ActivityHomeDetailsBinding>(), HomesView {
    companion object {
        /**
         * The "ID" key must match the one read by the lazy id below.
         */
        fun intentFor(context: Context, id: Long) = Intent(context, HomeDetailsActivity::class.java)
            .apply {
                this.putExtra("ID", id)
            }
    }

    /**
     * Read once on first use; a missing extra yields 0.
     */
    private val id by lazy {
        intent.getLongExtra("ID", 0)
    }
    override val presenter = HomeDetailsPresenter()


    override fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            // The add button stays hidden until showHomes confirms ownership.
            this.amenitiesListView.setAddButtonVisible(false)
            this.setPriceFormat(DecimalFormat(AppConstants.AppConfig.getPriceFormat()))
            this.resources = this@HomeDetailsActivity.resources
            this.amenitiesListView.setRootBackground(ColorDrawable(Color.TRANSPARENT))
            this.amenitiesListView.setColor(Color.TRANSPARENT)
        }
    }

    override fun onResume() {
        super.onResume()
        // load current house
        presenter.loadHouse()
    }

    override fun notifyChanged() {
        // user was changed/set, reload all the home, it is required to check
        //      permission to add houses
        presenter.loadHouses()
    }

    override fun showHome(house: House) {
        binding.apply {
            this.setHouse(house)
            // adapter for pager
            val photoPagerAdapter = PhotoPagerAdapter().apply {
                this.photos = house.photos
            }
            // set adapter
            this.viewPager.adapter = photoPagerAdapter
            // configure photo indicator
            updatePhotoIndicator()
            // amenities
            this.amenitiesListView.setAmenities(house.amenities?.toList() ?: emptyList())
            this.amenitiesListView.setSelectedId(house.id)
            // agent
            this.agentInfoView.setAgent(house.agent)
            this.housePropertiesView.setHouse(house)
        }
        // the house is known now: check whether the user may add amenities to it
        presenter.loadHouses()
    }

    override fun showHomes(homes: List<House>) {
        // True only when the current house appears in the user's local houses and the user is an
        // agent; a null user or no match gives false.
        val isOwner = homes.find { home -> home.id == presenter.house?.id }?.let {
            presenter.user?.isAgent() ?: false
        } ?: false
        binding.apply {
            this.amenitiesListView.setAddButtonVisible(isOwner)
        }
    }

    private fun updatePhotoIndicator() {
        // presenter.house was set by doOnSuccess before showHome ran, so these are the photos just
        // bound.
        val photos = presenter.house?.photos
        val size = photos?.size ?: 0
        binding.apply {
            // Up to five photos get one dot each, bound straight to the pager. More photos share
            // five dots: with 25 photos, interval is (25 + 4) / 5 = 5, so pages 0 to 4 light dot 0
            // and page 24 lights dot 4.
            if (size <= 5) {
                pageIndicator.setCount(size)
                pageIndicator.setViewPager(viewPager)
            } else {
                pageIndicator.setCount(5)
                // calculate view interval: photos per dot
                val interval = (size + 4) / 5
                viewPager.setOnPageChangeListener(PageChangeListener(this@HomeDetailsActivity,
                    interval))
            }
        }
    }

    /**
     * Maps the selected page to a dot by integer division; only onPageSelected does any work.
     */
    private class PageChangeListener(private val activity: HomeDetailsActivity, private val interval: Int) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            activity.binding.pageIndicator.setSelection(position / interval)
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_home_details

    override fun getHouseId(): Long = id

    fun onCloseClick(view: View) {
        finish()
    }
}
