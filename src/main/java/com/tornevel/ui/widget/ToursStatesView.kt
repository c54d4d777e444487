/*
 * Offers three tour statuses, like, maybe and dislike, as toggle buttons. It reports the one the
 * user checks through statusListener as a string. A single shared listener maps each button back
 * to its string, and setStatus goes the other way.
 */
package com.tornevel.ui.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.tornevel.R
import com.tornevel.databinding.ViewTourStatesBinding

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, which XML inflation
 * needs.
 */
class ToursStatesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTourStatesBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_tour_states, this, true)

    /**
     * Receives "like", "maybe" or "dislike" each time a button becomes checked; unchecking reports
     * nothing.
     */
    var statusListener: ((value: String) -> Unit)? = null

    init {
        val listener = StatusCheckedListener(binding, this)
        binding.dislikeButton.setOnCheckedChangeListener(listener)
        binding.likeButton.setOnCheckedChangeListener(listener)
        binding.maybeButton.setOnCheckedChangeListener(listener)
    }

    /**
     * Any string other than the three known statuses is ignored. Checking a button here also fires
     * the listener, so statusListener is called too if it is set.
     */
    fun setStatus(status: String) {
        when (status) {
            "like" -> binding.likeButton.isChecked = true
            "maybe" -> binding.maybeButton.isChecked = true
            "dislike" -> binding.dislikeButton.isChecked = true
        }
    }

    /**
     * Applies the flag to the three buttons only; the parent setEnabled is not called.
     */
    override fun setEnabled(value: Boolean) {
        binding.dislikeButton.isEnabled = value
        binding.likeButton.isEnabled = value
        binding.maybeButton.isEnabled = value
    }

    private class StatusCheckedListener internal constructor(private val binding: ViewTourStatesBinding, private val view: ToursStatesView) : CompoundButton.OnCheckedChangeListener {

        /**
         * The clicked view is matched by equality against the bound buttons, so one instance can
         * serve all three buttons.
         */
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                when (button) {
                    binding.dislikeButton -> view.statusListener?.invoke("dislike")
                    binding.likeButton -> view.statusListener?.invoke("like")
                    binding.maybeButton -> view.statusListener?.invoke("maybe")
                }
            }
        }
    }
}
