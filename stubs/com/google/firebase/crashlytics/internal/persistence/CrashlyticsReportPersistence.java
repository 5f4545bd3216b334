// Stand-in for Crashlytics' CrashlyticsReportPersistence: the charset reports are stored in (e).
package com.google.firebase.crashlytics.internal.persistence;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CrashlyticsReportPersistence {
    public static final Charset e = StandardCharsets.UTF_8;
}
