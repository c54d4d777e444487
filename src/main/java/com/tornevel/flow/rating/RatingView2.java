/*
 * Marker view contract that adds no methods to BaseView.
 */
package com.tornevel.flow.rating;

import com.tornevel.base.BaseView;

public interface RatingView2 extends BaseView {

}
