package com.re.novalive.android.utils

import android.os.Build

/**
 * Useful for manage the Navigation Bar in the most devices.
 *
 * @property isApi35OrNewer: true when the device runs API 35 or newer.
 */
object NavigationBarUtil {
    @JvmField
    val isApi35OrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
}
