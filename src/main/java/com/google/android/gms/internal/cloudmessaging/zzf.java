/*
 * Decodes the single register-callback call. For code 1 it reads an optional Status, a result
 * string and optional ApiMetadata, rejects leftover bytes, and passes the status, string and the
 * zzi subclass's task source to TaskUtil.a.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

public abstract class zzf extends zzb implements zzg {
  public zzf() {
    super("com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
  }
  
  @Override
  public final boolean A(Parcel data, int code) throws RemoteException {
    // Any other code is reported as unhandled by returning false.
    if (code != 1)
      return false; 
    int unused = zzc.a;
    // Each nullable Parcelable is preceded by an int flag, and 0 means absent, so status may be
    // null here.
    Status status = (data.readInt() == 0) ? null : Status.CREATOR.createFromParcel(data);
    String result = data.readString();
    ApiMetadata apiMetadata = (data.readInt() != 0) ? ApiMetadata.CREATOR.createFromParcel(data) : null;
    int unreadSize = data.dataAvail();
    if (unreadSize > 0) {
      // A sender that writes more than these three fields makes the call fail with
      // BadParcelableException.
      throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unreadSize);
    } 
    // The cast requires every concrete subclass to be zzi; any other subclass would throw
    // ClassCastException here.
    TaskUtil.a(status, result, ((zzi)this).a);
    return true;
  }
}
