/*
 * Base activity that inflates a data-binding layout, attaches a presenter and implements
 * BaseView's error, message and progress display. onCreate sets the binding before it attaches the
 * presenter, and onDestroy detaches the presenter and closes any open dialog before calling super.
 * Errors go to a short Snackbar on the binding root, messages go to a single AlertDialog, and
 * progress uses one lazily built dialog that the user cannot cancel.
 */
package com.tornevel.base

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatDelegate
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager

import com.tornevel.R

abstract class BaseActivity<T : BasePresenter, K : ViewDataBinding> : AppCompatActivity(), BaseView {

    init {
        // AppCompat global setting applied before the activity is created
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Assigned in onCreate, so reading it earlier (for example through showSnackbar) throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: K

    protected abstract val presenter: T
    @LayoutRes
    protected abstract fun getLayoutResourceId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before attachView so that presenter calls that show errors can
        // already reach binding.root.
        binding = DataBindingUtil.setContentView(this, getLayoutResourceId())
        presenter.attachView(this)
    }

    override fun setContentView(resId: Int) {
        super.setContentView(resId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button acts as a back press and returns true to consume the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private var progressDialog: ProgressDialog? = null
    /**
     * Keeps the last message dialog so that showMessage can see whether it is still showing and
     * onDestroy can dismiss it.
     */
    private var alertDialog: AlertDialog? = null

    override fun showError(error: String?) {
        showSnackbar(error)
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

    override fun showMessageRes(@StringRes message: Int) {
        showMessage(getString(message))
    }

    override fun showMessage(message: String?) {
        // While a message is on screen, new messages are dropped rather than queued, so a second
        // call before the user taps OK shows nothing.
        if (!(alertDialog != null && alertDialog!!.isShowing)) {
            alertDialog = AlertDialog.Builder(this).apply {
                setMessage(message)
                setPositiveButton(android.R.string.ok, NoOpClickListener)
            }.create()
            alertDialog?.show()
        }
    }

    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    override fun showProgress() {
        // The dialog is built only on the first call and is reused afterwards.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this).apply {
                setMessage(getString(R.string.please_wait))
                setCancelable(false)
            }
        }
        if (progressDialog?.isShowing == false) {
            progressDialog?.show()
        }
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            // Here currentFocus is the activity's focused view, and nothing happens if no view has
            // focus.
            val currentFocus = currentFocus
            if (currentFocus != null) {
                hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun onDestroy() {
        // Detaching first stops presenter callbacks into a view that is going away, and dismissing
        // the dialogs keeps their windows from outliving the activity.
        presenter.detach()
        progressDialog?.dismiss()
        alertDialog?.dismiss()
        super.onDestroy()
    }
}
