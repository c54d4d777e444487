/*
 * Shared view contract that NotesView and PhotosView extend; it passes a loaded User.
 */
package com.tornevel.flow.review.base;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.User;

public interface ReviewView extends BaseView {

	void onReviewLoaded(final User user);

}
