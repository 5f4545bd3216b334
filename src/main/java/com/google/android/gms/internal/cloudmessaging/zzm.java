/*
 * Public client entry point: a static Api named CloudMessaging.API ties zzh's builder to a client
 * key. a and b each wrap a zzl or zzk remote call in a TaskApiCall built with a feature array, the
 * call and a number (39001 for register, 39002 for unregister). Each then returns the Task from i.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.cloudmessaging.CloudMessagingClient;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.cloudmessaging.UnregisterRequest;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public final class zzm extends GoogleApi implements CloudMessagingClient {
  public static final Api l;
  
  static {
    Api.ClientKey clientKey = new Api.ClientKey();
    zzh clientBuilder = new zzh();
    // Built once when the class loads and shared by every zzm, since each instance passes this
    // same Api to GoogleApi.
    l = new Api("CloudMessaging.API", clientBuilder, clientKey);
  }
  
  public zzm(@NonNull Context context) {
    super(context, l, Api.ApiOptions.s, GoogleApi.Settings.c);
  }
  
  @Override
  public final Task<String> a(RegisterRequest request) {
    TaskApiCall.Builder builder = TaskApiCall.a();
    builder.c = new Feature[] { com.google.android.gms.cloudmessaging.zzi.a };
    // Passing this lets zzl read this client's field a for the package lookup before sending.
    builder.a = new zzl(this, request);
    builder.d = 39001;
    return i(0, builder.a());
  }

  @Override
  public final Task<Void> b(UnregisterRequest request) {
    TaskApiCall.Builder builder = TaskApiCall.a();
    builder.c = new Feature[] { com.google.android.gms.cloudmessaging.zzi.a };
    builder.a = new zzk(this, request);
    builder.d = 39002;
    // Same as a except for the zzk call and 39002; the Task's result is Void.
    return i(0, builder.a());
  }
}
