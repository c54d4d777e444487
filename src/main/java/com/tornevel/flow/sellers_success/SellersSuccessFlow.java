package com.tornevel.flow.sellers_success;

import com.tornevel.base.BasePresenterImplementation;

/**
 * Adds nothing to BasePresenterImplementation; exposed through the SellersSuccessView contract.
 */
public final class SellersSuccessFlow extends BasePresenterImplementation<SellersSuccessPresenter> implements SellersSuccessView {
}
