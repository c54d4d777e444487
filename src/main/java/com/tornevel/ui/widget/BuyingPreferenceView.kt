/*
 * Shows and edits a set of home search preferences: bed and bath counts, a budget range, a
 * year-built range, minimum home and lot sizes, and two short amenity lists. It copies those
 * values into a BuyerProfileRequest. The init block wires Rx text-change streams to the inputs.
 * Size and budget fields are reformatted on every change, and the year and budget pairs are
 * checked together, which turns the error state of their wrapping layouts on or off. Those error
 * flags are the only validation state: isValid reads them, and fillProfile writes the profile only
 * when none is set. Callers fill the view through the setters, and setInputsEnabled switches it
 * between editable and read-only.
 */
package com.tornevel.ui.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding.widget.RxTextView
import com.tornevel.R
import com.tornevel.api.request.BuyerProfileRequest
import com.tornevel.data.model.Amenity
import com.tornevel.databinding.SearchCriteriaBinding
import com.tornevel.formatNumberWithSeparators
import com.tornevel.getDigitsAsLong
import java.text.ParseException
import rx.Observable
import rx.functions.Func2

class BuyingPreferenceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    companion object

    private var firstOptionClickListener: OnClickListener? = null
    private var secondOptionClickListener: OnClickListener? = null
    private var thirdOptionClickListener: OnClickListener? = null
    private var amenities: List<Amenity>? = null
    private var featuredAmenities: List<Amenity>? = null
    private var proHomeBuyer = true
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child. Property
     * initializers run in declaration order, so binding must stay above featuredAmenityViews and
     * amenityViews, which read it.
     */
    private val binding: SearchCriteriaBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.view_buying_preference, this, true)
    /**
     * Slot i of this size-3 array shows the name of featured amenity i, for i from 0 to 2.
     */
    private var featuredAmenityViews: Array<TextView?>? = Array(3
    ) { i -> when (i) {
            0 -> binding.topPriorityFirst
            1 -> binding.topPrioritySecond
            2 -> binding.topPriorityThird
            else -> null
        }
    }

    /**
     * Same three-slot mapping as featuredAmenityViews, but for the nice-to-have text views.
     */
    private var amenityViews: Array<TextView?>? = Array(3
    ) { i -> when (i) {
            0 -> binding.niceToHaveFirst
            1 -> binding.niceToHaveSecond
            2 -> binding.niceToHaveThird
            else -> null
        }
    }

    init {
        // textChanges emits the current text on subscribe and again on every edit, so the field is
        // formatted once at construction and after each change.
        RxTextView.textChanges(binding.minHomeSizeEdit).subscribe { _ ->
            formatNumberWithSeparators(binding.minHomeSizeEdit)
        }

        RxTextView.textChanges(binding.minLotSizeEdit).subscribe { _ ->
            formatNumberWithSeparators(binding.minLotSizeEdit)
        }

        // combineLatest emits only after both streams have emitted, then again whenever either
        // changes, passing both current texts. Because textChanges emits at once, the check first
        // runs during construction. Only the first matching branch of the when runs.
        Observable.combineLatest(RxTextView.textChanges(binding.minYearBuiltEdit), RxTextView.textChanges(binding.maxYearBuiltEdit),
                Func2<CharSequence, CharSequence, Unit> { first, second ->
                    when {
                        // Example: min "199" and max "2020" flags only the min layout, and the max
                        // layout's error state is left as it was.
                        first.length > 0 && first.length != 4 -> {
                            showFirstYearError()
                        }
                        second.length > 0 && second.length != 4 -> {
                            showSecondYearError()
                        }
                        // Reached only when both fields hold exactly four characters. Example: min
                        // "2010" and max "2000" flags both layouts, while "2000" and "2010" clears
                        // both.
                        first.length > 0 && second.length > 0 -> {
                            if (isYearRangeInvalid) {
                                showSecondYearError()
                                showFirstYearError()
                            } else {
                                binding.minYearBuiltLayout.isErrorEnabled = false
                                binding.maxYearBuiltLayout.isErrorEnabled = false
                            }
                        }
                        else -> {
                            // Here at least one field is empty and any non-empty one has four
                            // characters, so both errors are cleared.
                            binding.minYearBuiltLayout.isErrorEnabled = false
                            binding.maxYearBuiltLayout.isErrorEnabled = false
                        }
                    }
                })
                .publish().connect()

        // Each budget field is reformatted in doOnNext before the combiner runs. The combiner
        // ignores the emitted texts and reads the fields directly.
        Observable.combineLatest(RxTextView.textChanges(binding.maxBudgetEdit)
                .doOnNext { _ -> formatNumberWithSeparators(binding.maxBudgetEdit) },
                RxTextView.textChanges(binding.minBudgetEdit).doOnNext {
                    _ -> formatNumberWithSeparators(binding.minBudgetEdit) },
                Func2<CharSequence, CharSequence, Unit> { _, _ ->
                    when {
                        // The && chain evaluates isBudgetRangeInvalid first, so its parsing runs
                        // even when a field is empty. A ParseException there yields false, which
                        // falls to the branch that clears both errors.
                        isBudgetRangeInvalid && binding.minBudgetEdit.text.isNotEmpty() && binding.maxBudgetEdit.text.isNotEmpty() -> {
                            showMaxBudgetError()
                            showMinBudgetError()
                        }
                        else -> {
                            binding.minBudgetLayout.isErrorEnabled = false
                            binding.maxBudgetLayout.isErrorEnabled = false
                        }
                    }
                })
                .publish().connect()


    }

    /**
     * binding.editable is a layout variable, so views bound to it in the layout follow this flag
     * as well.
     */
    fun setInputsEnabled(isEnabled: Boolean) {
        binding.editable = isEnabled
        binding.bedsCountPicker.isEditable = isEnabled
        binding.bathsCountPicker.isEditable = isEnabled
        binding.maxBudgetEdit.isEnabled = isEnabled
        binding.minBudgetEdit.isEnabled = isEnabled
        binding.minYearBuiltEdit.isEnabled = isEnabled
        binding.maxYearBuiltEdit.isEnabled = isEnabled
        binding.minHomeSizeEdit.isEnabled = isEnabled
        binding.minLotSizeEdit.isEnabled = isEnabled

        // INVISIBLE keeps the buyer-type and top-priority edit views' space in the layout, while
        // the nice-to-have edit view uses GONE and gives up its space.
        binding.editBuyerType.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
        binding.editTopPriorities.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
        binding.editNiceToHave.visibility = if (isEnabled) View.VISIBLE else View.GONE

        proHomeBuyer = isEnabled
    }

    /**
     * The listener goes straight onto the edit view, and passing null clears it there.
     */
    fun setTopPrioritiesClickListener(listener: OnClickListener?) {
        firstOptionClickListener = listener
        binding.editTopPriorities.setOnClickListener(listener)
    }

    fun setNiceToHaveClickListener(listener: OnClickListener?) {
        secondOptionClickListener = listener
        binding.editNiceToHave.setOnClickListener(listener)
    }

    fun setBuyerTypeClickListener(listener: OnClickListener?) {
        thirdOptionClickListener = listener
        binding.editBuyerType.setOnClickListener(listener)
    }

    private fun showMaxBudgetError() {
        binding.minBudgetLayout.isErrorEnabled = true
        binding.minBudgetLayout.error = resources.getString(R.string.str_invalid_budget_range)
    }

    private fun showMinBudgetError() {
        binding.maxBudgetLayout.isErrorEnabled = true
        binding.maxBudgetLayout.error = resources.getString(R.string.str_invalid_budget_range)
    }

    private val isBudgetRangeInvalid: Boolean get() {
        return try {
            val min = getDigitsAsLong(binding.minBudgetEdit)
            val max = getDigitsAsLong(binding.maxBudgetEdit)
            return min < max
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Does not re-check any text. It reflects the error flags left by the last text change handled
     * by the init observers.
     */
    fun isValid(): Boolean {
        return !binding.minYearBuiltLayout.isErrorEnabled
                && !binding.maxYearBuiltLayout.isErrorEnabled
                && !binding.minBudgetLayout.isErrorEnabled
                && !binding.maxBudgetLayout.isErrorEnabled
    }

    /**
     * When isValid is false the profile is left untouched. Otherwise each empty field writes null,
     * which also clears any value the profile already held.
     */
    fun fillProfile(profile: BuyerProfileRequest) {
        if (isValid()) {
            if (binding.minHomeSizeEdit.text.isNotEmpty()) {
                // toInt() narrows the Long to Int, keeping only the low 32 bits for values outside
                // Int range.
                profile.houseSize = getDigitsAsLong(binding.minHomeSizeEdit).toInt()
            } else {
                profile.houseSize = null
            }

            if (binding.minLotSizeEdit.text.isNotEmpty()) {
                profile.lotSize = getDigitsAsLong(binding.minLotSizeEdit).toInt()
            } else {
                profile.lotSize = null
            }

            if (binding.minYearBuiltEdit.text.isNotEmpty()) {
                profile.minYearBuilt = getDigitsAsLong(binding.minYearBuiltEdit).toInt()
            } else {
                profile.minYearBuilt = null
            }

            if (binding.maxYearBuiltEdit.text.isNotEmpty()) {
                profile.maxYearBuilt = getDigitsAsLong(binding.maxYearBuiltEdit).toInt()
            } else {
                profile.maxYearBuilt = null
            }

            if (binding.maxBudgetEdit.text.isNotEmpty()) {
                val minBudgetCents = getDigitsAsLong(binding.maxBudgetEdit)
                // Zero is written as null, the same as an empty field.
                profile.minBudgetCents = if (minBudgetCents == 0L) null else minBudgetCents
            } else {
                profile.minBudgetCents = null
            }

            if (binding.minBudgetEdit.text.isNotEmpty()) {
                val maxBudgetCents = getDigitsAsLong(binding.minBudgetEdit)
                profile.maxBudgetCents = if (maxBudgetCents == 0L) null else maxBudgetCents
            } else {
                profile.maxBudgetCents = null
            }

            // A null list skips this block and leaves the profile's ids unchanged, while an empty
            // list writes an empty array. Every stored amenity's id is sent, not just the three
            // shown.
            amenities?.apply {
                profile.niceToHaveIds = map { it.id } .toTypedArray()
            }

            featuredAmenities?.apply {
                profile.topPriorityIds = map { it.id } .toTypedArray()
            }
        }
    }

    private fun showSecondYearError() {
        binding.maxYearBuiltLayout.isErrorEnabled = true
        binding.maxYearBuiltLayout.error = resources.getString(R.string.str_invalid_year_build)
    }

    private fun showFirstYearError() {
        binding.minYearBuiltLayout.isErrorEnabled = true
        binding.minYearBuiltLayout.error = resources.getString(R.string.str_invalid_year_build)
    }

    /**
     * True when the max year is below the min year. Text that fails to parse prints the stack
     * trace and counts as a valid range.
     */
    private val isYearRangeInvalid: Boolean get() {
        return try {
            val minYear = getDigitsAsLong(binding.minYearBuiltEdit)
            val maxYear = getDigitsAsLong(binding.maxYearBuiltEdit)
            return maxYear < minYear
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Stores the whole list, so fillProfile sends every id even though only three names are shown.
     * Example: with five amenities, slots 0 to 2 show names 0 to 2, and topPriorityIds gets all
     * five ids.
     */
    fun setFeaturedAmenities(featured: List<Amenity>?) {
        featuredAmenities = featured
        // The slots are blanked first, so a shorter list or null leaves no names from an earlier
        // call.
        featuredAmenityViews?.apply {
            for (i in indices) {
                getOrNull(i)?.text = ""
            }
        }
        // Show the names of the first three amenities of the list.
        featured?.forEachIndexed { index: Int, amenity: Amenity ->
            if (index < 3) {
                featuredAmenityViews?.getOrNull(index)?.text = amenity.name
            }
        }
    }

    /**
     * Same store, clear and show-first-three steps as setFeaturedAmenities, applied to the
     * nice-to-have views and list.
     */
    fun setAmenities(list: List<Amenity>?) {
        amenities = list
        amenityViews?.apply {
            for (i in indices) {
                getOrNull(i)?.text = ""
            }
        }
        list?.forEachIndexed { index: Int, amenity: Amenity ->
            if (index < 3) {
                amenityViews?.getOrNull(index)?.text = amenity.name
            }
        }
    }

    /**
     * Assigns CountPicker.count directly, which updates its stored value only, not its text or
     * button states.
     */
    fun setPrimarySliderValue(value: Float) {
        binding.bedsCountPicker.count = value
    }

    fun setSecondarySliderValue(value: Float) {
        binding.bathsCountPicker.count = value
    }

    fun getPrimarySliderValue(): Float {
        return binding.bedsCountPicker.count
    }

    fun getSecondarySliderValue(): Float {
        return binding.bathsCountPicker.count
    }

    /**
     * setText fires the textChanges stream, so formatting runs again for the new value.
     */
    fun setMinHomeSize(value: Int) {
        binding.minHomeSizeEdit.setText(value.toString())
    }

    fun setMinLotSize(value: Int) {
        binding.minLotSizeEdit.setText(value.toString())
    }

    /**
     * setText fires the year stream, so the year checks rerun with the new value.
     */
    fun setMinYear(value: Int) {
        binding.minYearBuiltEdit?.setText(value.toString())
    }

    fun setMaxYear(value: Int) {
        binding.maxYearBuiltEdit?.setText(value.toString())
    }

    /**
     * Only the label text changes here; the buyer-type edit view's visibility is governed by
     * setInputsEnabled.
     */
    fun setProBuyerLabel(isProBuyer: Boolean) {
        if (isProBuyer) {
            binding.buyerType.setText(R.string.str_pro_home_buyer)
        } else {
            binding.buyerType.setText(R.string.str_first_time_home_buyer)
        }
    }

    fun setMinPrice(value: Long) {
        binding.maxBudgetEdit.setText(value.toString())
        formatNumberWithSeparators(binding.maxBudgetEdit)
    }

    fun setMaxPrice(value: Long) {
        binding.minBudgetEdit.setText(value.toString())
        formatNumberWithSeparators(binding.minBudgetEdit)
    }
}
