package com.tornevel.flow.auth;

import com.tornevel.base.BaseView;

/**
 * Implementers must provide both loading calls as well as everything BaseView requires.
 */
public interface AuthView extends BaseView {
    /**
     * Show loading overlay
     */
    void showLoading();

    /**
     * Hide loading overlay
     */
    void hideLoading();
}
