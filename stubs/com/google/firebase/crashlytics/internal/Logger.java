// Stand-in for Crashlytics' Logger: the shared logger (b) writing debug lines to android.util.Log.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    public static final Logger b = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Logs text and the throwable, if any, at debug level. */
    public void b(String text, Throwable throwable) {
        Log.d(tag, text, throwable);
    }
}
