/*
 * Logs one error and one warning through Timber under the same tag, then checks that only the
 * error, with its exception and message, shows up in what Crashlytics reports.
 */
package com.tornevel.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.crashlytics.android.Crashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/** The application plants CrashlyticsTree, so errors logged through Timber reach the crash reports. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportsTest {
    @Test
    public void loggedErrorReachesCrashReportsAndWarningDoesNot() {
        // The same instance is looked for among the reported exceptions below.
        RuntimeException failure = new RuntimeException("upload failed");

        Timber.tag("Sync").e(failure, "could not send the photo");
        // A warning ranks below an error, and its text must not reach the logs.
        Timber.tag("Sync").w("slow network");

        assertTrue(Crashlytics.getExceptions().contains(failure));
        assertTrue(Crashlytics.getLogs().stream().anyMatch(line -> line.contains("could not send the photo")));
        assertFalse(Crashlytics.getLogs().stream().anyMatch(line -> line.contains("slow network")));
    }
}
