/*
 * Adds to BasePresenter one call, retrieveAuth, which receives the calling Activity.
 */
package com.tornevel.flow.auth;

import android.app.Activity;

import com.tornevel.base.BasePresenter;

/**
 * flow auth retrieve router
 */
public interface AuthRetrieveRouter extends BasePresenter {
    void retrieveAuth(Activity activity);
}
