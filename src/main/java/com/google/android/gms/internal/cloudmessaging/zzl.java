/*
 * Sends a register request as a remote call. It stamps this app's version code onto the request
 * and builds ApiMetadata from fixed compliance values with flag b set. It then sends the token, a
 * zzi callback, the request and the metadata as transaction code 1; the reply reaches the task
 * through zzi and zzf.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzl implements RemoteCall {
  public final zzm a;
  
  public final RegisterRequest b;
  
  public zzl(zzm client, RegisterRequest request) {
    a = client;
    b = request;
  }
  
  @Override
  public final void a(Api.AnyClient anyClient, TaskCompletionSource source) throws RemoteException {
    BaseGmsClient gmsClient = (zzd)anyClient;
    zzm client = a;
    zzi registerCallback = new zzi(client, source);
    int versionCode = 0;
    try {
      // Reads versionCode from the info returned for this app's own package name; a
      // NameNotFoundException leaves it at 0, so the request then carries 0.
      versionCode = Wrappers.a(client.a).b(client.a.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // the version code stays 0 when the package is not found
    }
    RegisterRequest registerRequest = b;
    // This changes the request object held in b itself, so the version code stays set on it after
    // the call.
    registerRequest.f = versionCode;
    zza service = (zze)gmsClient.B();
    int unused = zzn.a;
    Parcelable.Creator<ComplianceOptions> complianceCreator = ComplianceOptions.CREATOR;
    new ComplianceOptions.Builder();
    ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
    Parcelable.Creator<ApiMetadata> metadataCreator = ApiMetadata.CREATOR;
    ApiMetadata.Builder builder = new ApiMetadata.Builder();
    builder.a = complianceOptions;
    ApiMetadata apiMetadata = builder.a();
    // A second metadata copies fields a and c from the first and sets b to true; unlike zzk, which
    // sends the first metadata as is, only this copy is sent.
    ApiMetadata.Builder registerBuilder = new ApiMetadata.Builder();
    registerBuilder.a = apiMetadata.a;
    registerBuilder.c = apiMetadata.c;
    registerBuilder.b = true;
    ApiMetadata registerMetadata = registerBuilder.a();
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
    int unusedParcelValue = zzc.a;
    parcel.writeStrongBinder(registerCallback);
    zzc.a(parcel, registerRequest);
    zzc.a(parcel, registerMetadata);
    // A recycles the parcel afterwards, so it must not be reused.
    service.A(parcel, 1);
  }
}
