/*
 * Row holder for the placeholder that is shown when there are no notes.
 */
package com.tornevel.flow.review.notes

import com.tornevel.databinding.EmptyNotesHolderBinding

class EmptyNotesViewHolder(binding: EmptyNotesHolderBinding) : BaseNoteViewHolder(binding.root)
