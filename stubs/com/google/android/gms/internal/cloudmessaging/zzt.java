// Stand-in for a Play services Cloud Messaging zzs that keeps the one value it is made with.
package com.google.android.gms.internal.cloudmessaging;

public final class zzt extends zzs {
    public final Object a;

    public zzt(Object value) {
        this.a = value;
    }
}
