/*
 * Receives incoming binder calls for the register callback interface: onTransact checks the
 * interface token and passes the data and code to A, which subclasses override to decode each
 * call.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
  public zzb(String descriptor) {
    // The descriptor argument is ignored; the interface is always attached under this fixed name,
    // which onTransact enforces.
    attachInterface(this, "com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
  }
  
  public boolean A(Parcel data, int code) throws RemoteException {
    throw null;
  }
  
  @Override
  public final IBinder asBinder() {
    return this;
  }
  
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION are offered to Binder first
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      if (super.onTransact(code, data, reply, flags))
        return true; 
    } else {
      // Ordinary call codes must carry the matching interface token, or enforceInterface throws
      // SecurityException before A runs.
      data.enforceInterface(getInterfaceDescriptor());
    } 
    return A(data, code);
  }
}
