/*
 * Hosts a paged questionnaire, pages 0 through 7. Each fragment callback stores its answer in the
 * presenter's request and moves the pager forward. Every page change made here goes through
 * setPage, which keeps the back icon, done button, indicator and title in step with the pager.
 * Amenity lists are picked in TopPrioritiesActivity and come back through onActivityResult. The
 * presenter saves through proceed, and onPropertiesSaved swaps the task for the success screen.
 */
package com.tornevel.flow.properties

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.data.model.Amenity
import com.tornevel.data.model.NewBuyerProperty
import com.tornevel.data.model.ProBuyerProperty
import com.tornevel.databinding.ActivityPropertiesBinding
import com.tornevel.flow.auth.AuthIntents
import com.tornevel.flow.properties.PropertiesConstants.PROPERTIES_PAGE_KEY
import com.tornevel.flow.properties.PropertiesConstants.REQUEST_CODE_NICE_TO_HAVE
import com.tornevel.flow.properties.PropertiesConstants.REQUEST_CODE_TOP_PRIORITIES
import com.tornevel.flow.properties.success.SuccessActivity
import com.tornevel.flow.properties.top_priorities.TopPrioritiesActivity
import com.tornevel.flow.sellers_success.SellersSuccessActivity
import com.tornevel.parseIntSafe

class PropertiesActivity : BaseActivity<PropertiesPresenter, ActivityPropertiesBinding>(), PropertiesCallbacks, PropertiesView {

    companion object PropertiesNavigator {
        fun newIntent(context: Context) = Intent(context, PropertiesActivity::class.java)

        /**
         * CLEAR_TOP removes activities above an existing instance in the task. With the standard
         * launch mode that instance is also recreated, so onCreate reads the page extra again.
         */
        fun newIntentForPage(context: Context, pageIndex: Int): Intent {
            return Intent(context, PropertiesActivity::class.java)
                    .putExtra(PROPERTIES_PAGE_KEY, pageIndex)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    override fun getContext(): Context = this

    protected override val presenter = PropertiesPresenter()
    private val layoutId = R.layout.activity_properties
    /**
     * Lazy, so supportFragmentManager and resources are first used only after the activity exists.
     */
    private val adapter: PropertiesPagerAdapter by lazy { PropertiesPagerAdapter(supportFragmentManager) }
    /**
     * Holds one title per page index. setPage indexes it directly, so it needs an entry for every
     * index 0 through 7 or the lookup throws.
     */
    private val propertiesTitles: Array<String> by lazy { resources.getStringArray(R.array.properties_names) }

    override fun getLayoutResourceId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.propertiesPager.adapter = adapter
        showCurrentPageFromIntent()
        binding.backIcon.setOnClickListener {
            navigateBack()
        }
        binding.doneText.setOnClickListener { proceed() }
    }

    override fun onBackPressed() {
        navigateBack()
    }

    /**
     * Each answer has a fixed forward target: buying 1, top priorities 2, nice-to-have 3, buyer
     * type 4, property type 5, beds and baths 6, specifications 7.
     */
    override fun onBuyingChosen() { goToPage(1) }

    override fun onSellingChosen() {
        startActivity(SellersSuccessActivity.createIntent(this)) }

    override fun onAddTopPriorities() {
        // The stored ids are a nullable Array<Long>. Copying them into a LongArray turns null into
        // an empty array, and the 0L fallback only satisfies the nullable get.
        startActivityForResult(TopPrioritiesActivity.createIntent(context = this, selectedAmenitiesIds = LongArray(presenter.request.topPriorityIds?.size ?: 0) { presenter.request.topPriorityIds?.get(it) ?: 0L },
                titleRes = R.string.str_add_top_priorities), REQUEST_CODE_TOP_PRIORITIES) }

    override fun onSpecificationsChanged(minHomeSize: CharSequence, minLotSize: CharSequence, minYearBuilt: CharSequence, maxYearBuilt: CharSequence) {
        // The pager moves to the last page, 7, before the four parsed values are written to the
        // request.
        goToPage(7)
        presenter.request.houseSize = minHomeSize.parseIntSafe()
        presenter.request.lotSize = minLotSize.parseIntSafe()
        presenter.request.minYearBuilt = minYearBuilt.parseIntSafe()
        presenter.request.maxYearBuilt = maxYearBuilt.parseIntSafe()
    }

    override fun onTopPrioritiesSkipped() {
        goToPage(2)
    }

    /**
     * onStandardBuyerChosen marks the request as standard and onProBuyerChosen marks it as pro.
     * Both set the adapter flag first and then land on page 4.
     */
    override fun onStandardBuyerChosen() {
        adapter.setStandard(true)
        goToPage(4)
        presenter.request.proBuyer = false
    }

    override fun onProBuyerChosen() {
        adapter.setStandard(false)
        goToPage(4)
        presenter.request.proBuyer = true
    }

    override fun onAddNiceToHave() {
        // The current top priorities go in as excluded ids, next to the current nice-to-have
        // selection. Both use the same null-to-empty copy as onAddTopPriorities.
        startActivityForResult(
                TopPrioritiesActivity.createIntent(this,
                        selectedAmenitiesIds = LongArray(presenter.request.niceToHaveIds?.size ?: 0) { presenter.request.niceToHaveIds?.get(it) ?: 0L },
                        excludedAmenitiesIds = LongArray(presenter.request.topPriorityIds?.size ?: 0) { presenter.request.topPriorityIds?.get(it) ?: 0L },
                        titleRes = R.string.str_add_have_to_nice),
                REQUEST_CODE_NICE_TO_HAVE) }

    override fun onBedsBathsChanged(beds: Float, baths: Float) {
        presenter.request.requiredBedsAmount = beds
        presenter.request.requiredBathsAmount = baths
        goToPage(6)
    }

    override fun onNiceToHaveSkipped() {
        goToPage(3) }

    override fun saveNewBuyer(type: NewBuyerProperty) {
        presenter.request.newBuyerProperty = type.getValue()
        goToPage(5)
    }

    override fun saveProBuyer(type: ProBuyerProperty) {
        presenter.request.proBuyerProperty = type.value
        goToPage(5)
    }

    /**
     * A zero bound is stored as null. For example min 0 and max 500000 keep only a maximum. Note
     * the parameter order, max before min, and that the pager does not move here.
     */
    override fun onPriceRangeChanged(max: Long, min: Long) {
        presenter.request.minBudgetCents = if (min == 0L) null else min
        presenter.request.maxBudgetCents = if (max == 0L) null else max
    }

    override fun onSubmit() {
        proceed()
    }

    override fun onPropertiesSaved() {
        // finishAffinity closes this activity and those below it with the same affinity before the
        // success screen starts, so the questionnaire is not left in the back stack.
        finishAffinity()
        startActivity(SuccessActivity.createIntent(this))
    }

    private fun proceed() {
        presenter.updateProperties()
    }

    private fun navigateBack() {
        hideKeyboard()
        val currentPage = binding.propertiesPager.currentItem
        // Page 0 has no previous page, so back opens the auth screen instead. Otherwise it steps
        // back one page with animation.
        if (currentPage == 0) {
            startActivity(AuthIntents.intentFor(this))
        } else {
            goToPage(currentPage - 1)
        }
    }

    private fun showCurrentPageFromIntent() {
        // Without the extra the activity opens on page 0, without animation.
        val pageNumber = intent.getIntExtra(PROPERTIES_PAGE_KEY, 0)
        setPage(pageNumber, false)
    }

    private fun setPage(pageNumber: Int, isAnimate: Boolean) {
        // On page 0 the back icon is INVISIBLE rather than GONE, so it still takes up space. The
        // done button shows only on page 7.
        if (pageNumber == 0) {
            binding.backIcon.visibility = View.INVISIBLE
        } else { binding.backIcon.visibility = View.VISIBLE }
        if (pageNumber == 7) {
            binding.doneText.visibility = View.VISIBLE
        } else { binding.doneText.visibility = View.GONE }
        binding.propertiesPager.setCurrentItem(pageNumber, isAnimate)
        binding.pageIndicator.setSelection(pageNumber)
        binding.titleText.text = propertiesTitles[pageNumber]
    }

    private fun goToPage(page: Int) {
        setPage(page, true)
    }

    private fun scrollToPageDelayed(page: Int) {
        // The page change runs 750 ms later, posted to the root view's message queue.
        binding.root?.postDelayed({ goToPage(page) }, 750)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. A result without data, or without the amenities extra, yields
        // null, which clears the stored list for that request code. The ids keep the order of the
        // returned amenities.
        val amenities = data?.getParcelableArrayListExtra<Amenity>("amenities")
        val amenitiesIds = if (data != null && amenities != null) {
            amenities.map { it.id }.toTypedArray()
        } else null
        // Other request codes change nothing. Each handled code stores its ids, then scrolls to
        // the page that follows that question.
        when (requestCode) {
            REQUEST_CODE_TOP_PRIORITIES -> {
                presenter.request.topPriorityIds = amenitiesIds
                scrollToPageDelayed(2)
            }
            REQUEST_CODE_NICE_TO_HAVE -> {
                presenter.request.niceToHaveIds = amenitiesIds
                scrollToPageDelayed(3)
            }
        }
    }
}
