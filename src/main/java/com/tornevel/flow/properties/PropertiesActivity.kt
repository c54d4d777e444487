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
import com.tornevel.flow.auth.StartActivity
import com.tornevel.flow.properties.success.SuccessActivity
import com.tornevel.flow.properties.top_priorities.TopPrioritiesActivity
import com.tornevel.flow.sellers_success.SellersSuccessActivity
import com.tornevel.parseIntSafe

class PropertiesActivity : BaseActivity(), PropertiesCallbacks, PropertiesLoadView {

    companion object PropertiesNavigator {
        fun newIntent(context: Context) = Intent(context, PropertiesActivity::class.java)

        fun newIntentForPage(context: Context, pageIndex: Int): Intent {
            // With CLEAR_TOP and no SINGLE_TOP, an existing PropertiesActivity in the task is
            // finished and recreated, so onCreate reads the new page extra.
            return Intent(context, PropertiesActivity::class.java)
                    .putExtra(PROPERTIES_PAGE_KEY, pageIndex)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    override fun getContext(): PropertiesActivity = this

    protected override val presenter = PropertiesPresenter()
    private val layoutId = R.layout.activity_properties
    private val adapter: PropertiesPagerAdapter by lazy { PropertiesPagerAdapter(supportFragmentManager) }
    private val propertiesTitles: Array<String> by lazy { resources.getStringArray(R.array.properties_names) }

    override fun getLayoutResourceId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as ActivityPropertiesBinding).propertiesPager.adapter = adapter
        showCurrentPageFromIntent()
        (binding as ActivityPropertiesBinding).backIcon.setOnClickListener {
            navigateBack()
        }
        (binding as ActivityPropertiesBinding).doneText.setOnClickListener { proceed() }
    }

    /**
     * System back never finishes this activity directly; it steps back one page instead.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    override fun onSkip() { goToPage(1) }

    override fun showProgress2() {
        startActivity(SellersSuccessActivity.factory.newIntent(this)) }

    override fun hideProgress2() {
        // A null topPriorities gives an empty array, and null entries become 0.
        startActivityForResult(TopPrioritiesActivity.newIntent(context = this, currentSelection = LongArray(presenter.request.topPriorities?.size ?: 0) { presenter.request.topPriorities?.get(it) ?: 0L },
                titleRes = R.string.str_add_top_priorities), REQUEST_CODE_TOP_PRIORITIES) }

    override fun onProfileChanged(minHomeSize: CharSequence, minLotSize: CharSequence, minYearBuilt: CharSequence, maxYearBuilt: CharSequence) {
        goToPage(7)
        presenter.request.minHomeSize = minHomeSize.parseIntSafe()
        presenter.request.minLotSize = minLotSize.parseIntSafe()
        presenter.request.minYearBuilt = minYearBuilt.parseIntSafe()
        presenter.request.maxYearBuilt = maxYearBuilt.parseIntSafe()
    }

    override fun onSaved() {
        goToPage(2)
    }

    /**
     * onFinish marks the request as standard and onClose marks it as pro. Both set the adapter
     * flag first and then land on page 4.
     */
    override fun onFinish() {
        adapter.isStandard = true
        goToPage(4)
        presenter.request.isPro = false
    }

    override fun onClose() {
        adapter.isStandard = false
        goToPage(4)
        presenter.request.isPro = true
    }

    override fun showNext() {
        startActivityForResult(
                TopPrioritiesActivity.newIntent(this,
                        currentSelection = LongArray(presenter.request.niceToHave?.size ?: 0) { presenter.request.niceToHave?.get(it) ?: 0L },
                        excludedSelection = LongArray(presenter.request.topPriorities?.size ?: 0) { presenter.request.topPriorities?.get(it) ?: 0L },
                        titleRes = R.string.str_add_have_to_nice),
                REQUEST_CODE_NICE_TO_HAVE) }

    override fun onBudgetChanged(min: Float, max: Float) {
        presenter.request.minBudget = min
        presenter.request.maxBudget = max
        goToPage(6)
    }

    override fun onBack() {
        goToPage(3) }

    override fun saveNewBuyer(type: NewBuyerProperty) {
        presenter.request.newBuyerValue = type.value
        goToPage(5)
    }

    override fun saveProBuyer(type: ProBuyerProperty) {
        presenter.request.proBuyerValue = type.value
        goToPage(5)
    }

    /**
     * 0 means no bound and is stored as null. This callback never changes the page.
     */
    override fun onPriceRangeChanged(min: Long, max: Long) {
        presenter.request.minPrice = if (min == 0L) null else min
        presenter.request.maxPrice = if (max == 0L) null else max
    }

    /**
     * Both this and the done button submit through presenter.updateProperties.
     */
    override fun onReset() {
        proceed()
    }

    override fun showLoadingState() {
        // Clears the whole task, so back from SuccessActivity does not return to this flow.
        finishAffinity()
        startActivity(SuccessActivity.newIntent(this))
    }

    private fun proceed() {
        presenter.updateProperties()
    }

    private fun navigateBack() {
        hideKeyboard()
        val currentPage = (binding as ActivityPropertiesBinding).propertiesPager.currentItem
        // From the first page this opens StartActivity without finishing this one.
        if (currentPage == 0) {
            startActivity(StartActivity.intents.newIntent(this))
        } else {
            goToPage(currentPage - 1)
        }
    }

    private fun showCurrentPageFromIntent() {
        // Defaults to page 0. The index must fall within propertiesTitles, or setPage throws.
        val pageNumber = intent.getIntExtra(PROPERTIES_PAGE_KEY, 0)
        setPage(pageNumber, false)
    }

    /**
     * The pager, indicator and title are updated together so they stay in step. Back is hidden
     * only on page 0, and done is shown only on page 7.
     */
    private fun setPage(pageNumber: Int, isAnimate: Boolean) {
        if (pageNumber == 0) {
            (binding as ActivityPropertiesBinding).backIcon.visibility = View.INVISIBLE
        } else { (binding as ActivityPropertiesBinding).backIcon.visibility = View.VISIBLE }
        if (pageNumber == 7) {
            (binding as ActivityPropertiesBinding).doneText.visibility = View.VISIBLE
        } else { (binding as ActivityPropertiesBinding).doneText.visibility = View.GONE }
        (binding as ActivityPropertiesBinding).propertiesPager.setCurrentItem(pageNumber, isAnimate)
        (binding as ActivityPropertiesBinding).pageIndicator.setSelection(pageNumber)
        (binding as ActivityPropertiesBinding).titleText.text = propertiesTitles[pageNumber]
    }

    private fun goToPage(page: Int) {
        setPage(page, true)
    }

    private fun scrollToPageDelayed(page: Int) {
        (binding as ActivityPropertiesBinding).root?.postDelayed({ goToPage(page) }, 750)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing result (data null or no "amenities" extra) leaves amenitiesIds null, which
        // clears the stored selection.
        val amenities = data?.getParcelableArrayListExtra<Amenity>("amenities")
        val amenitiesIds = if (data != null && amenities != null) {
            amenities.map { it.id }.toTypedArray()
        } else null
        // Other request codes are ignored. Both handled codes still move on to the next page, even
        // with a null result.
        when (requestCode) {
            REQUEST_CODE_TOP_PRIORITIES -> {
                presenter.request.topPriorities = amenitiesIds
                scrollToPageDelayed(2)
            }
            REQUEST_CODE_NICE_TO_HAVE -> {
                presenter.request.niceToHave = amenitiesIds
                scrollToPageDelayed(3)
            }
        }
    }
}
