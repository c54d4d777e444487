/*
 * Removes notes through the tours repository and looks up team member profiles for the notes
 * screen.
 */
package com.tornevel.flow.review.notes

import com.tornevel.R
import com.tornevel.data.model.UserProfile
import com.tornevel.flow.review.base.ReviewListPresenter

class ReviewNotesPresenter : ReviewListPresenter<NotesView>(), NotesPresenter {

    override fun removeItem(feedbackId: Long, noteId: String) {
        // Progress is hidden after either success or failure; success triggers showNotesEditor,
        // and failure shows the removal error.
        view?.showProgress()
        // noteId must parse as a Long, or toLong throws NumberFormatException before any request.
        val subscription = toursRepository.removeNote(feedbackId, noteId.toLong())
                .doAfterTerminate{view?.hideProgress()}
                .subscribe({ view?.showNotesEditor() }, { view?.showError(view?.context?.getString(R.string.error_removing_note)) })
        addSubscription(subscription)
    }

    /**
     * The result may be null; the note rows then leave the name and avatar unset.
     */
    fun getNote(userId: Long): UserProfile? =
        teamRepository.getMember(userId)
}
