package com.tornevel.flow.rating;

import com.tornevel.base.BasePresenter;

/**
 * Declares nothing beyond BasePresenter.
 */
public interface RatingView2 extends BasePresenter {

}
