/*
 * Register callback binder that keeps the task source zzf hands on with the returned string.
 */
package com.google.android.gms.internal.cloudmessaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

final class zzi extends zzf {
  public final TaskCompletionSource a;
  
  public zzi(zzm client, TaskCompletionSource<String> source) {
    a = source;
    Objects.requireNonNull(client);
  }
}
