/*
 * Adapts the shared invite screen to phone numbers. It reuses the email presenter, validates
 * against the platform phone pattern and shows the phone error string. After the base view is set
 * up, the input switches to phone entry with no mask, and list rows get the app mask. Each text
 * change then toggles the input mask: none while the field is empty, the app mask once anything is
 * typed.
 */
package com.tornevel.flow.teams.invites.text

import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.View
import com.jakewharton.rxbinding.widget.RxTextView
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.flow.teams.invites.BaseInviteFragment
import com.tornevel.flow.teams.invites.email.EmailInvitePresenter
import rx.functions.Action1
import java.util.regex.Pattern

class InviteTextFragment : BaseInviteFragment<EmailInvitePresenter>(), TextInviteView {

    companion object {

        fun newInstance(): InviteTextFragment = InviteTextFragment()
    }

    override val presenter: EmailInvitePresenter = EmailInvitePresenter()

    override val errorMessageId = R.string.invalid_phone

    override val validationPattern: Pattern = Patterns.PHONE!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etInput.setHint(getString(R.string.hint_invite_text))
        binding.etInput.inputType = InputType.TYPE_CLASS_PHONE
        binding.etInput.mask = ""
        // Set before any rows are created, so every invite row built afterwards uses the app mask.
        adapter.mask = AppConstants.getMask()
        // RxTextView emits the current text when subscribed, so the mask state is also decided
        // once at this point.
        RxTextView.textChanges(binding.etInput).subscribe(TextChangeAction(this))
    }

    // Updates the input mask only when it differs from the current one
    private fun setInputMask(mask: String) {
        if (binding.etInput.mask != mask) {
            binding.etInput.mask = mask
            if (mask.isNotEmpty()) {
                binding.etInput.setSelection(2)
            }
        }
    }

    private class TextChangeAction(private val fragment: InviteTextFragment) : Action1<CharSequence> {
        override fun call(sequence: CharSequence?) {
            // Checks the field's own text rather than the emitted sequence.
            if (fragment.binding.etInput.text.toString().isEmpty()) {
                fragment.setInputMask("")
            } else {
                fragment.setInputMask(AppConstants.getMask())
            }
        }
    }
}
