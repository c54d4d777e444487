package com.tornevel.flow.properties.success;

import com.tornevel.base.BasePresenterImplementation;

/**
 * Adds nothing to BasePresenterImplementation; exposed through the SuccessPropertiesPresenter contract.
 */
public final class SuccessPropertiesFlow extends BasePresenterImplementation<SuccessPropertiesView> implements SuccessPropertiesPresenter {
}
