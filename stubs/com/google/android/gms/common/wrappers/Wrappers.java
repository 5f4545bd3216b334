// Stand-in for Play services' Wrappers: hands out the PackageManager wrapper for a context.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public final class Wrappers {
    private Wrappers() {
    }

    /** The package manager of the context. */
    public static PackageManagerWrapper a(Context context) {
        return new PackageManagerWrapper(context);
    }
}
