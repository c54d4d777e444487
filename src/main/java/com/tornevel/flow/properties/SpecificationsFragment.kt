/*
 * Checks the home size, lot size and year-built fields as the user types, and forwards them to the
 * host only when no field shows an error. Both size fields are reformatted with separators on each
 * change and flagged when their digits read negative. The two year fields are checked together
 * through combineLatest for length and order.
 */
package com.tornevel.flow.properties

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tornevel.R
import com.tornevel.databinding.FragmentSpecificationsBinding
import com.tornevel.formatNumberWithSeparators
import com.tornevel.getDigitsAsLong
import com.jakewharton.rxbinding.widget.RxTextView
import java.text.ParseException
import rx.Observable
import rx.functions.Func2

class SpecificationsFragment : BasePropertiesFragment<FragmentSpecificationsBinding>() {

    companion object {}

    override val layoutId = R.layout.fragment_specifications

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener {
            // The gate relies on the isErrorEnabled flags set by the validators below.
            // dateEditSecond is the minimum year and dateEditFirst the maximum, which matches the
            // parameter order of onSpecificationsChanged.
            if (!binding.inputMaxYearBuiltLayout.isErrorEnabled && !binding.inputMinYearBuiltLayout.isErrorEnabled
                    && !binding.inputMinLotSizeLayout.isErrorEnabled
                    && !binding.inputMinHomeSizeLayout.isErrorEnabled) {
                listener?.onSpecificationsChanged(
                        binding.homeSizeEdit.text,
                        binding.lotSizeEdit.text,
                        binding.dateEditSecond.text,
                        binding.dateEditFirst.text)
            }
        }

        // doOnNext reformats the field before the validator runs, so getDigitsAsLong reads the
        // formatted text. Empty text always clears the error.
        RxTextView.textChanges(binding.homeSizeEdit).doOnNext { formatNumberWithSeparators(binding.homeSizeEdit) }.subscribe{validateHomeSize(it)  }
        RxTextView.textChanges(binding.lotSizeEdit).doOnNext { formatNumberWithSeparators(binding.lotSizeEdit)}.subscribe{validateLotSize(it)}

        val yearMinChange=RxTextView.textChanges(binding.dateEditSecond)
        val yearMaxChanges=RxTextView.textChanges(binding.dateEditFirst)

        // combineLatest waits until both year fields have emitted, and RxTextView emits each
        // field's current text on subscription, so the check first runs at once. Example: a min of
        // 199 fails the four-digit rule, while min 2010 with max 2005 is reversed and marks both
        // fields. An empty field skips the checks that need it.
        Observable.combineLatest(yearMinChange, yearMaxChanges, Func2<CharSequence,CharSequence,Unit> { yearMin, yearMax ->
            if(yearMin.length>0 && yearMin.length!=4){
                showMinYearError()
            }
            else
            {
                // Reached only when the minimum is empty or four digits long. This branch leaves
                // an earlier minimum error as it was.
                if (yearMax.length > 0 && yearMax.length != 4) {
                    showMaxYearError()
                } else {
                    if (yearMin.length > 0 && yearMax.length > 0 && isYearRangeReversed()) {
                        showMaxYearError()
                        showMinYearError()
                    } else {
                        binding.inputMinYearBuiltLayout.isErrorEnabled=false
                        binding.inputMaxYearBuiltLayout.isErrorEnabled=false
                    }
                }
            }

        }).publish().connect()
    }

    private fun showMaxYearError() {
        binding.inputMaxYearBuiltLayout.isErrorEnabled = true
        binding.inputMaxYearBuiltLayout.error = getString(R.string.str_invalid_year_build)
    }

    private fun showMinYearError() {
        binding.inputMinYearBuiltLayout.isErrorEnabled = true
        binding.inputMinYearBuiltLayout.error = getString(R.string.str_invalid_year_build)
    }

    private fun validateLotSize(charSequence : CharSequence){
        if (!TextUtils.isEmpty(charSequence)&&binding.lotSizeEdit.getDigitsAsLong() < 0) {
            binding.inputMinLotSizeLayout.isErrorEnabled = true
            binding.inputMinLotSizeLayout.error =  getString(R.string.str_error_must_be_positive)
        } else {
            binding.inputMinLotSizeLayout.isErrorEnabled = false

        } }


    private fun validateHomeSize(charSequence: CharSequence){
        if (!TextUtils.isEmpty(charSequence)&&binding.homeSizeEdit.getDigitsAsLong() < 0) {
            binding.inputMinHomeSizeLayout.isErrorEnabled = true
            binding.inputMinHomeSizeLayout.error = getString(R.string.str_error_must_be_positive)
        } else { binding.inputMinHomeSizeLayout.isErrorEnabled = false }

    }

    /**
     * True when the maximum, dateEditFirst, is below the minimum; equal years pass. A
     * ParseException from getDigitsAsLong counts as not reversed.
     */
    private fun isYearRangeReversed(): Boolean {
        return try {
            binding.dateEditFirst.getDigitsAsLong() < binding.dateEditSecond.getDigitsAsLong();
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }
}
