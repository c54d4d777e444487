package com.tornevel.flow.splash;

import com.tornevel.base.BasePresenter;

/**
 * Declares nothing beyond BasePresenter.
 */
public interface SplashPresenter extends BasePresenter {
}
