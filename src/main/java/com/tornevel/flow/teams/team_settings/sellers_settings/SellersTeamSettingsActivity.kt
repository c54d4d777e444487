/*
 * Shows a seller team's settings. When the base activity reports a loaded team, onTeamLoaded binds
 * the first house as the upcoming tour, along with its amenities, the member list with the owner,
 * and the feedback notification switches. Choosing save copies the first house id, the member ids,
 * the first house's amenity ids and the switch states back onto the team object held by the
 * binding. It then hands that object to the presenter. saveSettings reads the team that
 * onTeamLoaded stored, so it depends on a team having been loaded first.
 */
package com.tornevel.flow.teams.team_settings.sellers_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.data.model.NotificationPreferences
import com.tornevel.data.model.TeamDetails
import com.tornevel.databinding.ActivitySellersTeamSettingsBinding
import com.tornevel.flow.teams.invites.InviteActivity
import com.tornevel.flow.teams.team_settings.MemberListAdapter
import com.tornevel.flow.teams.team_settings.base.BaseTeamSettingsActivity
import com.squareup.picasso.Picasso
import java.text.DecimalFormat

class SellersTeamSettingsActivity : BaseTeamSettingsActivity<ActivitySellersTeamSettingsBinding>() {

    override fun getLayoutResourceId() = R.layout.activity_sellers_team_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    override fun onTeamLoaded(team: TeamDetails) = binding.run {
        // Make sure the feedback preferences exist before they are bound
        team.settings?.newFeedback = team.settings?.newFeedback ?: NotificationPreferences()
        // Storing the team on the binding is what later lets saveSettings read and modify the same
        // object.
        this.team = team

        // The settings view receives the preferences object created just above, so it is non-null
        // whenever team.settings exists.
        upcomingNotifySettings.setSettings(team.settings?.newFeedback)
        upcomingTour.setTour(team.houses?.firstOrNull())
        upcomingTour.controlsLayout.visibility = View.GONE

        // Adding the owner here means the member list below shows it and saveSettings sends its id
        // among membersIds.
        team.members?.add(team.owner)

        amenitiesView.setAmenities(upcomingTour.tour?.amenities?.toList() ?: emptyList())
        amenitiesView.setAddButtonVisible(true)
        upcomingTour.tour?.id?.let { amenitiesView.setSelectedId(it) }

        membersList.isNestedScrollingEnabled = false
        // The adapter gets a snapshot copy of the members taken at this point.
        membersList.adapter = MemberListAdapter(team.members?.toList() ?: emptyList()) { requestCallPermission() }

        inviteButton.setOnClickListener(InviteClickListener(this@SellersTeamSettingsActivity, team))


        val formatter = DecimalFormat(AppConstants.priceFormatPattern())

        // The price label is set only when the tour has a price.
        upcomingTour.tour?.price?.let { upcomingTour.priceText.text = "$" + formatter.format(it) }

        upcomingTour.setControlsVisible(true)
        upcomingTour.tour?.photos?.run {
            this.firstOrNull()?.run {
                Picasso.with(this@SellersTeamSettingsActivity)
                    .load(this.getUrlValue())
                    .into(binding.upcomingTour.tourImage)
            }
        }
        bindToggles(binding.upcomingNotifySettings)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.team_settings_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            saveSettings()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun saveSettings() = binding.run {

        val team = team
        // Falls back to NO_ID when the team has no houses, so the array always holds exactly one
        // id.
        team.housesIds = arrayOf(team.houses?.firstOrNull()?.id ?: AppConstants.NO_ID)
        team.membersIds = team.members?.map { member -> member.id }?.toTypedArray()
        // Amenity ids come from the first house's amenities list, not from the amenities view.
        team.amenitiesIds = team.houses?.firstOrNull()?.amenities?.map { amenity -> amenity.id }?.toTypedArray()
        // Switch states are written only when settings and newFeedback exist; otherwise they are
        // not copied to the team.
        team.settings?.newFeedback?.run {
            this.push = upcomingNotifySettings.primarySwitch.isChecked
            this.email = upcomingNotifySettings.secondarySwitch.isChecked
            this.sms = upcomingNotifySettings.tertiarySwitch.isChecked
        }

        presenter.updateTeam(team)
    }

    private class InviteClickListener(private val activity: SellersTeamSettingsActivity, private val team: TeamDetails) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Opens the invite screen for this activity's teamId, passing false as the third
            // argument.
            activity.startActivity(InviteActivity.createIntent(activity, activity.teamId, false))
        }
    }

    companion object {

        const val TEAM_ID_KEY = "team_id"

        fun newIntent(context: Context, id: Long): Intent {
            // The id is stored as a Long extra under TEAM_ID_KEY.
            return Intent(context, SellersTeamSettingsActivity::class.java).putExtra(TEAM_ID_KEY, id)
        }
    }
}
