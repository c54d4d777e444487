/*
 * Asks the user to confirm archiving a team in a dialog with no title bar. The caller assigns
 * confirmAction before showing the dialog. The archive button runs that callback and then
 * dismisses, while the close icon and the cancel button only dismiss. The warning word inside the
 * archive message is colored black.
 */
package com.tornevel.flow.teams.archive

import android.app.DialogFragment
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.tornevel.R
import com.tornevel.databinding.DialogArchiveBinding

class ArchiveDialogFragment : DialogFragment() {

    companion object {

        fun newInstance() = ArchiveDialogFragment()

    }

    /**
     * This is a plain field, so it is not kept when the fragment is recreated; when it is null,
     * confirming only dismisses the dialog.
     */
    var confirmAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)

        val binding = DataBindingUtil.inflate<DialogArchiveBinding>(inflater, R.layout.dialog_fragment_archive, container, false)
        binding.closeImage.setOnClickListener(CloseClickListener(this))
        binding.archiveTeamButton.setOnClickListener(ConfirmClickListener(this))
        bindWarningMessage(binding)
        binding.cancelButton.setOnClickListener(CancelClickListener(this))
        return binding.root
    }

    private fun bindWarningMessage(binding: DialogArchiveBinding) {
        val warningMessage = getString(R.string.warning)
        // Setting the text as SPANNABLE is what allows the next line to cast it to Spannable and
        // add a span in place.
        binding.messageText.setText(getString(R.string.archive_message, warningMessage), TextView.BufferType.SPANNABLE)
        val spannableText = binding.messageText.text as Spannable
        // The span covers characters 0 up to warningMessage.length, so it colors the warning only
        // if the formatted message starts with it; for a 7-character warning, characters 0–6 turn
        // black.
        spannableText.setSpan(ForegroundColorSpan(Color.BLACK), 0, warningMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.messageText.setText(spannableText)
    }

    private class CloseClickListener(private val fragment: ArchiveDialogFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // where a plain dismiss would throw.
            fragment.dismissAllowingStateLoss()
        }
    }

    private class CancelClickListener(private val fragment: ArchiveDialogFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.dismissAllowingStateLoss()
        }
    }

    private class ConfirmClickListener(private val fragment: ArchiveDialogFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.confirmAction?.invoke()
            fragment.dismissAllowingStateLoss()
        }
    }

}
