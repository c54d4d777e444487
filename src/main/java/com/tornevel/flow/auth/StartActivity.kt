/*
 * Entry screen with two ways forward into the user-type chooser. Get started opens it in sign-up
 * mode, and the tappable end of the "already have an account" line opens it with isSignIn set to
 * true. As an AuthRetrieveView, it replaces itself with the teams dashboard when the presenter
 * calls onAuthRetrieved.
 */
package com.tornevel.flow.auth

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.databinding.ActivityStartBinding
import com.tornevel.flow.teams.dashboard.TeamsDashboardIntentFactory

class StartActivity : BaseActivity<AuthRetrievePresenter, ActivityStartBinding>(), AuthRetrieveView {

    companion object AuthIntents

    override val presenter = AuthRetrievePresenter()

    private val layoutId = R.layout.activity_start


    override fun getLayoutResourceId() = layoutId

    override fun getContext() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.alreadyHaveText.let {
            val text = getString(R.string.start_activity_already_have_account)
            val clickable = getString(R.string.start_activity_sign_in)
            val fullText = "$text $clickable"
            val ss = SpannableString(fullText)
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View?) {
                    // Passing true selects sign-in mode, so the chooser's buyer cell then leads to
                    // SignInActivity.
                    startActivity(ChooseUserTypeActivity.createIntent(this@StartActivity, true))
                }

                override fun updateDrawState(ds: TextPaint?) {
                    super.updateDrawState(ds)
                    ds?.isUnderlineText = false
                    ds?.bgColor = ContextCompat.getColor(it.context, R.color.clr_sellers_success_primary_text_color)
                }
            }, fullText.length - clickable.length, fullText.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = ss
            it.movementMethod = LinkMovementMethod.getInstance()
        }

        // With no second argument, isSignIn defaults to false and the chooser runs in sign-up
        // mode.
        binding.getStartedButton.setOnClickListener { startActivity(ChooseUserTypeActivity.createIntent(this@StartActivity)) }
    }

    override fun onAuthRetrieved() {
        // Unlike the other auth screens, this uses finish, so only this activity is removed before
        // the dashboard opens.
        finish()
        startActivity(TeamsDashboardIntentFactory.createIntent(this))
    }

}
