/*
 * Splash screen that routes once onSessionChecked is called. An authorized session opens the teams
 * dashboard at once; otherwise a DelayedStartRunnable is posted to start the AuthIntents screen
 * after a delay read from resources. The posting Handler is kept in a field so that onDestroy can
 * cancel a start that is still pending.
 */
package com.tornevel.flow.splash;

import android.content.Context;
import android.os.Handler;

import com.tornevel.R;
import com.tornevel.base.BaseActivity;
import com.tornevel.base.BasePresenter;
import com.tornevel.flow.teams.dashboard.TeamsDashboardIntentFactory;

public final class SplashActivity extends BaseActivity implements
		SplashView {

	/**
	 * Created with the activity; getPresenter hands it to the base class.
	 */
	private final SplashPresenter2 presenter = new SplashPresenter2();

	private Handler startHandler;

	@Override protected int getLayoutResourceId() {
		return R.layout.activity_splash;
	}

	@Override public Context getContext() {
		return getView();
	}

	protected SplashPresenter2 getPresenter() {
		return presenter;
	}

	public SplashActivity getView() {
		return this;
	}

	@Override public void onSessionChecked(final boolean isAuthorized) {
		if (isAuthorized) {
			startActivity(TeamsDashboardIntentFactory.INSTANCE.createIntent(this));
		} else {
			scheduleStart();
		}
	}

	// Opens the start screen once the splash duration has passed.
	private void scheduleStart() {
		// The integer resource is taken as milliseconds, the unit postDelayed uses.
		final long duration = getResources().getInteger(R.integer.splash_screen_duration);
		startHandler = new Handler();
		startHandler.postDelayed(new DelayedStartRunnable(this), duration);
	}

	@Override protected void onDestroy() {
		if (startHandler != null) {
			// Passing null removes every pending callback and message, so the delayed start cannot
			// run after destruction; the field stays null when no start was scheduled.
			startHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	public BasePresenter getBasePresenter() {
		return (BasePresenter) getPresenter();
	}
}
