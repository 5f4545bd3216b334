// Stand-in for Play services Cloud Messaging's parcel helper: writes a nullable Parcelable into a call's Parcel.
package com.google.android.gms.internal.cloudmessaging;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzc {
    /** The int written before a present Parcelable; 0 is written for null. */
    public static final int a = 1;

    private zzc() {
    }

    /** Writes the marker and the Parcelable, or 0 when it is null. */
    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(a);
            value.writeToParcel(parcel, 0);
        }
    }
}
