package com.tornevel.flow.review.photos;

import com.tornevel.flow.review.base.ReviewView;

/**
 * Photos variant of ReviewView; adds nothing to it.
 */
public interface PhotosView extends ReviewView {

}
