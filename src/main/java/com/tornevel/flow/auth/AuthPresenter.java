package com.tornevel.flow.auth;

import com.tornevel.base.BasePresenter;

/**
 * Adds no methods beyond those inherited from BasePresenter.
 */
public interface AuthPresenter extends BasePresenter {
}
