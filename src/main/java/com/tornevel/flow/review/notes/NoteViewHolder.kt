/*
 * Binds one note row, showing its text, room name, date and the given user's name and avatar, and
 * forwards taps on the options control with the row position and note id.
 */
package com.tornevel.flow.review.notes

import android.view.View
import com.tornevel.convertDateFormatTertiary
import com.tornevel.data.model.Note
import com.tornevel.data.model.UserProfile
import com.tornevel.databinding.ListItemNoteBinding
import com.tornevel.image.CircleTransform
import com.squareup.picasso.Picasso

class NoteViewHolder(
        private val binding: ListItemNoteBinding,
        val onClickListener: ((View, Int, Long) -> Unit)?,
        private val user: UserProfile?): BaseNoteViewHolder(binding.root) {

    private lateinit var note: Note

    fun bind(note: Note, room: List<String>, canRemove: Boolean, isNoteOwner: Boolean) {
        this.note = note
        with(binding) {
            message.text = note.text
            // A one-entry room list names every row; otherwise the entry at this row's position is
            // used, so a size of 3 at position 2 gives room[2].
            roomName.text = room.size.takeIf { it != 1 }?.let { room[adapterPosition] } ?: room.single()
            setRemoveMode(canRemove)
            setOptionsVisible(isNoteOwner)
            date.text = note.createdAt?.convertDateFormatTertiary()
            user?.let { user ->
                name.text = user.fullName
                Picasso.with(itemView.context).load(user.avatar?.url).transform(CircleTransform()).into(binding.avatar)
            }
        }
    }
    /**
     * Set once per holder; reads adapterPosition and the last bound note at tap time, so bind must
     * run before any tap.
     */
    init {
        binding.options.setOnClickListener {
            onClickListener?.invoke(it, adapterPosition, note.id)
        }
    }
}
