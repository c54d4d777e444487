/*
 * Shows the settings step of team creation. Once the view exists it installs a touch listener on
 * binding.nv, and that listener reads the presenter's team type on every touch, so a later type
 * change takes effect without reinstalling it.
 */
package com.tornevel.flow.teams.creation

import android.os.Bundle
import android.view.View
import com.tornevel.R
import com.tornevel.data.model.TeamType
import com.tornevel.databinding.FragmentCreationTeamSettingsBinding

class CreationTeamSettingsFragment : BaseCreationTeamFragment<FragmentCreationTeamSettingsBinding>() {
  override val layoutId = R.layout.fragment_creation_team_settings

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    refreshPresenterVariable()
  }

  private fun refreshPresenterVariable() {
    binding.nv.run {
      // Touches are consumed while the team is a sellers team
      setOnTouchListener { _, _ ->
        presenter?.team?.type == TeamType.SELLERS.value
      }
    }
  }
}
