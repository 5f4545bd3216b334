/*
 * Robolectric tests build DispatchWrapper with an integer kind and one or two targets, then call
 * the interface method that kind serves: a split consumer, a future resolver, a traced component
 * factory, an uploader step or a file-visit supplier. The Calls helper from the support package
 * provides the stores for the uploader test, and its list is compared with expected call records.
 * A temporary folder supplies real files with known sizes, modification times and names for the
 * filter checks.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import static java.nio.file.FileVisitResult.CONTINUE;
import static java.nio.file.FileVisitResult.TERMINATE;
import static org.junit.Assert.*;
import static support.Calls.call;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.window.embedding.*;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.*;
import com.google.firebase.components.*;

import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.*;

import org.apache.commons.io.filefilter.*;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import support.Calls;

@RunWith(RobolectricTestRunner.class)
public class DispatchWrapperTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void splitsDeferredValueAndTracedComponentReachTheirTargets() throws Exception {
        // A one-slot array lets the lambda keep the list it is handed, since a local captured by a
        // lambda must be effectively final.
        List<?>[] splits = new List<?>[1];
        EmbeddingInterfaceCompat.EmbeddingCallbackInterface callback = list -> splits[0] = list;
        new DispatchWrapper(0, callback, new EmbeddingCompat()).accept(Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), splits[0]);

        // An already finished Deferred: it runs the completion handler at once with no cause and
        // reports value, so the future resolves without any coroutine running.
        Deferred<String> done = new Deferred<String>() {
            public DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> h) { h.invoke(null); return null; }
            public String getCompleted() { return "value"; }
            public Throwable getCompletionExceptionOrNull() { return null; }
        };
        DispatchWrapper resolver = new DispatchWrapper(0, done, "tag");
        assertEquals("value", CallbackToFutureAdapter.getFuture(resolver).get());
        // Calling attachCompleter directly shows it returns the tag, which CallbackToFutureAdapter
        // uses to describe the future in its toString.
        assertEquals("tag", resolver.attachCompleter(new CallbackToFutureAdapter.Completer<>()));

        ComponentContainer container = new ComponentContainer() {};
        // The factory checks that it gets the same container and reports the most recently opened
        // trace section while it runs.
        Component<String> component = new Component<>(c -> {
            assertSame(container, c);
            return "made in " + ShadowTrace.getCurrentSections().peekLast();
        });
        // Kind 0 is expected to open a trace section named fire-app around the factory and close
        // it afterwards, leaving no section open.
        assertEquals("made in fire-app", new DispatchWrapper(0, "fire-app", component).create(container));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void criticalSectionsRecordSentEventsOrDroppedCounts() {
        Calls calls = new Calls();
        Uploader uploader = new Uploader(calls.of(EventStore.class), calls.of(ClientHealthMetricsStore.class));
        List<String> events = Arrays.asList("e1", "e2");
        // Kind 2 hands the event list to the store, and kind 0 turns the map entry into a
        // dropped-event record; the count 3 is expected as a long, together with the
        // INVALID_PAYLOD reason and the log name.
        new DispatchWrapper(2, uploader, events).execute();
        new DispatchWrapper(0, uploader, new HashMap<>(Collections.singletonMap("log", 3))).execute();
        assertEquals(Arrays.asList(call("m", events), call("l", 3L, LogEventDropped.Reason.INVALID_PAYLOD, "log")), calls.list);
    }

    @Test
    public void fileFilterSuppliersJudgeThePath() throws Exception {
        Path empty = tmp.newFile(".empty").toPath();
        // full holds three bytes and is dated one second after the epoch, which is older than the
        // 2000 ms cutoff; .empty is empty and, because of its leading dot, hidden on Unix-like
        // systems.
        Path full = Files.write(tmp.newFile("full").toPath(), new byte[3]);
        Files.setLastModifiedTime(full, FileTime.fromMillis(1000));
        // Kinds 14 to 16 answer CONTINUE when the filter accepts the path and TERMINATE otherwise;
        // the empty file was just created, so the age filter rejects it.
        assertEquals(CONTINUE, new DispatchWrapper(14, new AgeFileFilter(2000, true), full).get());
        assertEquals(TERMINATE, new DispatchWrapper(14, new AgeFileFilter(2000, true), empty).get());
        assertEquals(CONTINUE, new DispatchWrapper(15, EmptyFileFilter.EMPTY, empty).get());
        // By now the root folder holds files, so the empty filter rejects it, while a new folder
        // counts as empty.
        assertEquals(TERMINATE, new DispatchWrapper(15, EmptyFileFilter.EMPTY, tmp.getRoot().toPath()).get());
        assertEquals(CONTINUE, new DispatchWrapper(15, EmptyFileFilter.EMPTY, tmp.newFolder().toPath()).get());
        assertEquals(CONTINUE, new DispatchWrapper(16, HiddenFileFilter.HIDDEN, empty).get());
        assertEquals(TERMINATE, new DispatchWrapper(16, HiddenFileFilter.HIDDEN, full).get());
        // A null path is expected to give TERMINATE rather than an exception.
        assertEquals(TERMINATE, new DispatchWrapper(16, HiddenFileFilter.HIDDEN, null).get());
        // Kind 0 with a size filter accepts full because its three bytes meet the two-byte
        // minimum.
        assertEquals(CONTINUE, new DispatchWrapper(0, new SizeFileFilter(2, true), full).get());
    }
}
