package com.tornevel.flow.review.notes;

import com.tornevel.flow.review.base.ReviewPresenter;

public interface NotesPresenter extends ReviewPresenter {

	/**
	 * The only addition this notes variant makes to ReviewPresenter.
	 */
	void showNotesEditor();

}
