// Stand-in for Play services' PackageManagerWrapper: package lookups through the context's PackageManager.
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageManagerWrapper {
    private final Context context;

    PackageManagerWrapper(Context context) {
        this.context = context;
    }

    /** The installed package's info. */
    public PackageInfo b(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
