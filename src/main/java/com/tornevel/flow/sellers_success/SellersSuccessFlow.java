package com.tornevel.flow.sellers_success;

import com.tornevel.base.BasePresenterImplementation;

/**
 * Adds nothing to BasePresenterImplementation; exposed through the SellersSuccessPresenter
 * contract.
 */
public final class SellersSuccessFlow extends BasePresenterImplementation<SellersSuccessView> implements SellersSuccessPresenter {
}
