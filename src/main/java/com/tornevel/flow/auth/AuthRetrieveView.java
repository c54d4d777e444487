package com.tornevel.flow.auth;

import com.tornevel.base.BaseView;

/**
 * Auth retrieve view
 */

public interface AuthRetrieveView extends BaseView {
    /**
     * Called when retrieveAuth succeeds; the implementers open the dashboard.
     */
    void onAuthRetrieved();
}
