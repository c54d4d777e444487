/*
 * SplashActivity posts this Runnable with a delay. When it runs, it starts the intent AuthIntents
 * builds for the held activity and swaps screens with a fade-in and fade-out transition.
 */
package com.tornevel.flow.splash;

import com.tornevel.flow.auth.AuthIntents;

final class DelayedStartRunnable implements Runnable {

	final SplashActivity activity;

	@Override public final void run() {
		activity.startActivity(AuthIntents.INSTANCE.intentFor(activity));
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	DelayedStartRunnable(SplashActivity activity) {
		this.activity = activity;
	}
}
