package com.tornevel.flow.teams.creation

/**
 * The creation screen's steps, called by the creation fragments and their bindings.
 */
interface TeamCreationHandler {

    val creationPresenter: CreateTeamPresenter

    fun showBuyerFlow()

    fun showSellerFlow()

    fun onActionClick()

    fun onNextStep()

    fun onInviteResult()

    fun onContinueClick()

    fun onSkipClick()

    fun onConfirmPropertyClick()

    fun onCancelClick()

    fun onAddClick()

    fun onBackClick()

    fun onSaveSettingsClick()
}
