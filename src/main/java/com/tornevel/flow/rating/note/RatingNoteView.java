package com.tornevel.flow.rating.note;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.User;

public interface RatingNoteView extends BaseView {

	/**
	 * Receives the signed-in user, whose avatar the note shows.
	 */
	void onUserLoaded(User user);

}
