// Stand-in for PictureSelector's FileDirMap: the app-chosen folders, by media kind, where the gallery writes its copies.
package com.luck.picture.lib.utils;

import java.util.HashMap;

public final class FileDirMap {
    /** Folder path by media kind (1 = images); filled by the app through reflection. */
    private static final HashMap<Integer, String> dirMap = new HashMap<>();

    private FileDirMap() {
    }

    /** The folder set for the kind, or null when none is set. */
    public static String getFileDirPath(int type) {
        return dirMap.get(type);
    }
}
