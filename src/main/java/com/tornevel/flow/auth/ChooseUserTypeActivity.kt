/*
 * Lets the user choose a buyer path or an agent path, and the same screen serves either sign-in or
 * sign-up. The companion's createIntent stores the mode under "is_sign_in", and the lazy isSignIn
 * reads it back. That one flag sets the toolbar title, the setSignedIn call and where the buyer
 * cell leads. The agent cell instead asks the presenter to retrieve auth, and onAuthRetrieved
 * clears the task and opens the teams dashboard.
 */
package com.tornevel.flow.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.databinding.UserTypeChooserBinding
import com.tornevel.flow.registration.RegistrationIntents
import com.tornevel.flow.teams.dashboard.TeamsDashboardIntentFactory

class ChooseUserTypeActivity : BaseActivity<AuthRetrievePresenter, UserTypeChooserBinding>(), AuthRetrieveView {

    companion object ChooseUserTypeIntentFactory {

        fun createIntent(context: Context, isSignIn: Boolean = false): Intent = Intent(context, ChooseUserTypeActivity::class.java).putExtra("is_sign_in", isSignIn)

    }

    override val presenter = AuthRetrievePresenter()

    private val layoutId = R.layout.activity_user_type_chooser

    /**
     * This is read on first use in onCreate. A launch without the extra yields false, which means
     * sign-up mode.
     */
    private val isSignIn: Boolean by lazy {
        intent.getBooleanExtra("is_sign_in", false)
    }

    override fun getContext(): Context = asActivity()

    override fun getLayoutResourceId() = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            toolbar.let {
                it.title = getString(
                        if (isSignIn) R.string.start_activity_sign_in
                        else R.string.str_sign_up
                )
                it.navigationIcon = ContextCompat.getDrawable(it.context, R.drawable.ic_arrow)
                it.setNavigationOnClickListener { onBackPressed() }
            }
            setSignedIn(isSignIn)
            buyersCell.setOnClickListener {
                // In sign-up mode the buyer cell opens registration, and in sign-in mode it opens
                // the email-and-PIN screen.
                if (!isSignIn) startActivity(RegistrationIntents.createIntent(this@ChooseUserTypeActivity))
                else startActivity(SignInActivity.createIntent(this@ChooseUserTypeActivity))
            }
            agentsCell.setOnClickListener { presenter.retrieveAuth(this@ChooseUserTypeActivity) }
        }
    }

    fun asActivity(): ChooseUserTypeActivity = this

    override fun onAuthRetrieved() {
        // finishAffinity runs before the dashboard starts, so the auth screens below in this task
        // are finished and Back cannot return to them.
        finishAffinity()
        startActivity(TeamsDashboardIntentFactory.createIntent(this))
    }

}
