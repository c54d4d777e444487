/*
 * Buyer team settings screen: it binds the loaded team, its two notification blocks, a house list
 * where rows can be swiped away and the member list, then writes the edited values back on save.
 * The houses adapter holds its own mutable copy of the houses, so swipes and undos change only
 * that copy until saveSettings turns it into housesIds. Saving copies the switch states into the
 * notification preferences and hands the team to the presenter, whose success path finishes the
 * activity.
 */
package com.tornevel.flow.teams.team_settings.buyers_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.Menu
import android.view.MenuItem
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.data.model.House
import com.tornevel.data.model.NotificationPreferences
import com.tornevel.data.model.TeamDetails
import com.tornevel.databinding.ActivityBuyersTeamSettingsBinding
import com.tornevel.flow.add_houses.AddHousesIntents
import com.tornevel.flow.teams.invites.InviteActivity
import com.tornevel.flow.teams.team_settings.MemberListAdapter
import com.tornevel.flow.teams.team_settings.base.BaseTeamSettingsActivity

class BuyersTeamSettingsActivity : BaseTeamSettingsActivity<ActivityBuyersTeamSettingsBinding>() {

    companion object {
        /**
         * The extra key must match the one BaseTeamSettingsActivity reads as teamId.
         */
        fun createIntent(context: Context, id: Long): Intent {
            return Intent(context, BuyersTeamSettingsActivity::class.java)
                    .putExtra("team_id", id);
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_buyers_team_settings
    private var housesAdapter: BuyersSettingsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { it.setDisplayHomeAsUpEnabled(true) }

    }


    override fun onTeamLoaded(team: TeamDetails) {
        binding.let { binding ->

            // Make sure both notification preference blocks exist before they are bound
            team.settings?.newAssessment = team.settings?.newAssessment ?: NotificationPreferences()
            team.settings?.newHomes = team.settings?.newHomes ?: NotificationPreferences()

            binding.setTeam(team)
            // If team.settings is null, both fills above are skipped, so both blocks receive null
            // here.
            binding.reviewNotifications.setSettings(team.settings?.newAssessment)
            binding.upcomingNotifySettings.setSettings(team.settings?.newHomes)

            // This is a copy, so removing rows never touches team.houses; a null house list starts
            // the adapter empty.
            housesAdapter = BuyersSettingsAdapter(team.houses?.toMutableList() ?: mutableListOf())
            binding.housesList.setAdapter(housesAdapter)

            setupHouseSwipe()

            // Priorities get the members before the owner is appended on the next line, so the
            // owner appears only in the member list.
            binding.prioritiesView.setMembers(team.members?.toList() ?: listOf())

            // This adds to the bound team's own list, so the owner's id is also part of membersIds
            // when saving.
            team.members?.add(team.owner)
            binding.membersList
                .setNestedScrollingEnabled(false)
            binding.housesList
                .setNestedScrollingEnabled(false)
            binding.membersList
                .setAdapter(MemberListAdapter(team.members?.toList() ?: listOf()) { requestCallPermission() })

            binding.inviteButton.setOnClickListener {
                startActivity(InviteActivity.createIntent(this@BuyersTeamSettingsActivity, teamId, false))
            }

            binding.addHousesButton.setOnClickListener {
                startActivity(AddHousesIntents.buildIntent(this, teamId))
            }

            bindToggles(binding.upcomingNotifySettings)
            bindToggles(binding.reviewNotifications)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.team_settings_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> saveSettings()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills ids and notification flags on the bound team, then sends that team to the presenter.
     */
    private fun saveSettings() {
        binding.let { binding ->
            binding.team.let { team ->
                team.housesIds = housesAdapter?.houses?.map { it?.id?.toLong() ?: AppConstants.NO_ID }?.toTypedArray()
                team.membersIds = team.members?.map { it.id }?.toTypedArray()

                // A null settings object or a null block leaves that block's stored values
                // unchanged.
                team.settings?.run {
                    newHomes?.let {
                        // Switch-to-channel mapping, as the settings binding shows them: primary is
                        // push, secondary is email, tertiary is sms. The same mapping is used for
                        // the block below.
                        it.push = binding.upcomingNotifySettings.primarySwitch.isChecked
                        it.email = binding.upcomingNotifySettings.secondarySwitch.isChecked
                        it.sms = binding.upcomingNotifySettings.tertiarySwitch.isChecked
                    }
                    newAssessment?.let {
                        it.push = binding.reviewNotifications.primarySwitch.isChecked
                        it.email = binding.reviewNotifications.secondarySwitch.isChecked
                        it.sms = binding.reviewNotifications.tertiarySwitch.isChecked
                    }

                }

                // On success the presenter ends in onTeamSaved, which closes this screen.
                presenter.updateTeam(team)
            }
        }
    }

    private fun setupHouseSwipe() {
        binding.let { binding ->
            with(object: ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                override fun onMove(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?): Boolean {
                    return false
                }

                override fun getSwipeDirs(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?): Int {
                    // Only house rows can be swiped; the placeholder and the "show all" footer cannot.
                    return if (viewHolder is HouseViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int) {
                    // The swiped house is removed at the holder's adapter position and kept for
                    // the undo snackbar; for a swipe at position 2, the house at index 2 is
                    // dropped and undo reinserts it at index 2.
                    viewHolder!!.adapterPosition.let { position ->
                        val house = housesAdapter?.houses?.get(position)
                        housesAdapter?.houses?.removeAt(position)
                        housesAdapter?.notifyDataSetChanged()

                        showHouseDeletedSnackbar(house, position)

                    }
                }

            }) { ItemTouchHelper(this) }
                .attachToRecyclerView(binding.housesList)
        }
    }

    /**
     * Undo puts the removed house back at its old index in the adapter's list and refreshes it;
     * nothing is saved until the save action runs.
     */
    private fun showHouseDeletedSnackbar(house: House?, position: Int) {
        binding.let { binding ->
            Snackbar.make(binding.addHousesButton, getString(R.string.house_deleted), Snackbar.LENGTH_SHORT)
                .setAction(getString(R.string.undo)) {
                    housesAdapter?.houses?.add(position, house)
                    housesAdapter?.notifyDataSetChanged()
                }.show()
        }
    }
}
