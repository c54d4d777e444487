package com.tornevel.flow.registration;

import com.tornevel.base.BasePresenter;

/**
 * Declares nothing beyond BasePresenter.
 */
public interface RegistrationView extends BasePresenter {
}
