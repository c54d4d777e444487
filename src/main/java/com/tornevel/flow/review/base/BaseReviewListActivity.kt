/*
 * Base screen for a review list. It reads the feedback id, user id and room names from the
 * launching intent. On creation it loads the user through the presenter and sets up a close-icon
 * toolbar above a RecyclerView. showItemMenu sends photo items to a delete confirmation and other
 * items to a report popup. A confirmed delete goes through the presenter when both ids are set;
 * otherwise the position goes straight to the subclass through onDeleteResult.
 */
package com.tornevel.flow.review.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.config.AppConfig
import com.tornevel.databinding.ReviewPhotosBinding
import com.tornevel.getScreenHeight

abstract class BaseReviewListActivity<T : ReviewListPresenter<*>> : BaseActivity<T, ReviewPhotosBinding>() {

    private val layoutId = R.layout.activity_review_photos
    override fun getLayoutResourceId(): Int = layoutId

    /**
     * Read lazily, so the intent is only read on first use; it falls back to NO_ID when the extra
     * is absent, and that makes any delete purely local.
     */
    protected val feedbackId: Long by lazy { intent.getLongExtra("feedback_id", AppConstants.NO_ID) }
    protected val userId: Long by lazy { intent.getLongExtra("user_id", AppConstants.NO_ID) }
    protected val roomName: ArrayList<String> by lazy { intent.getStringArrayListExtra("roome_name") }

    /**
     * Starts at the AppConfig default. After a delete through the presenter it holds the deleted
     * item's position instead.
     */
    protected var page: Int = AppConfig.defaultPage()

    private inner class CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {

        }
    }

    private inner class DeleteClickListener(private val id: String, private val deletedPosition: Int) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            // Both ids must be real for the presenter path. For example, if feedbackId equals
            // NO_ID or the item id is empty, the presenter is skipped and onDeleteResult runs at
            // once with the position.
            if (feedbackId != AppConstants.NO_ID && id.isNotEmpty()) {
                presenter.removeItem(feedbackId, id)

                page = deletedPosition
            }
            else {
                onDeleteResult(deletedPosition)
            }
        }
    }

    /**
     * A nested class, not an inner one, so it holds the activity explicitly in order to reach its
     * private sendReport.
     */
    private class ReportMenuItemListener(private val activity: BaseReviewListActivity<*>, private val id: String) : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_report -> activity.sendReport(id)
                else -> {

                }
            }

            // Returns true for every menu item, so the click counts as handled even when it is not
            // the report action.
            return true
        }
    }

    abstract fun onDeleteResult(deletedPosition: Int)

    protected class PrefetchLinearLayoutManager(private val context: Context) : LinearLayoutManager(context) {

        // Lays out one extra screen height beyond the visible area, so the rows that come next are
        // bound before they scroll into view.
        override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
            return context.getScreenHeight()
        }
    }

    override fun getContext(): Context = self()

    open fun self(): BaseReviewListActivity<T> = this

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // loadUser uses authRepository, which is lateinit and only set in the presenter's
        // attachView, so the view must already be attached here.
        presenter.loadUser()

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setTitle("")
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }

        binding.recyclerView.layoutManager = PrefetchLinearLayoutManager(self())
    }

    protected fun showItemMenu(view: View, position: Int, isPhoto: Boolean, id: String) {
        if (isPhoto) {
            showRemoveDialog(id, position)
        }
        else {
            val menu = PopupMenu(self(), view)
            menu.apply {
                inflate(R.menu.report_menu)
                setOnMenuItemClickListener(ReportMenuItemListener(this@BaseReviewListActivity, id))
                show()
            }
        }
    }

    private fun showRemoveDialog(id: String, position: Int) {
        val alertDialog = AlertDialog.Builder(self())

        alertDialog.setTitle(R.string.str_remove)
        alertDialog.setMessage(R.string.remove_message)

        alertDialog.setPositiveButton(R.string.delete, DeleteClickListener(id, position))
        alertDialog.setNegativeButton(R.string.cancel, CancelClickListener())

        alertDialog.show()
    }

    private fun sendReport(id: String) {
        // The user id and the item id are passed as format arguments to the report body string.
        val text: String = getString(R.string.str_report_message_body, userId, id)

        // The send-to URI is built from the configured report scheme and address.
        val sendTo = Intent(Intent.ACTION_SENDTO, Uri.fromParts(AppConfig.reportScheme(), AppConfig.reportAddress(), null))
        sendTo.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.abusive_content))
        sendTo.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(sendTo, getString(R.string.send)))
    }
}
