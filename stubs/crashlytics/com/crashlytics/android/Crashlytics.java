/*
 * Stand-in for Crashlytics' crash-report client (not served): it keeps what the app hands it, in
 * memory, instead of sending it to a crash-report service.
 */
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Crashlytics {
    private static final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private static final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());

    private Crashlytics() {
    }

    public static void log(int priority, String tag, String message) {
        logs.add(priority + "/" + tag + ": " + message);
    }

    public static void logException(Throwable throwable) {
        exceptions.add(throwable);
    }

    /** What has been logged so far, oldest first. */
    public static List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    /** The exceptions handed in so far, oldest first. */
    public static List<Throwable> getExceptions() {
        return new ArrayList<>(exceptions);
    }
}
