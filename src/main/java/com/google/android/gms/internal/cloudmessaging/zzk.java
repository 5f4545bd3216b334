/*
 * Sends an unregister request as a remote call. a builds a zzj callback around the task source,
 * then writes the interface token, the callback binder, the request and a default ApiMetadata into
 * a parcel. It sends that parcel as transaction code 2 through the zze obtained from the connected
 * client.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.cloudmessaging.UnregisterRequest;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzk implements RemoteCall {
  public final zzm a;
  
  public final UnregisterRequest b;
  
  public zzk(zzm client, UnregisterRequest request) {
    a = client;
    b = request;
  }
  
  @Override
  public final void a(Api.AnyClient anyClient, TaskCompletionSource source) throws RemoteException {
    // The client handed in must be a zzd, or the cast throws ClassCastException.
    BaseGmsClient gmsClient = (zzd)anyClient;
    zzj unregisterCallback = new zzj(a, source);
    zza service = (zze)gmsClient.B();
    int unused = zzn.a;
    Parcelable.Creator<ComplianceOptions> complianceCreator = ComplianceOptions.CREATOR;
    new ComplianceOptions.Builder();
    // The compliance values are fixed here rather than taken from the request, and ApiMetadata
    // carries them to the service.
    ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
    Parcelable.Creator<ApiMetadata> metadataCreator = ApiMetadata.CREATOR;
    ApiMetadata.Builder builder = new ApiMetadata.Builder();
    builder.a = complianceOptions;
    ApiMetadata apiMetadata = builder.a();
    Parcel parcel = Parcel.obtain();
    // The write order (token, callback binder, request, metadata) is the layout the parcel is read
    // in, so it must not be reordered.
    parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
    int unusedParcelValue = zzc.a;
    parcel.writeStrongBinder(unregisterCallback);
    zzc.a(parcel, b);
    zzc.a(parcel, apiMetadata);
    // A recycles the parcel, so nothing may touch it after this call; remote failures surface as
    // RemoteException.
    service.A(parcel, 2);
  }
}
