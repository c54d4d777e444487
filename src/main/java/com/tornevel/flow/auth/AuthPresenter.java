/*
 * Adds to BasePresenter two sign-in actions: one that takes an Activity, and login with email and
 * password.
 */
package com.tornevel.flow.auth;

import android.app.Activity;

import com.tornevel.base.BasePresenter;

/**
 * The sign-in actions.
 */
public interface AuthPresenter extends BasePresenter {
    void retrieveAuth(Activity activity);

    void login(String email, String password);
}
