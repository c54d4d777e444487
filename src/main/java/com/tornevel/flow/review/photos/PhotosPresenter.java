package com.tornevel.flow.review.photos;

import com.tornevel.flow.review.base.ReviewPresenter;

public interface PhotosPresenter extends ReviewPresenter {

	/**
	 * The only addition this photos variant makes to ReviewPresenter.
	 */
	void showPhotosEditor();

}
