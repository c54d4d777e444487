/*
 * Screen that lists a review's notes. Once the review loads, it builds a NotesAdapter from the
 * intent's notes and wires each row's options tap to showItemMenu. Row removals arrive through the
 * NotesView callbacks, which drop the entry from the adapter's list and notify the RecyclerView.
 */
package com.tornevel.flow.review.notes

import android.content.Context
import android.content.Intent
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.base.BasePresenter
import com.tornevel.data.model.Note
import com.tornevel.data.model.User
import com.tornevel.flow.review.base.BaseReviewListActivity

class ReviewNotesListActivity : BaseReviewListActivity<ReviewNotesPresenter>(), NotesView {

    private lateinit var adapter: NotesAdapter

    protected val notesPresenter = ReviewNotesPresenter()

    override val presenter: ReviewNotesPresenter
        get() = notesPresenter

    /**
     * Read from the intent on first use; createIntent stores the list under this key.
     */
    private val notes by lazy {
        intent.getParcelableArrayListExtra<Note>("notes")
    }

    override fun onDeleteResult(position: Int) {
        if (page != AppConstants.PAGE_INFO) {
            adapter.getNotes()?.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }

    override fun showNotesEditor() {
        onDeleteResult(page)
    }

    override fun onReviewLoaded(user: User?) {
        // Removal needs the loaded user to match userId and a feedbackId other than NO_ID.
        val isUserCanRemove = user?.id == userId && feedbackId != AppConstants.NO_ID
        // Holds the isReviewOwner argument of createIntent; true when the extra is absent.
        val isUserOwner = intent.getBooleanExtra("IS_USER_CAN_REMOVE", true)

        val remove = { view: View, position: Int, id: Long ->
            showItemMenu(view, position, isUserCanRemove, id.toString())
        }

        // A new adapter replaces the old one on each load; the profile from getNote supplies the
        // name and avatar shown on every row.
        adapter = NotesAdapter(notes, remove, roomName, isUserCanRemove, notesPresenter.getNote(userId), isUserOwner)

        binding.recyclerView.adapter = adapter
    }

    companion object {
        fun createIntent(context: Context,
                         notes: ArrayList<Note>,
                         feedbackId: Long,
                         roomName: ArrayList<String>,
                         isReviewOwner: Boolean = true,
                         userId: Long): Intent {
            val intent = Intent(context, ReviewNotesListActivity::class.java)
            intent.putParcelableArrayListExtra("notes", notes)
            intent.putExtra("feedback_id", feedbackId)
            intent.putExtra("roome_name", roomName)
            intent.putExtra("user_id", userId)
            intent.putExtra("IS_USER_CAN_REMOVE", isReviewOwner)

            return intent
        }
    }
}
