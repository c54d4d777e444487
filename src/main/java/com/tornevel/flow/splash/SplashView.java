package com.tornevel.flow.splash;

import com.tornevel.base.BasePresenter;

/**
 * Declares nothing beyond BasePresenter.
 */
public interface SplashView extends BasePresenter {
}
