/*
 * Runs the email-and-PIN sign-in screen. It hands the presenter to the layout binding and builds
 * three sentences whose trailing words are tappable links: agent access, registration and PIN
 * reset. The sign-in button is enabled only for a valid email and a four-character PIN.
 * onSignInClick sends both fields to presenter.login, and the reset dialog returns an email
 * through onResetPinRequested because this activity is its AuthListener. Presenter results arrive
 * through AuthView: errors show as a snackbar, and both success callbacks clear the task and open
 * the teams dashboard.
 */
package com.tornevel.flow.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.databinding.ActivitySignInBinding
import com.tornevel.flow.registration.RegistrationIntents
import com.tornevel.flow.teams.dashboard.TeamsDashboardIntentFactory
import com.tornevel.isValidEmail
import com.jakewharton.rxbinding.widget.RxTextView
import rx.functions.Action1

class SignInActivity : BaseActivity<AuthPresenter2, ActivitySignInBinding>(), AuthListener, AuthView {

    companion object SignInIntentFactory {

        fun createIntent(context: Context) = Intent(context, SignInActivity::class.java)

    }

    override val presenter = AuthPresenter2()

    private val layoutId = R.layout.activity_sign_in


    override fun getLayoutResourceId() = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.presenter = presenter
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow)
        }
        binding.agentText.let {
            val text = getString(R.string.start_activity_licensed_agent_question)
            val clickable = getString(R.string.start_activity_go_here)
            // The span covers only the final clickable.length characters. For example, a
            // 30-character question, a space and a 7-character link give a fullText length of 38
            // and a span from 31 to 38.
            val fullText = "$text $clickable"
            val ss = SpannableString(fullText)
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View?) {
                    // Agent access is requested from the presenter here rather than by opening
                    // another screen.
                    presenter.retrieveAuth(this@SignInActivity)
                }

                override fun updateDrawState(ds: TextPaint?) {
                    super.updateDrawState(ds)
                    // Drops the default link underline and paints a background colour behind the
                    // link text.
                    ds?.isUnderlineText = false
                    ds?.bgColor = ContextCompat.getColor(it.context, R.color.clr_sellers_success_primary_text_color)
                }
            }, fullText.length - clickable.length, fullText.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = ss
            // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.signUpText.let {
            val text = getString(R.string.sign_in_activity_do_have_account)
            val clickable = getString(R.string.start_activity_sign_up)
            val fullText = "$text $clickable"
            val ss = SpannableString(fullText)
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View?) {
                    // This opens registration on top of this screen and leaves sign-in on the back
                    // stack.
                    startActivity(RegistrationIntents.createIntent(this@SignInActivity))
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
        binding.forgotText.let {
            val text = getString(R.string.sign_in_activity_forgot_your_pin)
            val clickable = getString(R.string.sign_in_activity_reset)
            val fullText = "$text $clickable"
            val ss = SpannableString(fullText)
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View?) {
                    // The dialog's Send button reports back through onResetPinRequested,
                    // because this activity is its AuthListener.
                    ResetPasswordDialogFragment().showInManager(supportFragmentManager)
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
        // This is called last in onCreate, after the bound views are set up.
        subscribeToInputs()
    }

    private fun subscribeToInputs() {
        with(binding) {
            // One action serves both streams, so an edit to either field re-checks both. Because
            // textChanges emits on subscribe, the button starts disabled while the fields are
            // empty.
            val action = Action1<CharSequence> {
                // Only the character count is checked. For example, "123" and "12345" both leave
                // the button disabled, while "1234" enables it if the email is valid.
                signInButton.isEnabled = emailInput.text.isValidEmail() && pinInput.text.length == 4
            }
            RxTextView.textChanges(emailInput).subscribe(action)
            RxTextView.textChanges(pinInput).subscribe(action)
        }
    }

    override fun onResetPinRequested(email: String) {
        // The email has already passed isValidEmail in the dialog before it reaches this point.
        presenter.resetPassword(email)
        hideKeyboard()
    }

    fun onSignInClick(v: View) {
        // The fields are read as they stand at click time, and the enable check in
        // subscribeToInputs is what gates this call.
        presenter.login(binding.emailInput.text.toString(), binding.pinInput.text.toString())
        hideKeyboard()
    }

    override fun getContext() = this

    override fun showError(message: String?) {
        super.showError(message)
        // The base class handles the error first, then the same message, which may be null, is
        // shown as a snackbar.
        showSnackbar(message)
    }

    /**
     * On sign-in, the auth activities below this one in the task are finished before the dashboard
     * starts, so Back cannot return to them.
     */
    override fun onSignedIn() {
        finishAffinity()
        startActivity(TeamsDashboardIntentFactory.createIntent(this))
    }

    /**
     * Agent authorization ends the same way as a normal sign-in.
     */
    override fun onAgentAuthorized() {
        finishAffinity()
        startActivity(TeamsDashboardIntentFactory.createIntent(this))
    }

}
