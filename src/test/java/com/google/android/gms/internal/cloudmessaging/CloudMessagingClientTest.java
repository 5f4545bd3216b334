/*
 * Tests the client zzm against a fake service bound in place of the Play services one. setUp
 * installs a package and maps the start intent to FakeService. The client writes register or
 * unregister calls, which onTransact reads field by field, keeping the callback binder. Each test
 * then calls answer to send a status back through that binder, and the task is checked before and
 * after the answer.
 */
package com.google.android.gms.internal.cloudmessaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.PackageInfo;
import android.os.*;

import com.google.android.gms.cloudmessaging.*;
import com.google.android.gms.common.api.*;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudMessagingClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FakeService service = new FakeService();

    /** The Play services side: reads each call as the client writes it and keeps its callback. */
    static final class FakeService extends Binder {
        int code;
        IBinder callback;
        /**
         * Stays -1 unless the request read was a RegisterRequest, so unregister calls leave it at
         * -1.
         */
        int versionCode = -1;
        ApiMetadata metadata;

        @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Reading follows the client's write order: the token, the callback binder, a presence
            // int of 1 before each parcelable, the request, the metadata, and nothing left over.
            data.enforceInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
            this.code = code;
            callback = data.readStrongBinder();
            assertEquals(1, data.readInt());
            // Code 1 is register and uses its creator; any other code is read as an
            // UnregisterRequest.
            versionCode = (code == 1 ? RegisterRequest.CREATOR : UnregisterRequest.CREATOR).createFromParcel(data) instanceof RegisterRequest r ? r.f : -1;
            assertEquals(1, data.readInt());
            metadata = ApiMetadata.CREATOR.createFromParcel(data);
            assertEquals(0, data.dataAvail());
            reply.writeNoException();
            return true;
        }

        /** Answers the kept callback with a success status (for register a token and any extra ints); the reply. */
        Parcel answer(String descriptor, String token, int... extra) throws Exception {
            Parcel data = Parcel.obtain(), reply = Parcel.obtain();
            data.writeInterfaceToken(descriptor);
            // The status comes first, written by zzc.a; a token is followed by an int 0, and any
            // extra ints follow after that.
            zzc.a(data, new Status(0, null));
            if (token != null) {
                data.writeString(token);
                data.writeInt(0);
            }
            for (int i : extra) {
                data.writeInt(i);
            }
            // Sends transaction code 1 to the kept callback and returns the reply so the caller
            // can check for an exception written back.
            callback.transact(1, data, reply, 0);
            return reply;
        }
    }

    @Before
    public void installPlayServicesWithTheService() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(261200000);
        shadowOf(app.getPackageManager()).installPackage(gms);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.cloudmessaging.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "CloudMessagingService"), service);
        // Sets this app's version code to 42, the value the register call is expected to send.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 42;
    }

    @Test
    public void registerSendsTheVersionCodeAndCompletesFromTheReply() throws Exception {
        Task<String> task = new zzm(app).a(new RegisterRequest());
        // Binding and the transaction run on the main looper, so it must be idled before the
        // service fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.code);
        assertEquals(42, service.versionCode);
        assertTrue(service.metadata.b);
        String callback = "com.google.android.gms.cloudmessaging.internal.IRegisterCallback";
        // An extra int after the token makes the reply carry an exception, read back as
        // BadParcelableException, and the task stays incomplete.
        assertThrows(BadParcelableException.class, () -> service.answer(callback, "token", 7).readException());
        assertFalse(task.isComplete());
        service.answer(callback, "token");
        // A well-formed answer completes the task with the token.
        assertEquals("token", task.l());
    }

    @Test
    public void unregisterSendsCodeTwoAndCompletesFromTheStatus() throws Exception {
        Task<Void> task = new zzm(app).b(new UnregisterRequest());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, service.code);
        assertFalse(service.metadata.b);
        assertFalse(task.isComplete());
        service.answer(IStatusCallback.DESCRIPTOR, null);
        // Unregister is answered through the status callback descriptor with no token, and p() on
        // the task must then be true.
        assertTrue(task.p());
    }
}
