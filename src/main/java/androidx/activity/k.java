/*
 * Runnable that holds two objects and an int so a call can be posted and performed later. The kind
 * stored in a selects which method run() invokes and how b and d are cast. The two convenience
 * constructors fix the kind at 3 for a DRM session event and at 4 for a VapManager callback; kinds
 * 0 to 2 come only through the general constructor.
 */
package androidx.activity;

import android.content.IntentSender;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.tencent.lucky.external_plugin.VapManager;

public final class k implements Runnable {
    // Selects which deferred call run() performs.
    public final int a;
    /**
     * Their types depend on a; run() casts them unchecked, so a mismatched pair fails with
     * ClassCastException only when run.
     */
    public final Object b, d;
    public final int c;

    /**
     * Parameter order differs from field order: new k(7, x, 3, y) stores a = 3 and c = 7.
     */
    public k(
            int code,
            Object first,
            int kind,
            Object second) {
        this.a = kind;
        this.b = first;
        this.c = code;
        this.d = second;
    }

    public k(DrmSessionEventListener.EventDispatcher first, DrmSessionEventListener second, int code) {
        this(code, first, 3, second);
    }

    public k(int code, String first, VapManager second) {
        this(code, first, 4, second);
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                ComponentActivity$activityResultRegistry$1.d(
                        (ComponentActivity$activityResultRegistry$1) b,
                        c,
                        (ActivityResultContract.SynchronousResult<?>) d);
                return;
            }
            case 1: {
                ComponentActivity$activityResultRegistry$1.c(
                        (ComponentActivity$activityResultRegistry$1) b,
                        c,
                        (IntentSender.SendIntentException) d);
                return;
            }
            case 2: {
                DeviceProfileWriter.a(
                        (DeviceProfileWriter) b,
                        c,
                        d);
                return;
            }
            // The dispatcher supplies the window index and media period id, and c is passed as the
            // third argument.
            case 3: {
                DrmSessionEventListener.EventDispatcher dispatcher =
                        (DrmSessionEventListener.EventDispatcher) b;
                DrmSessionEventListener eventListener =
                        (DrmSessionEventListener) d;
                eventListener.onDrmSessionAcquired(
                        dispatcher.windowIndex,
                        dispatcher.mediaPeriodId,
                        c);
                return;
            }
            // Every kind other than 0 to 3 lands here, with b cast to String and d to VapManager.
            default: VapManager.deliverCallback(
                    c,
                (String) b,
                (VapManager) d);
        }
    }
}
