package com.google.android.gms.internal.cloudmessaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.cloudmessaging.UnregisterRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudMessagingClientTest {
    private static final String SERVICE = "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
    private final Application app = RuntimeEnvironment.getApplication();
    private final FakeService service = new FakeService();

    /** The Play services side: reads each call as the client writes it and keeps its callback. */
    static final class FakeService extends Binder {
        int code;
        IBinder callback;
        int versionCode = -1;
        ApiMetadata metadata;

        @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(SERVICE);
            this.code = code;
            callback = data.readStrongBinder();
            assertEquals(1, data.readInt());
            versionCode = (code == 1 ? RegisterRequest.CREATOR : UnregisterRequest.CREATOR).createFromParcel(data) instanceof RegisterRequest r ? r.f : -1;
            assertEquals(1, data.readInt());
            metadata = ApiMetadata.CREATOR.createFromParcel(data);
            assertEquals(0, data.dataAvail());
            reply.writeNoException();
            return true;
        }

        /** Answers the kept callback with a status (for a register call a string and any extra int); the reply. */
        Parcel answer(String descriptor, Status status, String token, int... extra) throws Exception {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(descriptor);
            zzc.a(data, status);
            if (token != null) {
                data.writeString(token);
                data.writeInt(0);
            }
            for (int i : extra) {
                data.writeInt(i);
            }
            Parcel reply = Parcel.obtain();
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
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 42;
    }

    @Test
    public void registerSendsTheVersionCodeAndCompletesFromTheReply() throws Exception {
        Task<String> task = new zzm(app).a(new RegisterRequest());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.code);
        assertEquals(42, service.versionCode);
        assertTrue(service.metadata.b);
        assertFalse(task.isComplete());

        String registerCallback = "com.google.android.gms.cloudmessaging.internal.IRegisterCallback";
        assertThrows(BadParcelableException.class,
                () -> service.answer(registerCallback, new Status(0, null), "token", 7).readException());
        assertFalse(task.isComplete());
        service.answer(registerCallback, new Status(0, null), "token");
        assertEquals("token", task.l());
    }

    @Test
    public void unregisterSendsCodeTwoAndCompletesFromTheStatus() throws Exception {
        zzm api = new zzm(app);
        zzd client = (zzd) new zzh().b(app, Looper.getMainLooper(), new ClientSettings(), null, hint -> {}, result -> {});
        client.connect();
        shadowOf(Looper.getMainLooper()).idle();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new zzk(api, new UnregisterRequest()).a(client, source);
        assertEquals(2, service.code);
        assertFalse(service.metadata.b);
        assertFalse(source.getTask().isComplete());
        service.answer(IStatusCallback.DESCRIPTOR, new Status(0, null), null);
        assertTrue(source.getTask().p());
    }
}
