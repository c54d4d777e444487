package com.tornevel.flow.rating.note;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.User;

public interface RatingNotePresenter extends BaseView {

	/**
	 * Receives the User whose rating note has changed.
	 */
	void onRatingNoteChanged(User user);

}
