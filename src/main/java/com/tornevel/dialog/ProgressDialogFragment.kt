/*
 * Shows an indeterminate spinner with a please-wait message, built in onCreateDialog, and forwards
 * a cancel to an optional listener after the base class has handled it.
 */
package com.tornevel.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import com.tornevel.R
import com.tornevel.base.BaseDialogFragment

class ProgressDialogFragment : BaseDialogFragment() {

    private var cancelListener: DialogInterface.OnCancelListener? = null

    override fun getDialogTag(): String {
        return ProgressDialogFragment::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ProgressDialog(context)
        dialog.setMessage(getString(R.string.please_wait))
        // Only outside touches are blocked; the back key can still cancel, which reaches onCancel
        // below.
        dialog.setCanceledOnTouchOutside(false)
        dialog.isIndeterminate = true
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onCancel(dialog)
    }

    companion object ProgressDialogCompanion
}
