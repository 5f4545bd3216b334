/*
 * Checks under Robolectric where CleanupTask's kinds, TransportComponentFactory's modes,
 * ProfilingEventMapper and RecorderStateEventRunnable send their work. Each test builds the
 * callback directly and runs it once. It then checks static flags or counters on library classes,
 * the returned object, or the calls a Calls proxy recorded.
 */
package task.cleanup;

import static org.junit.Assert.*;
import static support.Calls.call;

import android.os.Process;

import app.crashreport.ProfilingEventMapper;
import app.recording.RecorderStateEventRunnable;
import app.transport.TransportComponentFactory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event;
import com.google.firebase.datatransport.TransportRegistrar;
import com.llfbandit.record.record.RecordState;
import com.llfbandit.record.record.stream.RecorderStateStreamHandler;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

import java.util.*;

import org.chromium.base.task.PostTask;
import org.chromium.net.impl.CronetLibraryLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import support.Calls;

@RunWith(RobolectricTestRunner.class)
public class AppCallbacksTest {
    @Test
    public void cleanupKindsReachTheirTargets() {
        new CleanupTask(0).run();
        // Kind 0 is expected to kill this process, which Robolectric's ShadowProcess records
        // instead of ending the test.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        new CleanupTask(1).run(); // only loads the alarm receiver class

        // The counter is static, so it is read before and after, because earlier tests may already
        // have raised it.
        int crashes = FlutterFirebaseCrashlyticsPlugin.crashRequests.get();
        new CleanupTask(2).run();
        assertEquals(crashes + 1, FlutterFirebaseCrashlyticsPlugin.crashRequests.get());

        // Kind 3 is expected to set PostTask.schedulerReady and kind 4 to clear it, so these two
        // runs must stay in this order.
        new CleanupTask(3).run();
        assertTrue(PostTask.schedulerReady);
        new CleanupTask(4).run();
        assertFalse(PostTask.schedulerReady);

        // The flag is cleared first so the assertion shows that kind -1 set it itself.
        CronetLibraryLoader.initialized = false;
        new CleanupTask(-1).run();
        assertTrue(CronetLibraryLoader.initialized);
    }

    @Test
    public void transportFactoryModeZeroMakesTheLegacyTransport() {
        ComponentContainer container = new ComponentContainer() {};
        TransportRegistrar.Factory legacy = (TransportRegistrar.Factory) new TransportComponentFactory(0).create(container);
        TransportRegistrar.Factory current = (TransportRegistrar.Factory) new TransportComponentFactory(1).create(container);
        assertTrue(legacy.legacy);
        assertFalse(current.legacy);
        // Mode 1 is expected to keep the exact container it was given; for mode 0 the test only
        // checks the legacy flag.
        assertSame(container, current.container);
    }

    @Test
    public void profilingInfoIsSetOnTheEventsExecution() {
        CrashlyticsReport.ProfilingManagerInfo info = new CrashlyticsReport.ProfilingManagerInfo();
        Event base = new Event(new Event.Application(new Event.Application.Execution(null)));
        Event mapped = (Event) new ProfilingEventMapper(base).apply(info);
        assertSame(info, mapped.b().f().profilingManagerInfo);
        // The base event must be left unchanged, so the mapper is expected to return a new event
        // instead of editing base.
        assertNull(base.b().f().profilingManagerInfo);
    }

    @Test
    public void recorderStateOrErrorReachesTheSink() {
        Calls calls = new Calls();
        RecorderStateStreamHandler handler = new RecorderStateStreamHandler();
        // This run happens before any sink is set, so it only has to complete without throwing and
        // adds no entry to the list.
        new RecorderStateEventRunnable(handler, RecordState.RECORD, 0).run();
        handler.a = calls.of(EventChannel.EventSink.class);
        new RecorderStateEventRunnable(handler, RecordState.STOP, 0).run();
        Exception error = new IllegalStateException("busy");
        new RecorderStateEventRunnable(handler, error, 1).run();
        // STOP is expected to reach the sink as success with 2, and the error as error with code
        // "-1", the message and the exception itself.
        assertEquals(Arrays.asList(call("success", 2), call("error", "-1", "busy", error)), calls.list);
    }
}
