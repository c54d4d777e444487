/*
 * Hosts the email and text invite tabs and shows the total number of entries on the invite menu
 * action. When that action is chosen, it either sends the invitation for an existing team through
 * InvitePresenter or returns it to the calling activity. The tab fragments live in an
 * insertion-ordered map that the pager adapter also reads, so both work on the same fragment
 * instances and their lists.
 */
package com.tornevel.flow.teams.invites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.api.request.InvitationRequest
import com.tornevel.base.BaseActivity
import com.tornevel.databinding.ActivityInviteBinding
import com.tornevel.flow.teams.invites.email.InviteEmailFragment
import com.tornevel.flow.teams.invites.text.InviteTextFragment

class InviteActivity : BaseActivity<InvitePresenter, ActivityInviteBinding>(), InvitesView {
    companion object InviteIntentFactory {
        /**
         * shouldCloseAfterInvite defaults to true here, while the lazy reader below falls back to
         * false when the extra is absent.
         */
        fun createIntent(context: Context, teamId: Long, shouldCloseAfterInvite: Boolean = true): Intent{
            return Intent(context, InviteActivity::class.java)
                    .putExtra("team_id_key", teamId)
                    .putExtra("should close key", shouldCloseAfterInvite)
        }
    }

    override val presenter = InvitePresenter()
    override fun getLayoutResourceId() = R.layout.activity_invite
    /**
     * Only consulted when an invitation succeeds, so the intent extra is read at that point.
     */
    private val shouldCloseAfterInvite by lazy { intent.getBooleanExtra("should close key", false) }

    override fun onInvitationCreated() {
        if (shouldCloseAfterInvite) {
            finish()
        }
    }

    override fun getContext() = this

    private var teamId: Long = 0
    private val fragmentTitles = linkedMapOf<BaseInviteFragment<*>, CharSequence>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setTitle(getString(R.string.invite_members))
        // Falls back to AppConstants.NO_ID when no team id was passed; whether the id is above
        // zero later decides between calling the presenter and returning a result.
        teamId = intent.getLongExtra("team_id_key", AppConstants.NO_ID)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_close_dark)
        }

        setupTabs()
    }

    private fun setupTabs() {
        // Email must stay first and text second to match the indexes used for emails and phones.
        // Reuse fragments restored by the fragment manager so the pager and this activity share instances.
        val restored = supportFragmentManager.fragments
        fragmentTitles.put(restored.filterIsInstance<InviteEmailFragment>().firstOrNull() ?: InviteEmailFragment.newInstance(), getString(R.string.via_email))
        fragmentTitles.put(restored.filterIsInstance<InviteTextFragment>().firstOrNull() ?: InviteTextFragment.newInstance(), getString(R.string.via_text))
        val viewPager = binding.viewPager
        viewPager.adapter = InviteTabsAdapter(supportFragmentManager, fragmentTitles)
        binding.tabLayout.setupWithViewPager(viewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.invite_menu, menu)
        val menuItem = menu?.findItem(R.id.action_invite)

        var count = 0
        // Sums the entries from both tabs for the title; the fragments invalidate the menu after
        // each change, so this runs again with the new count.
        fragmentTitles.keys.forEach { count += it.adapter.itemCount }

        menuItem?.title = getString(R.string.menu_title_invite, count)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_invite) {
            // Indexes 0 and 1 rely on the map's insertion order set in setupTabs.
            val emails = fragmentTitles.keys.elementAt(0).adapter.items
            val phones = fragmentTitles.keys.elementAt(1).adapter.items

            // The request is built before the emptiness check, and when both lists are empty it is
            // discarded after the error is shown.
            val invitationRequest = InvitationRequest(teamId, emails, phones)

            if (emails.isEmpty() && phones.isEmpty()) {
                showError(getString(R.string.no_users_error))
                return super.onOptionsItemSelected(item)
            }

            // Without an existing team the invitation is handed back to the caller
            if (teamId > 0) {
                presenter.createInvitation(invitationRequest)
            } else {
                val intent = Intent()
                // Passing the request through putExtra requires InvitationRequest to be Parcelable
                // or Serializable.
                intent.putExtra("invitation", invitationRequest)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
