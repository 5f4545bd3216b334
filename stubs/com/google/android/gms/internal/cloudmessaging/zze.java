// Stand-in for Play services Cloud Messaging's service proxy: the ICloudMessagingService interface over a binder.
package com.google.android.gms.internal.cloudmessaging;

import android.os.IBinder;

public final class zze extends zza {
    public zze(IBinder binder) {
        super(binder, "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
    }
}
