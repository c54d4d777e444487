package com.tornevel.flow.auth;

import com.tornevel.base.BaseView;

/**
 * Implementers must provide both sign-in callbacks as well as everything BaseView requires.
 */
public interface AuthView extends BaseView {
    /**
     * Called when login succeeds; the implementer opens the dashboard.
     */
    void onSignedIn();

    /**
     * Called when retrieveAuth succeeds; the implementer opens the dashboard.
     */
    void onAgentAuthorized();
}
