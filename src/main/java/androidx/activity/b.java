package androidx.activity;

import android.app.Notification;
import android.net.http.X509TrustManagerExtensions;
import android.os.flagging.AconfigStorageReadException;
import android.window.BackEvent;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

public final class b {
    public static Notification.ProgressStyle d() {
        return new Notification.ProgressStyle();
    }

    public static int a(AconfigStorageReadException exception) {
        return exception.getErrorCode();
    }

    /**
     * Same as the four-argument form, but also carries the event's frame time in milliseconds.
     */
    public static BackEvent g(
            float touchX,
            float touchY,
            float progress,
            int swipeEdge,
            long frameTimeMillis) {
        return new BackEvent(touchX, touchY, progress, swipeEdge, frameTimeMillis);
    }

    /**
     * The parameter order differs from the platform call. Both byte arrays are passed before
     * authType and host.
     */
    public static List i(
            X509TrustManagerExtensions trustManagerExtensions,
            X509Certificate[] certificates,
            String authType,
            String host,
            byte[] ocspData,
            byte[] sctData) throws CertificateException {
        // Throws CertificateException when the chain is rejected. Otherwise returns the verified
        // chain as a list.
        return trustManagerExtensions.checkServerTrusted(
                certificates,
                ocspData,
                sctData,
                authType,
                host);
    }
}
