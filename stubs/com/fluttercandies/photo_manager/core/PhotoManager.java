// Stand-in for photo_manager's PhotoManager: only the executor its background loads run on.
package com.fluttercandies.photo_manager.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotoManager {
    public static final ExecutorService d = Executors.newCachedThreadPool();

    private PhotoManager() {
    }
}
