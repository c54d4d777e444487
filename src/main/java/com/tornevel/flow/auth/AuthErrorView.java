package com.tornevel.flow.auth;

import com.tornevel.base.BaseView;

/**
 * Auth error view
 */

public interface AuthErrorView extends BaseView {
    /**
     * Called when retrieveAuth succeeds; the implementers open the dashboard.
     */
    void onAuthRetrieved();
}
