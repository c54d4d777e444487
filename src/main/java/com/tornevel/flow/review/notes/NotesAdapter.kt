/*
 * Feeds a RecyclerView with note rows, or with a single placeholder row when the list is null or
 * empty. createHolder and getItemCount both decide by that emptiness rather than by viewType.
 * bindHolder fills only NoteViewHolder instances and leaves the placeholder as it was inflated.
 * The activity removes entries through getNotes, which hands out the adapter's own list.
 */
package com.tornevel.flow.review.notes

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.data.model.Note
import com.tornevel.data.model.UserProfile
import com.tornevel.databinding.EmptyNotesHolderBinding
import com.tornevel.databinding.ListItemNoteBinding

class NotesAdapter (private var notes: MutableList<Note>?,
                    private val onRemoveClick: ((View, Int, Long) -> Unit)?,
                    private val roomName: List<String>,
                    private val canRemove: Boolean,
                    private val user: UserProfile?,
                    private val isReviewOwner: Boolean): RecyclerView.Adapter <RecyclerView.ViewHolder>() {

    /**
     * Returns the list itself, so removals made by callers change what the adapter shows.
     */
    fun getNotes() = notes

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) =
            bindHolder(holder as BaseNoteViewHolder?, position)

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder =
            createHolder(parent,viewType)

    fun bindHolder(holder: BaseNoteViewHolder?, position: Int){
        if (holder is NoteViewHolder) {
            notes?.let {notes ->
                if (notes.isNotEmpty()) holder.bind(notes[position], roomName, canRemove, isReviewOwner)
            }

        }
    }

    /**
     * viewType is not consulted; while notes are present, every holder is a NoteViewHolder.
     */
    fun createHolder(parent: ViewGroup?, viewType: Int) : BaseNoteViewHolder{
        return if (notes != null && notes!!.isNotEmpty()) {
            val binding = DataBindingUtil.inflate<ListItemNoteBinding>(LayoutInflater.from(parent?.context), R.layout.list_item_note, parent, false)
            NoteViewHolder(binding, onRemoveClick, user)
        } else {
            val binding = DataBindingUtil.inflate<EmptyNotesHolderBinding>(LayoutInflater.from(parent?.context), R.layout.empty_holder_notes, parent, false)
            EmptyNotesViewHolder(binding)
        }
    }

    // a single placeholder row is shown when there are no notes
    override fun getItemCount() =
        if (notes != null && notes!!.isNotEmpty()) notes!!.size else 1
}
