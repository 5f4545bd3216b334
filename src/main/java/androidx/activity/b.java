/*
 * Reaches newer platform constructors and methods by class and member name through the single
 * reflective helper api36, so this class loads even where they are absent. Each public method
 * passes a parameter-type array matching the target signature, then the receiver, then the
 * arguments in that same order.
 */
package androidx.activity;

import android.app.Notification;
import android.net.http.X509TrustManagerExtensions;
import android.window.BackEvent;

import java.lang.reflect.InvocationTargetException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

public final class b {
    public static Notification.Style d() {
        // An empty type array selects the public no-argument constructor.
        return (Notification.Style) api36("android.app.Notification$ProgressStyle", null, new Class<?>[0], null);
    }

    public static int a(Exception exception) {
        // The exception itself is the receiver of getErrorCode, and the boxed int result is
        // unboxed on return.
        return (Integer) api36("android.os.flagging.AconfigStorageReadException", "getErrorCode", new Class<?>[0], exception);
    }

    public static BackEvent g(
            float touchX,
            float touchY,
            float progress,
            int swipeEdge,
            long frameTimeMillis) {
        return (BackEvent) api36("android.window.BackEvent", null,
                new Class<?>[] {float.class, float.class, float.class, int.class, long.class}, null,
                touchX, touchY, progress, swipeEdge, frameTimeMillis);
    }

    public static List i(
            X509TrustManagerExtensions trustManagerExtensions,
            X509Certificate[] certificates,
            String authType,
            String host,
            byte[] ocspData,
            byte[] sctData) throws CertificateException {
        // Arguments are reordered to the reflected signature (certificates, ocspData, sctData,
        // authType, host), which differs from this method's own parameter order.
        return (List) api36("android.net.http.X509TrustManagerExtensions", "checkServerTrusted",
                new Class<?>[] {X509Certificate[].class, byte[].class, byte[].class, String.class, String.class},
                trustManagerExtensions,
                certificates,
                ocspData,
                sctData,
                authType,
                host);
    }

    /**
     * Calls the API 36 constructor (name null) or method of className through reflection. Where the
     * device lacks it, fails with the NoClassDefFoundError or NoSuchMethodError the direct call gives.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Object api36(
            String className, String name, Class<?>[] types, Object target, Object... args) throws T {
        try {
            Class<?> type = Class.forName(className);
            // A null name picks the constructor and ignores target; otherwise target is the
            // receiver, or null for a static method.
            return name == null ? type.getConstructor(types).newInstance(args) : type.getMethod(name, types).invoke(target, args);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(className);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.getMessage());
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception unwrapped; the unchecked cast to T lets checked
            // ones such as CertificateException from checkServerTrusted escape without a wrapper.
            throw (T) e.getCause();
        } catch (ReflectiveOperationException e) {
            // Catches the remaining reflective failures, such as IllegalAccessException or
            // InstantiationException; the narrower catches above must stay first because they are
            // its subclasses.
            throw new IllegalAccessError(e.toString());
        }
    }
}
