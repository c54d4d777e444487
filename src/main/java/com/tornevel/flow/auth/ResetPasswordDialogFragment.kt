/*
 * Shows a password-reset dialog with an email field and hands the entered email to the host
 * activity. Send stays enabled only while the text passes isValidEmail. The host is kept only if
 * it implements AuthListener, and it is dropped in onDetach, so Send does nothing when the host is
 * not a listener.
 */
package com.tornevel.flow.auth

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import com.tornevel.R
import com.tornevel.base.BaseDialogFragment
import com.tornevel.databinding.FragmentDialogResetPasswordBinding
import com.tornevel.isValidEmail
import com.jakewharton.rxbinding.widget.RxTextView

class ResetPasswordDialogFragment : BaseDialogFragment() {

    override fun getDialogTag(): String = ResetPasswordDialogFragment::class.java.simpleName

    /**
     * This is set in onAttach and cleared in onDetach.
     */
    private var callback: AuthListener? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is AuthListener) callback = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewRoot = DataBindingUtil.inflate<FragmentDialogResetPasswordBinding>(LayoutInflater.from(activity), R.layout.fragment_dialog_reset_passwod, null, false)
        val builder = AlertDialog.Builder(activity, R.style.DialogFragmentStyle)
        builder.setView(viewRoot.root)
        builder.setPositiveButton(R.string.send) { _, _ ->
            callback?.onResetPinRequested(viewRoot.etEmail.text.toString())
        }
        builder.setNegativeButton(android.R.string.cancel, { _, _ -> })
        val alert = builder.create()
        // The positive button exists only once the dialog is shown, so the watcher is attached
        // here. textChanges emits the current text on subscribe, so an empty field disables Send
        // at once.
        alert.setOnShowListener {
            val button = alert.getButton(AlertDialog.BUTTON_POSITIVE)
            RxTextView.textChanges(viewRoot.etEmail).subscribe { button.isEnabled = viewRoot.etEmail.text.isValidEmail() }
        }
        return alert
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

}
