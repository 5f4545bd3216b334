// Stand-in for Crashlytics' CrashlyticsNativeComponent: the native crash reporting component.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
