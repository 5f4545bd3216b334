package com.google.android.exoplayer2.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import com.tencent.qgame1.animplayer.AnimView;
import com.tencent.qgame1.animplayer.HardDecoder;

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.lang.reflect.Proxy;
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

/** Kind 5 (carrier_info) is tested through the engine in CarrierInfoPluginTest. */
@RunWith(RobolectricTestRunner.class)
public class E2Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    private static void run(Object b, int a, Object c, Object d) {
        new e_2(b, a, c, d).run();
    }

    /** An interface whose every call is recorded as its method name followed by its arguments. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getName().equals("toString") ? type.getSimpleName()
                        : got.add(method.getName() + Arrays.asList(args))));
    }

    @Test
    public void exoPlayerKindsReachTheirListenersWithTheirArguments() {
        Format format = new Format();
        DecoderReuseEvaluation evaluation = new DecoderReuseEvaluation();
        MediaSource.MediaPeriodId period = new MediaSource.MediaPeriodId();
        Exception error = new Exception("drm");
        MediaLoadData data = new MediaLoadData();
        run(new AudioRendererEventListener.EventDispatcher(recorder(AudioRendererEventListener.class)), 0, format, evaluation);
        run(new DrmSessionEventListener.EventDispatcher(2, period), 1, recorder(DrmSessionEventListener.class), error);
        run(new MediaSourceEventListener.EventDispatcher(3, period), 2, recorder(MediaSourceEventListener.class), data);
        run(new VideoRendererEventListener.EventDispatcher(recorder(VideoRendererEventListener.class)), 3, format, evaluation);
        assertEquals(Arrays.asList("t" + Arrays.asList(format, evaluation), "W" + Arrays.asList(2, period, error),
                "z" + Arrays.asList(3, period, data), "j" + Arrays.asList(format, evaluation)), got);
    }

    @Test
    public void hardDecoderKindReleasesTheDecodersCodec() throws Exception {
        HardDecoder decoder = new HardDecoder(new AnimView(context));
        decoder.codec = MediaCodec.createDecoderByType("video/avc");
        run(decoder, 4, decoder.codec, new MediaExtractor());
        assertNull(decoder.codec);
    }

    @Test
    public void firebaseKindsCompleteTheirTasks() {
        FirebaseApp app = new FirebaseApp("main", null);
        Map<String, String> args = Collections.singletonMap("key", "value");
        List<TaskCompletionSource<Object>> tasks = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            tasks.add(new TaskCompletionSource<>());
        }
        run(new FlutterFirebaseCorePlugin(), 6, app, tasks.get(0));
        run(new FlutterFirebaseCrashlyticsPlugin(), 7, args, tasks.get(1));
        run(new FlutterFirebaseCrashlyticsPlugin(), 8, tasks.get(2), app);
        run(new FlutterFirebaseMessagingPlugin(), 9, args, tasks.get(3));
        assertEquals("main", ((Map<?, ?>) tasks.get(0).getTask().l()).get("name"));
        assertEquals(args, tasks.get(1).getTask().l());
        assertEquals(Collections.singletonMap("appName", "main"), tasks.get(2).getTask().l());
        assertEquals(args, tasks.get(3).getTask().l());
    }

    @Test
    public void messagingReceiverKindBroadcastsTheMessageAndFinishes() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("title", "hello");
        BroadcastReceiver.PendingResult pending = new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        run(new RemoteMessage(bundle), 10, context, pending);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("hello", sent.get(sent.size() - 1).getStringExtra("title"));
        assertTrue(shadowOf(pending).getFuture().isDone());
    }

    @Test
    public void webViewAndObserverKindsReachTheirTargets() {
        WebViewClientProxyApi.WebViewClientImpl client =
                new WebViewClientProxyApi.WebViewClientImpl(recorder(WebViewClientProxyApi.Events.class));
        WebView view = new WebView(context);
        WebResourceRequest request = recorder(WebResourceRequest.class);
        ClientCertRequest certRequest = new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public java.security.Principal[] getPrincipals() { return null; }
            public String getHost() { return "127.0.0.1"; }
            public int getPort() { return 443; }
            public void proceed(java.security.PrivateKey k, java.security.cert.X509Certificate[] c) {}
            public void ignore() {}
            public void cancel() {}
        };
        run(client, 11, view, request);
        run(client, 12, view, certRequest);
        Callback<Object> observer = got::add;
        run(new ObservableSupplierImpl<>(), 13, "value", observer);
        run(new ObservableSupplierImpl<>(), -1, 7, observer);
        assertEquals(Arrays.asList("requestLoading" + Arrays.asList(client, view, request),
                "onReceivedClientCertRequest" + Arrays.asList(client, view, certRequest), "value", 7), got);
    }
}
