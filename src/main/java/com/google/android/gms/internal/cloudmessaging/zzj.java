/*
 * Status callback for the unregister call: X0 hands the received Status, no result value and the
 * stored task source to TaskUtil.a.
 */
package com.google.android.gms.internal.cloudmessaging;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

final class zzj extends IStatusCallback.Stub {
  public final TaskCompletionSource a;
  
  public zzj(zzm client, TaskCompletionSource<Void> source) {
    a = source;
    Objects.requireNonNull(client);
  }
  
  @Override
  public final void X0(Status status) {
    // Null is passed as the result because the unregister task is typed Void.
    TaskUtil.a(status, null, a);
  }
}
