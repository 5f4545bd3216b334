// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy: holds the native component once available (b).
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> b = new AtomicReference<>();
}
