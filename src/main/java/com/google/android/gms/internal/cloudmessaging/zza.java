/*
 * Wraps a remote IBinder as an IInterface; A sends a caller-built parcel under a transaction code
 * and rethrows any exception the remote side reported.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
  public final IBinder a;
  
  public zza(IBinder binder, String descriptor) {
    a = binder;
  }
  
  /**
   * Takes ownership of data: it is recycled in the finally block even when transact or
   * readException throws, so callers must not reuse it.
   */
  public final void A(Parcel data, int code) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      a.transact(code, data, reply, 0);
      reply.readException();
      return;
    } finally {
      data.recycle();
      reply.recycle();
    } 
  }
  
  @Override
  public final IBinder asBinder() {
    return a;
  }
}
