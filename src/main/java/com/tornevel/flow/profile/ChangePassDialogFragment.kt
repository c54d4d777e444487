/*
 * Builds a PIN-change dialog whose submit button is enabled only while both fields hold the same
 * four-character text. The text changes of the two fields are mapped to Strings and merged with
 * combineLatest. PasswordMatchFunction judges each pair, and SubmitEnabler applies the result to
 * the button. ErrorLogger prints any stream error. A click hands the new PIN to the host
 * ProfileTextListener, which is captured in onAttach and cleared in onDetach, and then closes the
 * dialog.
 */
package com.tornevel.flow.profile

import com.jakewharton.rxbinding.widget.RxTextView
import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import com.tornevel.R
import com.tornevel.base.BaseDialogFragment
import com.tornevel.databinding.FragmentDialogChangePassBinding
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2

/**
 * Dialog for entering a new four-character PIN twice; the result goes to
 * ProfileTextListener.onPinChanged.
 */
class ChangePassDialogFragment: BaseDialogFragment() {

    /**
     * Null when the host does not implement ProfileTextListener or after detach; a click then only
     * dismisses.
     */
    private var listener: ProfileTextListener? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is ProfileTextListener){
            listener = context
        }
    }

    override fun getDialogTag(): String? {
        return ChangePassDialogFragment::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog? {
        val binding =  DataBindingUtil.inflate<FragmentDialogChangePassBinding>(LayoutInflater.from(activity), R.layout.fragment_dialog_change_pass,null,false)
        // RxTextView.textChanges emits the current text on subscribe, so the button state is set
        // right away: disabled while the fields are empty.
        val newPin = RxTextView.textChanges(binding.etNewPin).map(NewPasswordMapper)
        val confirmPin = RxTextView.textChanges(binding.etConfirmPin).map(ConfirmPasswordMapper)
        // combineLatest re-evaluates on every change in either field; for example, "1234" with
        // "123" disables the button, and "1234" with "1234" enables it.
        Observable.combineLatest(newPin, confirmPin, PasswordMatchFunction).subscribe(SubmitEnabler(binding), ErrorLogger)
        binding.btnSetNewPin.setOnClickListener(ChangePassClickListener(this, binding))
        val builder = AlertDialog.Builder(activity, R.style.DialogFragmentStyle)
        builder.setView(binding.root)
        return builder.create()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private class ChangePassClickListener(private val fragment : ChangePassDialogFragment, private val binding: FragmentDialogChangePassBinding) : View.OnClickListener {
        override fun onClick(view: View?) {
            // The new-PIN field is read at click time; the button is enabled only when it matches
            // the confirmation, so either field gives the same value.
            fragment.listener?.onPinChanged(binding.etNewPin.text.toString())
            fragment.dialog.dismiss()
        }
    }

    private class SubmitEnabler(private val binding: FragmentDialogChangePassBinding): Action1<Boolean> {

        override fun call(enabled : Boolean){
            updateSubmitButton(enabled)
        }

        private fun updateSubmitButton(enabled : Boolean){
            binding.btnSetNewPin.isEnabled = enabled
        }

    }

    private object ErrorLogger : Action1<Throwable> {

        override fun call(error: Throwable) {
            logError(error)
        }

        private fun logError(error : Throwable){
            error.printStackTrace()
        }

    }

    private object PasswordMatchFunction: Func2<String, String, Boolean> {

        override fun call(pass : String, confirm : String) : Boolean {
            return matches(pass, confirm)
        }

        // Both entries must be equal and exactly four characters long
        private fun matches(pass: String, confirm: String): Boolean {
            // Any four characters pass, not only digits: "abcd" twice gives true, "12345" twice
            // gives false.
            return pass == confirm && pass.length == 4
        }
    }

    private object NewPasswordMapper : Func1<CharSequence, String> {

        /**
         * toString snapshots the field's text as an immutable String, so the later == compares
         * characters.
         */
        override fun call(text : CharSequence) : String {
            return toText(text)
        }

        private fun toText(text : CharSequence) : String {
            return text.toString()
        }

    }

    private object ConfirmPasswordMapper : Func1<CharSequence, String> {

        override fun call(text : CharSequence) : String {
            return toText(text)
        }

        private fun toText(text : CharSequence) : String {
            return text.toString()
        }

    }
}
