/*
 * Edits up to five market-area codes of five characters each and shows how many are valid. Each
 * text field gets a MarketAreaValidator subscribed to its text changes. The validator flags a
 * wrong-length entry on the matching TextInputLayout and refreshes the count label. setMarketAreas
 * fills the fields, and fillProfile copies the five-character entries into a request.
 */
package com.tornevel.ui.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jakewharton.rxbinding.widget.RxTextView
import com.tornevel.R
import com.tornevel.api.request.BuyerProfileRequest
import com.tornevel.data.model.Label
import com.tornevel.data.model.User
import com.tornevel.databinding.ZipCodeFormBinding
import io.realm.RealmList
import rx.functions.Action1

class AgentProfileInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ZipCodeFormBinding
    private var profile: User? = null
    private var marketAreas: List<String>? = null
    /**
     * Both lazy arrays read binding, so they must not be touched before init assigns it. Index i
     * in one array pairs with index i in the other.
     */
    private val marketAreasViews: Array<TextInputEditText> by lazy { arrayOf(binding.zipCode1Edit, binding.zipCode2Edit, binding.zipCode3Edit, binding.zipCode4Edit, binding.zipCode5Edit) }
    private val marketAreasInputs: Array<TextInputLayout> by lazy { arrayOf(binding.zipCode1Layout, binding.zipCode2Layout, binding.zipCode3Layout, binding.zipCode4Layout, binding.zipCode5Layout) }

    private var editable: Boolean = true

    /**
     * Keeps a reference to the owner so it can reach the private input layouts and the count label
     * for the field at index.
     */
    private class MarketAreaValidator(private val index: Int, private val owner: AgentProfileInfoView): Action1<CharSequence> {

        override fun call(text: CharSequence) {
            validate(text)
        }

        fun validate(text: CharSequence) {
            val inputLayout = owner.marketAreasInputs[index]
            // A non-empty entry must be exactly five characters long
            inputLayout.isErrorEnabled = text.isNotEmpty() && text.length != 5
            // For "1234" the error shows and the field is not counted. An empty field clears the
            // error and is not counted either.
            inputLayout.error = if (inputLayout.isErrorEnabled) inputLayout.resources.getString(R.string.str_invalid_length) else null
            // Every change in any field recounts all five fields, not just this one.
            owner.updateCountLabel(owner.countFilledAreas())
        }
    }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_agent_profile_info, this, true)
        // Shows a zero count before any field listener is subscribed.
        updateCountLabel()
        marketAreasViews.forEachIndexed { index, it ->
            RxTextView.textChanges(it).subscribe(MarketAreaValidator(index, this))
        }
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
        binding.setEnabledFlag(editable)
    }

    fun setProfile(profile: User?) {
        this.profile = profile
        binding.setZipCodeSettings(profile)
    }

    fun setMarketAreas(areas: List<String>?) {
        marketAreas = areas
        // areas must hold at most five entries, written into the fields in order. setText also
        // fires each field's validator, and fields beyond the list's length keep their current
        // text.
        areas?.forEachIndexed { index, it ->
            marketAreasViews[index].setText(it)
        }
        updateCountLabel(countFilledAreas())
    }

    private fun countFilledAreas(): Int {
        var count = 0
        marketAreasViews.forEach {
            // Only exactly five characters counts, which matches the validator's rule, so an empty
            // field adds nothing.
            if (it.text.length == 5) {
                ++count
            }
        }
        return count
    }

    private fun updateCountLabel(count: Int = 0) {
        val color = ContextCompat.getColor(context, R.color.text_color)

        val text = resources.getString(R.string.str_market_areas_count_format, count)
        val strSpan = SpannableString(text)
        // Only the first character of the formatted string gets the text colour.
        strSpan.setSpan(ForegroundColorSpan(color), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.zipCodesCountText.text = strSpan
    }

    fun fillProfile(profile: BuyerProfileRequest) {
        // A fresh list replaces any earlier areas, so empty or wrong-length fields are left out
        // rather than sent.
        profile.primaryMarketAreas = RealmList()
        marketAreasViews.forEach {
            if (it.text.length == 5) {
                profile.primaryMarketAreas?.add(Label(it.text.toString()))
            }
        }
    }

    companion object {
    }
}
