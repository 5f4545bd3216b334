// Stand-in for the flutter_image_compress plugin class: only its show-log switch.
package com.fluttercandies.flutter_image_compress;

public class ImageCompressPlugin {
    /** Whether the plugin logs; off until Dart turns it on. */
    public static boolean d;
}
