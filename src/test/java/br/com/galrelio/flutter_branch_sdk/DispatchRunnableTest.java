/*
 * Drives DispatchRunnable through constructor variants whose trailing kind, or distinct argument
 * list, selects the target call. It checks where each call lands: error answers sent through the
 * main looper, a codec set on a decoder, plugin tasks completed, four web view client events and a
 * transport scheduler. Most assertions compare calls.list with call(...) entries in the exact
 * order the invocations are expected.
 */
package br.com.galrelio.flutter_branch_sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static support.Calls.call;

import android.app.Application;
import android.media.*;
import android.net.http.*;
import android.os.*;
import android.webkit.*;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.*;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.tencent.qgame.animplayer.*;

import io.flutter.plugin.common.*;
import io.flutter.plugins.firebase.core.*;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.*;

import java.util.*;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import support.Calls;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Calls calls = new Calls();

    @Test
    public void wrappersAnswerErrorsOnTheMainThread() {
        // A sink wrapping null must accept an error without throwing.
        new MainThreadEventSink(null).error("none", "m", null);
        MainThreadEventSink sink = new MainThreadEventSink(calls.of(EventChannel.EventSink.class));
        MethodResultWrapper result = new MethodResultWrapper(calls.of(MethodChannel.Result.class));
        sink.error("E0", "sink", 2);
        result.error("E1", "result", 4);
        // The expected list puts E9 first although it is dispatched last. The direct runnable
        // answers at once, and the two wrappers' errors arrive only when the looper is idled.
        new DispatchRunnable(calls.of(MethodChannel.Result.class), "E9", "direct", 5, 9).run();
        // The paused main looper runs the queued posts only at this point.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(call("error", "E9", "direct", 5), call("error", "E0", "sink", 2),
                call("error", "E1", "result", 4)), calls.list);
    }

    @Test
    public void pluginKindsReachTheirTargets() throws Exception {
        HardDecoder decoder = new HardDecoder(new AnimView(app));
        MediaCodec codec = MediaCodec.createDecoderByType("video/avc");
        Ref.ObjectRef<Object> format = new Ref.ObjectRef<>(), surface = new Ref.ObjectRef<>();
        format.element = MediaFormat.createVideoFormat("video/avc", 16, 16);
        // Kind 2, given a format and a real AVC decoder, must leave that same codec in the
        // decoder's codec field.
        new DispatchRunnable(decoder, format, codec, surface, 2).run();
        assertSame(codec, decoder.codec);

        TaskCompletionSource<Object> core = new TaskCompletionSource<>(), crash = new TaskCompletionSource<>();
        new DispatchRunnable(new FlutterFirebaseCorePlugin(), new GeneratedAndroidFirebaseCore.CoreFirebaseOptions(), "app1", core).run();
        // The task's result is expected to be a map whose name entry is the app name passed in.
        assertEquals("app1", ((Map<?, ?>) core.getTask().l()).get("name"));
        Map<String, Object> args = Collections.singletonMap("k", 1);
        // With a main-looper handler, the task may only complete once the looper runs, so the
        // looper is idled before the result is read. The result must be the same args map.
        new DispatchRunnable(new FlutterFirebaseCrashlyticsPlugin(), args, new Handler(Looper.getMainLooper()), crash, 4).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(args, crash.getTask().l());
    }

    @Test
    public void webViewKindsReachTheClientsEvents() {
        WebViewClientImpl client = new WebViewClientImpl(calls.of(Events.class));
        WebView view = new WebView(app);
        // Two distinct messages let the expected entry tell the first message argument apart from
        // the second.
        Message a = Message.obtain(), b = Message.obtain();
        // SslErrorHandler offers no public constructor, so Robolectric's Shadow creates an
        // instance.
        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        SslError ssl = new SslError(SslError.SSL_EXPIRED, (SslCertificate) null, "");
        WebResourceRequest request = calls.of(WebResourceRequest.class);
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return ""; }
        };
        WebResourceResponse response = new WebResourceResponse("text/html", "utf-8", null);
        // Kinds 5 to 8 each forward the client, the view and the two other arguments, in that
        // order, to one event on the client's events object.
        new DispatchRunnable(client, view, a, b, 5).run();
        new DispatchRunnable(client, view, handler, ssl, 6).run();
        new DispatchRunnable(client, view, request, error, 7).run();
        new DispatchRunnable(client, view, request, response, 8).run();
        assertEquals(Arrays.asList(call("onFormResubmission", client, view, a, b), call("onReceivedSslError", client, view, handler, ssl),
                call("onReceivedRequestError", client, view, request, error),
                call("onReceivedHttpError", client, view, request, response)), calls.list);
    }

    @Test
    public void schedulerKindQueuesTheDecoratedEventOrRefusesAnUnknownBackend() {
        // Two distinct events let the assertion show that the decorated one is queued in place of
        // the original.
        EventInternal event = new EventInternal() {}, decorated = new EventInternal() {};
        SynchronizationGuard guard = new SynchronizationGuard() {
            // The guard runs each critical section inline, so all of the scheduling finishes
            // inside run().
            public <T> T b(CriticalSection<T> section) { return section.execute(); }
        };
        // Only the backend name cct resolves, and its decorator maps event to decorated. Any other
        // name yields null, like an unregistered backend.
        DefaultScheduler scheduler = new DefaultScheduler(calls.of(WorkScheduler.class),
                name -> name.equals("cct") ? e -> e == event ? decorated : null : null, calls.of(EventStore.class), guard);
        TransportContext cct = new TransportContext() { public String getBackendName() { return "cct"; } };
        TransportContext other = new TransportContext() { public String getBackendName() { return "other"; } };
        TransportScheduleCallback callback = calls.of(TransportScheduleCallback.class);
        new DispatchRunnable(scheduler, cct, callback, event, 10).run();
        new DispatchRunnable(scheduler, other, callback, event, 10).run();
        // The cct run accounts for the first three recorded calls, ending with onSchedule and a
        // null error. The other backend adds a fourth entry that carries the exception message.
        assertEquals(Arrays.asList(call("Q", cct, decorated), call("a", cct, 1), call("onSchedule", (Object) null)), calls.list.subList(0, 3));
        assertTrue(calls.list.get(3).contains("IllegalArgumentException: Transport backend 'other' is not registered"));
    }
}
