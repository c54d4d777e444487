/*
 * Lets the user pick a date and an optional time for a tour on two tabs, then saves them through
 * AddTourDatePresenter. onCreate reuses picker fragments the fragment manager already holds, or
 * creates new ones, and gives them to TourDatePagerAdapter in a fixed order. When the done item is
 * chosen, the date fragment's day and the time fragment's hour and minute are merged into one
 * Calendar. That Calendar is formatted with the app date format in the US locale and sent with the
 * tour id from the intent. The presenter then calls onTourDateSaved, which closes the screen.
 */
package com.tornevel.flow.tours.tour_date

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuItem
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.base.BasePresenter
import com.tornevel.databinding.TourDateBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddTourDateActivity : BaseActivity<AddTourDatePresenter, TourDateBinding>(), TourDateView {
    override fun getContext(): Context = getActivity()

    private lateinit var datePickerFragment: DatePickerFragment
    private lateinit var timePickerFragment: TimePickerFragment

    /**
     * Read once, from the extra written by createIntent; it falls back to 0 when the extra is
     * missing.
     */
    private val tourId: Long by lazy {
        intent.getLongExtra("tour_id", 0)
    }

    override val presenter = AddTourDatePresenter()

    protected fun providePresenter() = presenter
    override fun getLayoutResourceId(): Int = R.layout.activity_tour_date


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                title = getString(R.string.add_tour_date_title)
                setHomeAsUpIndicator(R.drawable.ic_arrow_back)
                setDisplayHomeAsUpEnabled(true)
            }
        }
        // Looking up an existing fragment first keeps these fields on the same instances the
        // manager already holds, for example after the activity is recreated. The safe calls allow
        // for a null fragments list.
        datePickerFragment = supportFragmentManager.fragments?.filterIsInstance<DatePickerFragment>()?.firstOrNull()
                ?: DatePickerFragment.newInstance()
        timePickerFragment = supportFragmentManager.fragments?.filterIsInstance<TimePickerFragment>()?.firstOrNull()
                ?: TimePickerFragment.newInstance()
        // linkedMapOf keeps insertion order, so the time tab is at position 0 and the date tab at
        // position 1.
        val fragmentTitles = linkedMapOf<Fragment, CharSequence>().apply {
            this[timePickerFragment] = getString(R.string.time)
            this[datePickerFragment] = getString(R.string.date)
        }
        with(binding) {
            viewPager.adapter = TourDatePagerAdapter(supportFragmentManager, fragmentTitles)
            tabLayout.setupWithViewPager(viewPager)
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ratings_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                // The date fragment's Calendar supplies the year, month and day. Only the hour and
                // minute are then replaced, so the seconds come from the clock. Example: a time
                // tab at 14:30 gives hour 14 and minute 30 on the chosen day; with the switch off,
                // both are 0.
                val date = Calendar.getInstance()
                date.time = datePickerFragment.getSelectedDate().time
                val time = timePickerFragment.getSelectedTime()
                val hour = time.get(Calendar.HOUR_OF_DAY)
                val minute = time.get(Calendar.MINUTE)
                date.set(Calendar.HOUR_OF_DAY, hour)
                date.set(Calendar.MINUTE, minute)
                val formattedDateTime = SimpleDateFormat(AppConstants.AppConfig.getDateFormat(), Locale.US)
                        .format(date.time)
                // withTime mirrors the time tab's switch, so the saved date carries a flag saying
                // whether the hour and minute were chosen.
                providePresenter().addTourDate(tourId = tourId,
                        date = formattedDateTime,
                        withTime = timePickerFragment.isEnabled)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the presenter only after a successful save.
     */
    override fun onTourDateSaved() {
        finish()
    }

    fun getActivity() = this

    companion object {
        /**
         * The "tour_id" key must match the one read by tourId.
         */
        fun createIntent(context: Context, id: Long): Intent =
                Intent(context, AddTourDateActivity::class.java)
                        .putExtra("tour_id", id)
    }
}
