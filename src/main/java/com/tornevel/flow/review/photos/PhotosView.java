package com.tornevel.flow.review.photos;

import com.tornevel.flow.review.base.ReviewView;

public interface PhotosView extends ReviewView {

	/**
	 * The only addition this photos variant makes to ReviewView.
	 */
	void showPhotosEditor();

}
