/*
 * Supplies the GmsClient base with the cloud messaging service details: the service descriptor,
 * the start action, a fixed integer and the feature list. v turns the raw binder the base receives
 * into a zze, reusing a local object when one is attached.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class zzd extends GmsClient {
  public zzd(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
    super(context, looper, 457, settings, callbacks, listener);
  }
  
  @Override
  @NonNull
  public final String C() {
    return "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
  }
  
  @Override
  @NonNull
  public final String D() {
    return "com.google.android.gms.cloudmessaging.service.START";
  }
  
  @Override
  public final boolean F() {
    return true;
  }
  
  @Override
  public final int p() {
    return 261200000;
  }
  
  @Override
  @Nullable
  public final IInterface v(IBinder binder) {
    // A null binder yields null rather than a zze.
    if (binder == null)
      return null; 
    // A local object attached under this descriptor is reused only if it is already a zze; any
    // other result, including null, leads to a new zze built from the binder.
    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
    return (localInterface instanceof zze) ? (zze)localInterface : new zze(binder);
  }
  
  @Override
  public final Feature[] x() {
    // Returns the static array from the cloudmessaging zzi class directly, so all clients share
    // the same array.
    return com.google.android.gms.cloudmessaging.zzi.b;
  }
}
