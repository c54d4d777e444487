package com.tornevel.flow.splash;

import com.tornevel.base.BaseView;

public interface SplashView extends BaseView {

	/**
	 * True opens the dashboard; false opens the start screen after a delay.
	 */
	void onSessionChecked(final boolean isAuthorized);

}
