package com.tornevel.flow.auth;

import com.tornevel.base.BasePresenter;

/**
 * flow auth interactor
 */
public interface AuthInteractor extends BasePresenter {
}
