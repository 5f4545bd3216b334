/*
 * Robolectric tests reach each class through the callback interface it implements, with a
 * constructor int choosing the behaviour where there is one. Checks cover FLAC seek-time maths,
 * display refresh to vsync timing, task chaining, the Crashlytics native-component hand-off,
 * session-event encoding, event-store cleanup and work scheduling, toasts, Flutter answers, IO
 * runnables, and a_2 continuations with cancellation. Dynamic proxies stand in for Flutter
 * results, event stores and native components, either recording calls or returning fixed answers.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Display;
import android.widget.Toast;

import com.fluttercandies.image_editor.core.ResultHandler;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.a_2;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.sessions.SessionEvent;

import io.flutter.plugin.common.MethodChannel;
import io.github.ponnamkarthik.toast.fluttertoast.MethodCallHandlerImpl;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import task.dispatch.DispatchTask;

/** SwitchingCallbackAdapter, DispatchTask and exoplayer2.analytics.a_2 through their own entry points. */
@RunWith(RobolectricTestRunner.class)
public class CallbackClassesTest {

    /** A Flutter result that records what it was answered. */
    private static MethodChannel.Result recording(List<String> answers) {
        // Each Result method is logged by its name plus the first argument when there is one, so
        // success null means a success call carrying null.
        return (MethodChannel.Result) Proxy.newProxyInstance(CallbackClassesTest.class.getClassLoader(),
                new Class<?>[] {MethodChannel.Result.class}, (proxy, method, args) -> {
                    answers.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });
    }

    @Test
    public void flacTimeConvertsToAClampedSampleIndex() {
        // At 44100 Hz with 1,000,000 total samples, 500000 us is half a second, or 22050 samples;
        // 60 s would be 2,646,000, so it is clamped to the last index, 999999, and negative times
        // clamp to 0.
        SwitchingCallbackAdapter seeker = new SwitchingCallbackAdapter(new FlacStreamMetadata(44100, 1000000), 0);
        assertEquals(22050, seeker.timeUsToTargetTime(500000));
        assertEquals(999999, seeker.timeUsToTargetTime(60000000));
        assertEquals(0, seeker.timeUsToTargetTime(-5));
    }

    @Test
    public void displayRefreshSetsVsyncDurationAndOffset() {
        VideoFrameReleaseHelper helper = new VideoFrameReleaseHelper();
        Display display = ShadowDisplay.getDefaultDisplay();
        // At 60 Hz the vsync period is 1e9 / 60, about 16666666 ns, and the expected offset is 80
        // percent of that, truncated to 13333332.
        shadowOf(display).setRefreshRate(60);
        new SwitchingCallbackAdapter(helper, 0).onDefaultDisplayChanged(display);
        assertEquals(16666666, helper.k);
        assertEquals(13333332, helper.l);
        // A null display is expected to reset both fields to the same marker value.
        new SwitchingCallbackAdapter(helper, 0).onDefaultDisplayChanged(null);
        assertEquals(-9223372036854775807L, helper.k);
        assertEquals(-9223372036854775807L, helper.l);
    }

    @Test
    public void taskCallbacksAnswerAndChain() throws Exception {
        List<String> answers = new ArrayList<>();
        // Kind 16 is expected to answer success with null on completion, whatever the task held.
        new SwitchingCallbackAdapter(recording(answers), 16).onComplete(Tasks.e("ignored"));
        assertEquals(List.of("success null"), answers);
        Task<Object> next = Tasks.e("next");
        // Kind 0 in then is expected to return the task from the callable, not the incoming one.
        assertSame(next, new SwitchingCallbackAdapter((java.util.concurrent.Callable<Object>) () -> next, 0)
                .then(Tasks.e(null)));
    }

    @Test
    public void crashlyticsGetsTheNativeComponentAndSessionEventsAreEncoded() {
        CrashlyticsNativeComponentDeferredProxy proxy = new CrashlyticsNativeComponentDeferredProxy();
        CrashlyticsNativeComponent component = (CrashlyticsNativeComponent) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {CrashlyticsNativeComponent.class}, (p, m, a) -> null);
        // handle is expected to put the provider's component into proxy.b.
        new SwitchingCallbackAdapter(proxy, 0).handle(() -> component);
        assertSame(component, proxy.b.get());
        // apply is expected to encode the event as UTF-8 JSON bytes, holding only event_type for a
        // start event with no other data.
        byte[] bytes = (byte[]) new SwitchingCallbackAdapter(null, 0).apply(new SessionEvent(SessionEvent.EventType.SESSION_START));
        assertEquals("{\"event_type\":\"SESSION_START\"}", new String(bytes, StandardCharsets.UTF_8));
    }

    @Test
    public void dispatchTaskKindsReachTheirTargets() {
        MethodCallHandlerImpl toastHolder = new MethodCallHandlerImpl();
        // With no toast held, kind 0 shows nothing; once the holder's b is set, the same kind
        // shows that toast.
        new DispatchTask(toastHolder, 0).run();
        assertNull("no toast yet", ShadowToast.getLatestToast());
        toastHolder.b = Toast.makeText(RuntimeEnvironment.getApplication(), "hi", Toast.LENGTH_SHORT);
        new DispatchTask(toastHolder, 0).run();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());

        List<String> answers = new ArrayList<>();
        // Kind 14 is expected to answer notImplemented through the handler's result, and to do
        // nothing when that result is null.
        new DispatchTask(new ResultHandler(recording(answers)), 14).run();
        new DispatchTask(new ResultHandler(null), 14).run();
        assertEquals(List.of("notImplemented"), answers);

        AtomicBoolean ran = new AtomicBoolean();
        // Kind 16 runs an IORunnable and lets its IOException through unwrapped.
        new DispatchTask((org.apache.commons.io.function.IORunnable) () -> ran.set(true), 16).run();
        assertTrue(ran.get());
        try {
            new DispatchTask((org.apache.commons.io.function.IORunnable) () -> {
                throw new IOException("disk");
            }, 16).run();
            fail();
        } catch (Exception e) {
            assertTrue("checked exceptions leave unwrapped", e instanceof IOException);
        }
    }

    @Test
    public void a2ContinuationPassesOnTheOutcome() {
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        a_2 race = new a_2(done, new AtomicBoolean(), new CancellationTokenSource());
        // The test expects the first outcome, v, to stay after a second call with w.
        race.b(Tasks.e("v"));
        race.b(Tasks.e("w"));
        assertEquals("v", done.getTask().l());

        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // A failed source whose exception is expected to reach failed with the same message.
        source.c(new IOException("x"));
        new a_2(failed, new AtomicBoolean(), new CancellationTokenSource()).b(source.getTask());
        assertEquals("x", failed.getTask().k().getMessage());

        CancellationTokenSource cancel = new CancellationTokenSource();
        CancellationTokenSource token = new CancellationTokenSource();
        TaskCompletionSource<Object> canceled = new TaskCompletionSource<>(token.getToken());
        token.a();
        AtomicBoolean once = new AtomicBoolean();
        TaskCompletionSource<Object> watched = new TaskCompletionSource<>(cancel.getToken());
        // With a canceled task, the first call is expected only to set once; a second call sharing
        // once should cancel the cancel source, which watched sees through its token.
        new a_2(new TaskCompletionSource<>(), once, cancel).b(canceled.getTask());
        assertTrue(once.get());
        assertTrue("first canceled outcome only marks", !watched.getTask().isCanceled());
        new a_2(new TaskCompletionSource<>(), once, cancel).b(canceled.getTask());
        assertTrue(watched.getTask().isCanceled());
    }

    @Test
    public void storeCleanupSchedulingAndA2HandsTheLoadErrorToTheListener() {
        List<Object> seen = new ArrayList<>();
        TransportContext context = new TransportContext() {
            @Override
            public String getBackendName() {
                return "b";
            }
        };
        // The store proxy returns one context for method u and 3 for cleanUp, and logs every other
        // method name with its second argument.
        EventStore store = (EventStore) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {EventStore.class}, (p, m, a) -> {
                    if (m.getName().equals("u")) {
                        return List.of(context);
                    }
                    seen.add(m.getName() + " " + (a == null ? "" : a[1]));
                    return m.getName().equals("cleanUp") ? 3 : null;
                });
        WorkScheduler scheduler = (c, attempt) -> seen.add("schedule " + attempt);
        // Kind 4 is expected to return the count from cleanUp.
        assertEquals(3, new SwitchingCallbackAdapter(store, 4).execute());
        seen.clear();
        // WorkInitializer through kind 0 is expected to schedule the one stored context with
        // attempt 1, and to make no other store calls that the proxy would log.
        new SwitchingCallbackAdapter(new com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer(
                store, scheduler, null), 0).execute();
        assertEquals(List.of("schedule 1"), seen);

        AnalyticsListener.EventTime time = new AnalyticsListener.EventTime();
        MediaLoadData data = new MediaLoadData();
        IOException error = new IOException();
        List<Object> heard = new ArrayList<>();
        // This a_2 is built from event data and is expected to pass the time, data and error
        // unchanged to the listener's h.
        new a_2(time, null, data, error, false).invoke(new AnalyticsListener() {
            @Override
            public void h(EventTime eventTime, MediaLoadData mediaLoadData, IOException e) {
                heard.add(eventTime);
                heard.add(mediaLoadData);
                heard.add(e);
            }
        });
        assertEquals(List.of(time, data, error), heard);
        // Idling the main looper runs anything still posted during the test before it ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
