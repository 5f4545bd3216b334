// Stand-in for PictureSelector's PictureMimeType: tells media kinds apart by a path's scheme and extension.
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png"};

    private PictureMimeType() {
    }

    /** Whether the path is a web address. */
    public static boolean isHasHttp(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).startsWith("http");
    }

    /** Whether the path names a GIF file. */
    public static boolean isUrlHasGif(String url) {
        return url != null && url.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    /** Whether the path names a JPEG or PNG file by its extension. */
    public static boolean isUrlHasImage(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
