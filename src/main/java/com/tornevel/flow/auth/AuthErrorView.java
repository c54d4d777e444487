package com.tornevel.flow.auth;

import com.tornevel.base.BaseView;

/**
 * Auth error view
 */

public interface AuthErrorView extends BaseView {
    /**
     * Shows error message
     */
    void showError();
}
