/*
 * Fragment counterpart of BaseActivity: it inflates a data-binding layout in onCreateView,
 * attaches the presenter there and implements BaseView. Errors become Snackbars on the binding
 * root, messages become AlertDialogs, and progress reuses one ProgressDialog. The presenter
 * detaches in onDestroy, not when the view is destroyed.
 */
package com.tornevel.base

import android.app.ProgressDialog
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseFragment<T : BasePresenter, K : ViewDataBinding> : Fragment(), BaseView {

    protected lateinit var binding: K
    protected abstract val presenter: T
    @LayoutRes
    protected abstract fun getLayoutResourceId(): Int

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false)
        // This runs on every onCreateView, so a recreated view, for example after coming back from
        // the back stack, attaches the presenter again.
        presenter.attachView(this)
        return binding.root
    }

    private var progressDialog: ProgressDialog? = null

    override fun showError(mErrorString: String?) {
        showSnackbar(mErrorString)
    }

    override fun showErrorRes(@StringRes error: Int) {
        showError(getString(error))
    }

    open fun showSnackbar(error: String?) {
        error?.let {
            Snackbar.make(binding.root, error, Snackbar.LENGTH_SHORT).show()
        }
    }

    open fun showSnackbar(@StringRes error: Int) {
        showSnackbar(getString(error))
    }

    override fun showProgress() {
        // The dialog is reused but gets no message and stays cancelable, unlike the activity
        // version, and show is called even if it is already showing.
        val progress = progressDialog ?: ProgressDialog(activity)
        progress.show()
        progressDialog = progress
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onDestroy() {
        // As in BaseActivity, the presenter detaches so its subscriptions stop with the fragment.
        presenter.detach()
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun showMessageRes(@StringRes message: Int) {
        showMessage(getString(message))
    }

    override fun showMessage(message: String?) {
        // Requires the fragment to be attached, because activity!! throws otherwise. Each call
        // builds and shows a new dialog without checking for one that is already open.
        val dialog = AlertDialog.Builder(activity!!)
        dialog.apply {
            setMessage(message)
            setPositiveButton(android.R.string.ok, NoOpClickListener)
        }.show()
    }

    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }
}
