// Stand-in for Chromium base's BundleUtils: a records whether the app is installed as split bundles.
package org.chromium.base;

public final class BundleUtils {
    /** Whether the app has splits, as last recorded by a; null until recorded. */
    public static Boolean hasSplits;

    private BundleUtils() {
    }

    public static void a(Boolean value) {
        hasSplits = value;
    }
}
