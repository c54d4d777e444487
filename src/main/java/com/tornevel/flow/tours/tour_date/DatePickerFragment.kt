/*
 * Hosts a date picker layout and returns the chosen day as a Calendar. getSelectedDate reads the
 * binding, so it only works after onCreateView has run.
 */
package com.tornevel.flow.tours.tour_date

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.databinding.FragmentDatePickerBinding
import java.util.Calendar

class DatePickerFragment: Fragment() {

    private lateinit var binding: FragmentDatePickerBinding

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
                                          R.layout.fragment_date_picker,
                                          container,
                                          false)
        return binding.root
    }

    /**
     * DatePicker.month and Calendar months both count from zero, so the value passes through
     * unchanged; for example, 0 is January. The hour, minute and second stay at the current clock
     * time, because only the year, month and day are set.
     */
    fun getSelectedDate(): Calendar {
        val day = binding.datePicker.dayOfMonth
        val month = binding.datePicker.month
        val year = binding.datePicker.year
        return Calendar.getInstance()
                .apply { set(year, month, day) }
    }

    companion object {
        fun newInstance() = DatePickerFragment()
    }
}
