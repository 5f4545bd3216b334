/*
 * Declares a utility class that cannot be instantiated and has no members.
 */
package com.ralledor.plugin.default_plugin.utils;

public final class TimeUtils {

    private TimeUtils() {
    }
}
