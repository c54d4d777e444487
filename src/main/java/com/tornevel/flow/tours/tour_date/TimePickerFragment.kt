/*
 * A time tab with a switch that turns its time picker on or off. While the switch is off, the
 * picker is covered with a tinted overlay and held at 00:00, and getSelectedTime reports hour 0
 * and minute 0. The activity reads isEnabled to tell the presenter whether a time was chosen.
 */
package com.tornevel.flow.tours.tour_date

import android.databinding.DataBindingUtil
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.databinding.FragmentTimePickerBinding
import java.util.Calendar

class TimePickerFragment : Fragment() {

    private lateinit var binding: FragmentTimePickerBinding

    /**
     * Starts true and changes only through the switch listener. onCreateView copies it to the
     * picker.
     */
    var isEnabled: Boolean = true
        set(value) {
            field = value
        }

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
                                          R.layout.fragment_time_picker,
                                          container,
                                          false)
        binding.apply {
            timePicker.isEnabled = isEnabled
            // While the picker is disabled, any change snaps it back to midnight.
            timePicker.setOnTimeChangedListener { view, hour, minute ->
                if (!isEnabled) {
                    resetToMidnight()
                }
            }
            timeEnabledSwitch.setOnCheckedChangeListener { switch, enabled ->
                isEnabled = enabled
                timePicker.isEnabled = isEnabled
                // Resets on both switching on and switching off, so a re-enabled picker starts
                // from 00:00.
                resetToMidnight()

                // A transparent overlay leaves the picker visible; the time_picker_disabled colour
                // marks it as off.
                timePicker.foreground = if (enabled)
                    ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent))
                else
                    ColorDrawable(ContextCompat.getColor(context, R.color.time_picker_disabled))
            }
        }

        return binding.root
    }

    private fun resetToMidnight() {
        with (binding) {
            timePicker.currentHour = 0
            timePicker.currentMinute = 0
        }
    }

    /**
     * Checks the switch directly; the switch and isEnabled agree once the listener has run. Only
     * HOUR_OF_DAY and MINUTE are set, on today's date, and the activity reads only those two.
     * Example: 9:05 with the switch on gives 9 and 5; with it off, 0 and 0.
     */
    fun getSelectedTime(): Calendar {
        with(binding) {
            val hour: Int
            val minute: Int
            if (timeEnabledSwitch.isChecked) {
                hour = timePicker.currentHour
                minute = timePicker.currentMinute
            } else {
                hour = 0
                minute = 0
            }
            return Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }
        }
    }

    companion object {
        fun newInstance() = TimePickerFragment()
    }
}
