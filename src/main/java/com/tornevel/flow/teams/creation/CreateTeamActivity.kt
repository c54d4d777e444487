/*
 * Runs a team-creation wizard in a ViewPager whose page list depends on the role picked on the
 * first page: five pages for buyers, seven for sellers. The activity is the TeamCreationHandler
 * that the pages call, and most callbacks simply advance one page. Adding houses or amenities goes
 * through other activities, whose results are written onto presenter.team before the wizard moves
 * on. The titles array serves as the page count for the indicator, the title text and the submit
 * button, so it is set together with the page list. Team, titles and current page are saved to the
 * bundle and restored in onCreate.
 */
package com.tornevel.flow.teams.creation

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.base.BasePresenter
import com.tornevel.data.model.Amenity
import com.tornevel.data.model.Team
import com.tornevel.data.model.TeamType
import com.tornevel.databinding.ActivityCreateTeamBinding
import com.tornevel.flow.add_houses.AddHousesIntents
import com.tornevel.flow.amenities.AddAmenitiesActivity
import com.tornevel.flow.teams.creation.success.CreationTeamSuccessActivity

class CreateTeamActivity : BaseActivity<CreateTeamPresenter, ActivityCreateTeamBinding>(), TeamCreationView, TeamCreationHandler {

    companion object

    /**
     * Both lists start with the same four page types, so switching role keeps pages 0–3 of the
     * same kind.
     */
    private val buyerPages = listOf<BaseCreationTeamFragment<*>>(
            RoleChoiceFragment(),
            EnterTeamNameFragment(),
            InviteMembersFragment(),
            AddHomesFragment(),
            CreationTeamSettingsFragment()
    )

    private val sellerPages = listOf<BaseCreationTeamFragment<*>>(
            RoleChoiceFragment(),
            EnterTeamNameFragment(),
            InviteMembersFragment(),
            AddHomesFragment(),
            ConfirmPropertyFragment(),
            AddAmenitiesFragment(),
            CreationTeamSettingsFragment()
    )

    /**
     * Null until a role is picked; while it is null, showPage shows no title and hides the submit
     * button.
     */
    private var titles: Array<String>? = null

    private val pagerAdapter by lazy { TeamPagerAdapter(supportFragmentManager) }

    override val presenter = CreateTeamPresenter()

    override fun getLayoutResourceId(): Int = R.layout.activity_create_team

    val activity: CreateTeamActivity
        get() = this

    override fun getContext(): Context = activity

    fun getBasePresenter(): BasePresenter = getPresenterInstance()

    protected fun getPresenterInstance(): CreateTeamPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewPager.adapter = pagerAdapter
        binding.closeButton.setOnClickListener(BackClickListener(this))
        binding.submitButton.setOnClickListener(SubmitClickListener(this))
        // Order matters here. restoreState picks the page list and moves one page forward, then
        // the saved titles and page override that, landing on the page that was showing. If no
        // team was saved, the page list stays unset but titles and page are still restored.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
            titles = savedInstanceState.getStringArray("titles_key")
            showPage(savedInstanceState.getInt("page_key"))
            pagerAdapter.notifyDataSetChanged()
        }
    }

    private fun restoreState(bundle: Bundle) {
        val team = bundle.getString("team_key")
        team?.let {
            val gson = Gson()
            val team = gson.fromJson<Team>(it, object : TypeToken<Team>() {}.type)
            presenter.team = team

            // Any type other than the sellers value restores the buyer flow.
            when (presenter.team.type) {
                TeamType.SELLERS.value -> { showSellerFlow() }
                else                   -> { showBuyerFlow() }
            }

            pagerAdapter.notifyDataSetChanged()
        }
    }


    override val creationPresenter: CreateTeamPresenter
        get() = this.presenter

    /**
     * Sets the team type, swaps in the seller pages and titles, then moves forward; from page 0
     * this lands on page 1.
     */
    override fun showSellerFlow() {
        presenter.team.type = TeamType.SELLERS.value
        pagerAdapter.fragments = sellerPages
        titles = resources.getStringArray(R.array.create_team_sellers_titles)
        binding.pageIndicator.setCount(titles?.size ?: 0)
        advancePage()
    }

    override fun showBuyerFlow() {
        presenter.team.type = TeamType.BUYERS.value
        pagerAdapter.fragments = buyerPages
        titles = resources.getStringArray(R.array.create_team_buyers_titles)
        binding.pageIndicator.setCount(titles?.size ?: 0)
        advancePage()
    }

    override fun onActionClick() {
        advancePage()
    }

    override fun onNextStep() {
        advancePage()
    }

    override fun onInviteResult() {
        advancePage()
    }

    /**
     * Sellers pick a single house; the chosen ids come back in onActivityResult under request 101.
     */
    override fun onContinueClick() {
        startActivityForResult(AddHousesIntents.buildIntent(this, isSingleChoice = presenter.team.type == TeamType.SELLERS.value),
                101)
    }

    override fun onSkipClick() {
        advancePage()
    }

    override fun onConfirmPropertyClick() {
        advancePage()
    }

    override fun onCancelClick() {
        handleBack()
    }

    override fun onAddClick() {
        // The chosen amenities come back in onActivityResult under request 203.
        startActivityForResult(AddAmenitiesActivity.builder.createIntent(this, AppConstants.newTeamHouseId()), 203)
    }

    override fun onBackClick() {
        advancePage()
    }

    override fun onSaveSettingsClick() {
        proceedToNext()
    }

    override fun onTeamCreated() {
    }

    /**
     * finish() removes the wizard, so pressing back from the success screen does not return into
     * it.
     */
    override fun onInvitationsSent() {
        startActivity(CreationTeamSuccessActivity.createIntent(this))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, or that carry another request code, are ignored and the
        // current page stays. House ids are null if the extra is missing, and sellers also load
        // the house before moving on.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            presenter.team.housesIds = data?.extras?.getLongArray("HOUSES_IDS_KEY")
            if (presenter.team.type == TeamType.SELLERS.value) {
                presenter.loadHouse()
            }
            moveToNextPage()
        } else if (requestCode == 203 && resultCode == RESULT_OK) {
            // The returned amenities are reduced to their ids; a missing extra stores null.
            val newAmenities = (data?.getParcelableArrayListExtra<Amenity>("amenities"))
                    ?.map { it.id }?.toTypedArray()
            presenter.team.amenitiesIds = newAmenities
            moveToNextPage()
        }
    }

    /**
     * Moves forward without the scroll animation that advancePage uses.
     */
    private fun moveToNextPage() {
        showPage(binding.viewPager.currentItem + 1, false)
    }


    /**
     * Back steps one page, for example from page 3 to page 2; on page 0 it asks before leaving the
     * wizard.
     */
    private fun handleBack() {
        hideKeyboard()
        val current = binding.viewPager.currentItem
        if (current == 0) confirmCancel() else showPage(current - 1)
    }

    /**
     * The dialog is not cancelable, so the user must pick: yes finishes the activity, cancel only
     * closes the dialog.
     */
    private fun confirmCancel() {
        AlertDialog.Builder(this@CreateTeamActivity)
                .setTitle(R.string.str_cancel_team_creation)
                .setMessage(R.string.str_cancel_team_creation_alert_message)
                .setPositiveButton(android.R.string.yes, CancelDialogOkListener(this))
                .setNegativeButton(android.R.string.cancel, DismissDialogListener)
                .setCancelable(false)
                .show()
    }

    private fun proceedToNext() {
        presenter.createTeam()
    }

    private fun advancePage() {
        showPage(binding.viewPager.currentItem + 1)
    }

    /**
     * When titles is set, page must lie within it, because titles[page] is read. The close icon is
     * a cross on page 0 and a back arrow elsewhere. Submit shows only on the last title's index,
     * for example page 4 of five titles.
     */
    private fun showPage(page: Int, animateScroll: Boolean = true) {
        if (page == 0) {
            binding.closeButton.setImageResource(R.drawable.ic_close)
        } else {
            binding.closeButton.setImageResource(R.drawable.ic_back_arrow)
        }

        if (page == titles?.lastIndex) {
            binding.submitButton.visibility = View.VISIBLE
        } else {
            binding.submitButton.visibility = View.GONE
        }
        binding.viewPager.setCurrentItem(page, animateScroll)
        binding.pageIndicator.setSelection(page)
        binding.titleText.text = titles?.get(page)
    }

    override fun onBackPressed() { handleBack() }

    /**
     * The team is stored as Gson JSON; these keys must match the ones read in onCreate and
     * restoreState.
     */
    override fun onSaveInstanceState(bundle: Bundle?) {
        super.onSaveInstanceState(bundle)
        bundle?.let {
            val gson = Gson()
            val jsonTeam = gson.toJson(presenter.team)
            bundle.putString("team_key", jsonTeam)
        }
        titles?.let { if (bundle != null) bundle.putStringArray("titles_key", it) }
        if (bundle != null) bundle.putInt("page_key", binding.viewPager.currentItem)
    }

    private class SubmitClickListener(private val activity: CreateTeamActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            activity.proceedToNext()
        }
    }

    private class BackClickListener(private val activity: CreateTeamActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            activity.handleBack()
        }
    }

    /**
     * Does nothing, because the dialog button closes the dialog on its own.
     */
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }

    private class CancelDialogOkListener(private val activity: CreateTeamActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            activity.finish()
        }
    }

}
