/*
 * Configures the shared invite screen for email addresses: the base fragment receives an email
 * presenter, the platform email-address pattern for validation, and the error string to show.
 */
package com.tornevel.flow.teams.invites.email

import android.util.Patterns
import com.tornevel.R
import com.tornevel.flow.teams.invites.BaseInviteFragment
import java.util.regex.Pattern

class InviteEmailFragment : BaseInviteFragment<EmailInvitePresenter>() {

    companion object {

        fun newInstance(): InviteEmailFragment = InviteEmailFragment()
    }

    override val presenter: EmailInvitePresenter = EmailInvitePresenter()

    override val errorMessageId = R.string.str_email_error

    override val validationPattern: Pattern = Patterns.EMAIL_ADDRESS!!
}
