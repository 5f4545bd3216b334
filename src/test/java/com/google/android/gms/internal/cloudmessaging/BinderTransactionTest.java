/*
 * Checks how zzb and zza treat a foreign interface token and the system interface query. Callback
 * records any call that reaches A in its call field, so a null field afterwards shows that neither
 * transaction reached it.
 */
package com.google.android.gms.internal.cloudmessaging;

import static org.junit.Assert.*;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderTransactionTest {
    private static final String DESCRIPTOR = "com.google.android.gms.cloudmessaging.internal.IRegisterCallback";

    private static final class Callback extends zzb {
        String call;

        Callback() { super(DESCRIPTOR); }

        @Override public boolean A(Parcel data, int code) {
            // Records the code and the first string, so a stray dispatch would leave call
            // non-null.
            call = code + " " + data.readString();
            return true;
        }
    }

    @Test
    public void zzbRefusesAForeignTokenAndLeavesSystemCodesToBinder() throws Exception {
        Callback callback = new Callback();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("other.Interface");
        // A parcel whose token names another interface must make A throw SecurityException.
        assertThrows(SecurityException.class, () -> new zza(callback, DESCRIPTOR).A(data, 1));

        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION is expected to be answered with the descriptor without reaching A.
        assertTrue(callback.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(DESCRIPTOR, reply.readString());
        assertNull(callback.call);
    }
}
