package com.tornevel.flow.auth;

import android.app.Activity;

import com.tornevel.base.BasePresenter;

/**
 * flow auth interactor
 */
public interface AuthInteractor extends BasePresenter {
    void retrieveAuth(Activity activity);
}
