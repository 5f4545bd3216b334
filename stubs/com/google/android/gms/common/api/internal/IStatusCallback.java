// Stand-in for Play services' IStatusCallback: a binder through which a service answers a call with a Status.
package com.google.android.gms.common.api.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface IStatusCallback extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";

    /** Called with the service's answer. */
    void X0(Status status) throws RemoteException;

    /**
     * The receiving end: transaction 1 carries the interface token, then an int (0 for none) and
     * the Status.
     */
    abstract class Stub extends Binder implements IStatusCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            X0(data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null);
            return true;
        }
    }
}
