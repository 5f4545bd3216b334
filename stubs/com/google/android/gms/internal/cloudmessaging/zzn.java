// Stand-in for a Play services Cloud Messaging holder class that the client loads before building a call's metadata.
package com.google.android.gms.internal.cloudmessaging;

public final class zzn {
    /** Read by the client only; no value of it is passed on. */
    public static int a;

    private zzn() {
    }
}
