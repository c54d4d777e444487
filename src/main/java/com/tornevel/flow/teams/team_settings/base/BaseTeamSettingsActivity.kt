/*
 * Shared base for team settings screens: it owns a TeamSettingsPresenter, reads the team id from
 * the launching intent and asks the presenter to load that team on every resume. Subclasses supply
 * the layout binding and react to onTeamLoaded. onTeamSaved, reached after a successful update,
 * closes the screen.
 */
package com.tornevel.flow.teams.team_settings.base

import android.Manifest
import android.content.Context
import android.databinding.ViewDataBinding
import android.widget.CompoundButton
import com.tornevel.AppConstants
import com.tornevel.base.BaseActivity
import com.tornevel.base.BasePresenter
import com.tornevel.databinding.NotificationsSettingsBinding
import com.tbruyelle.rxpermissions.RxPermissions

abstract class BaseTeamSettingsActivity<V: ViewDataBinding> : BaseActivity<TeamSettingsPresenter, V>(), TeamSettingsView {
    override val presenter: TeamSettingsPresenter = TeamSettingsPresenter()
    /**
     * Lazy so the intent is read only once the activity has one; a missing extra yields
     * AppConstants.NO_ID.
     */
    protected val teamId: Long by lazy { intent.getLongExtra("team_id", AppConstants.NO_ID) }

    fun getBasePresenter(): BasePresenter {
        return presenter
    }

    override fun getContext(): Context {
        return getActivity()
    }

    open fun getActivity(): BaseTeamSettingsActivity<V> {
        return this
    }

    override fun onResume() {
        super.onResume()
        presenter.loadTeam(teamId)
    }

    override fun onTeamSaved() {
        finish()
    }

    protected fun requestCallPermission() {
        RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe()
    }

    /**
     * These listeners do not run for the switches' current state, so each highlight flag follows
     * only later changes to its switch.
     */
    fun bindToggles(binding: NotificationsSettingsBinding) {
        binding.secondarySwitch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton, b ->
            binding.setLabelHighlighted(b)
        })
        binding.primarySwitch.setOnCheckedChangeListener({ compoundButton, b ->
            binding.setTitleHighlighted(b)
        })

        binding.tertiarySwitch.setOnCheckedChangeListener({ compoundButton, b ->
            binding.setDescriptionHighlighted(b)
        })
    }

}
