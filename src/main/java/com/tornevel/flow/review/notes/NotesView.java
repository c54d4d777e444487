package com.tornevel.flow.review.notes;

import com.tornevel.flow.review.base.ReviewView;

public interface NotesView extends ReviewView {

	/**
	 * The only addition this notes variant makes to ReviewView.
	 */
	void showNotesEditor();

}
