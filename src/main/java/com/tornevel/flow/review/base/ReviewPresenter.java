package com.tornevel.flow.review.base;

import com.tornevel.base.BasePresenter;

public interface ReviewPresenter extends BasePresenter {

	/**
	 * Removes the note or photo itemId from the feedback feedbackId.
	 */
	void removeItem(long feedbackId, String itemId);

}
