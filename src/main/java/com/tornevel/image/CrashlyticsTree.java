/*
 * Timber tree that sends only error and assert logs to Crashlytics, plus the throwable when one is
 * present. Lower priorities are dropped.
 */
package com.tornevel.image;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsTree extends timber.log.Timber.Tree {

	@Override
	public void log(int priority, String tag, String message, Throwable t) {

		if (priority >= Log.ERROR) {

			Crashlytics.log(priority, tag, message);

			if (t != null) {
				Crashlytics.logException(t);
			}
		}
	}
}
