// Stand-in for flutter_image_compress's logger: logs a value when the plugin's log switch is on.
package com.fluttercandies.flutter_image_compress.logger

import android.util.Log
import com.fluttercandies.flutter_image_compress.ImageCompressPlugin

fun Any?.a() {
    if (ImageCompressPlugin.d) {
        Log.i("flutter_image_compress", toString())
    }
}
