/*
 * Drives e_2 through its kinds; each run pairs a target object with two values, and the tests
 * check where each run ends up. Listener dispatchers get proxies from recorder, which append each
 * call's name and argument list to the shared got list, and the tests compare got with the
 * expected order. Other kinds are checked by their side effects: a decoder's codec becoming null,
 * Firebase task results, a broadcast plus a finished pending result, and a supplier passing values
 * to an observer.
 */
package com.google.android.exoplayer2.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.os.Bundle;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.HardDecoder;

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.lang.reflect.Proxy;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.chromium.base.Callback;
import org.chromium.base.supplier.ObservableSupplierImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kind 5 is tested through the engine in CarrierInfoPluginTest. */
@RunWith(RobolectricTestRunner.class)
public class E2Test {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Shared by the recorder proxies and the observer callback, so each test's expected list also
     * fixes the order of its runs.
     */
    private final List<Object> got = new ArrayList<>();

    private static void run(Object b, int a, Object c, Object d) {
        // Builds a fresh e_2 for every call and calls run directly, so the tests read its effects
        // on the next line.
        new e_2(b, a, c, d).run();
    }

    /** An interface whose every call is recorded as its method name followed by its arguments. */
    private <T> T recorder(Class<T> type) {
        // toString answers the interface's simple name and is not recorded; any other call is
        // appended to got as the method name followed by its argument list.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getName().equals("toString") ? type.getSimpleName()
                        : got.add(method.getName() + Arrays.asList(args))));
    }

    @Test
    public void playerKindsReachTheirListenersWithTheirArgumentsAndReleaseTheCodec() throws Exception {
        Format f = new Format();
        DecoderReuseEvaluation e = new DecoderReuseEvaluation();
        MediaSource.MediaPeriodId p = new MediaSource.MediaPeriodId();
        Exception error = new Exception("drm");
        MediaLoadData data = new MediaLoadData();
        // Kinds 0 to 3 take a dispatcher. The audio and video dispatchers hold the recorder, while
        // the DRM and media source dispatchers receive it as the first value and add their own
        // window index and period id to the call.
        run(new AudioRendererEventListener.EventDispatcher(recorder(AudioRendererEventListener.class)), 0, f, e);
        run(new DrmSessionEventListener.EventDispatcher(2, p), 1, recorder(DrmSessionEventListener.class), error);
        run(new MediaSourceEventListener.EventDispatcher(3, p), 2, recorder(MediaSourceEventListener.class), data);
        run(new VideoRendererEventListener.EventDispatcher(recorder(VideoRendererEventListener.class)), 3, f, e);
        // The expected list shows the method each kind reaches; kind 1, for example, yields W with
        // window index 2, the period id and the error.
        assertEquals(Arrays.asList("t" + Arrays.asList(f, e), "W" + Arrays.asList(2, p, error),
                "z" + Arrays.asList(3, p, data), "j" + Arrays.asList(f, e)), got);
        HardDecoder decoder = new HardDecoder(new AnimView(context));
        // Kind 4 receives the decoder's own codec and an extractor, and is expected to leave the
        // codec field null.
        decoder.codec = MediaCodec.createDecoderByType("video/avc");
        run(decoder, 4, decoder.codec, new MediaExtractor());
        assertNull(decoder.codec);
    }

    @Test
    public void firebaseKindsCompleteTheirTasksAndTheReceiverBroadcastsAndFinishes() {
        // Kinds 6 to 9 each complete one TaskCompletionSource, read afterwards through l() on its
        // task.
        FirebaseApp app = new FirebaseApp("main", null);
        Map<String, String> args = Collections.singletonMap("key", "value");
        TaskCompletionSource<?>[] t = {new TaskCompletionSource<>(), new TaskCompletionSource<>(),
                new TaskCompletionSource<>(), new TaskCompletionSource<>()};
        run(new FlutterFirebaseCorePlugin(), 6, app, t[0]);
        run(new FlutterFirebaseCrashlyticsPlugin(), 7, args, t[1]);
        // Kind 8 takes the task first and the app second, the reverse of kinds 6, 7 and 9, and is
        // expected to answer a map holding the app name.
        run(new FlutterFirebaseCrashlyticsPlugin(), 8, t[2], app);
        run(new FlutterFirebaseMessagingPlugin(), 9, args, t[3]);
        // Kind 6 must answer a map whose name entry is the app's name, main.
        assertEquals("main", ((Map<?, ?>) t[0].getTask().l()).get("name"));
        assertEquals(Arrays.asList(args, Collections.singletonMap("appName", "main"), args),
                Arrays.asList(t[1].getTask().l(), t[2].getTask().l(), t[3].getTask().l()));
        Bundle bundle = new Bundle();
        bundle.putString("title", "hello");
        // Built directly so that kind 10 has a pending result to finish; the last assert reads its
        // future.
        BroadcastReceiver.PendingResult pending = new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        run(new RemoteMessage(bundle), 10, context, pending);
        // Kind 10 is expected to broadcast an intent that carries the message's title extra, then
        // finish the pending result.
        assertEquals("hello", shadowOf(context).getBroadcastIntents().get(0).getStringExtra("title"));
        assertTrue(shadowOf(pending).getFuture().isDone());
    }

    @Test
    public void webViewAndObserverKindsReachTheirTargets() {
        WebViewClientProxyApi.WebViewClientImpl client =
                new WebViewClientProxyApi.WebViewClientImpl(recorder(WebViewClientProxyApi.Events.class));
        WebView view = new WebView(context);
        WebResourceRequest request = recorder(WebResourceRequest.class);
        // A plain implementation, so kind 12 has a request object whose identity the recorder can
        // show.
        ClientCertRequest certRequest = new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return "127.0.0.1"; }
            public int getPort() { return 443; }
            public void proceed(PrivateKey k, X509Certificate[] c) {}
            public void ignore() {}
            public void cancel() {}
        };
        // Kinds 11 and 12 forward to the client's events interface, which records the client
        // itself as the first argument.
        run(client, 11, view, request);
        run(client, 12, view, certRequest);
        Callback<Object> observer = got::add;
        run(new ObservableSupplierImpl<>(), 13, "value", observer);
        // Kind -1 is expected to reach the observer as well, so got ends with the value from kind
        // 13 and then 7.
        run(new ObservableSupplierImpl<>(), -1, 7, observer);
        assertEquals(Arrays.asList("requestLoading" + Arrays.asList(client, view, request),
                "onReceivedClientCertRequest" + Arrays.asList(client, view, certRequest), "value", 7), got);
    }
}
