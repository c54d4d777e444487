/*
 * Marker presenter contract, implemented by SellersSuccessFlow, adding nothing to BasePresenter.
 */
package com.tornevel.flow.sellers_success;

import com.tornevel.base.BasePresenter;

public interface SellersSuccessPresenter extends BasePresenter {
}
