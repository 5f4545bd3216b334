/*
 * Client builder that zzm passes to its Api definition; each call to b returns a new zzd built
 * from the given context, looper, settings and callbacks.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class zzh extends Api.AbstractClientBuilder {
  public zzh() {}
  
  @Override
  public final Api.Client b(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
    // The cast requires options to be NoOptions or null; any other type throws ClassCastException.
    Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions)options;
    return new zzd(context, looper, settings, callbacks, listener);
  }
}
