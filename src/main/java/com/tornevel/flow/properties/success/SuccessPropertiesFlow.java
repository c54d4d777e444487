package com.tornevel.flow.properties.success;

import com.tornevel.base.BasePresenterImplementation;

/**
 * Adds nothing to BasePresenterImplementation; exposed through the SuccessPropertiesView contract.
 */
public final class SuccessPropertiesFlow extends BasePresenterImplementation<SuccessPropertiesPresenter> implements SuccessPropertiesView {
}
