package com.tornevel.flow.review.photos;

import com.tornevel.flow.review.base.ReviewPresenter;

/**
 * Photos variant of ReviewPresenter; adds nothing to it.
 */
public interface PhotosPresenter extends ReviewPresenter {

}
