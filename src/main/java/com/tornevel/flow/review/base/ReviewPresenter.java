package com.tornevel.flow.review.base;

import com.tornevel.base.BasePresenter;

public interface ReviewPresenter extends BasePresenter {

	/**
	 * Replaces the text of the review identified by reviewId.
	 */
	void updateReviewText(long reviewId, String reviewText);

}
