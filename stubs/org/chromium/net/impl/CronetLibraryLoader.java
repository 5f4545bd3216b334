// Stand-in for Cronet's CronetLibraryLoader: a completes the library's initialization.
package org.chromium.net.impl;

public final class CronetLibraryLoader {
    public static volatile boolean initialized;

    private CronetLibraryLoader() {
    }

    public static void a() {
        initialized = true;
    }
}
