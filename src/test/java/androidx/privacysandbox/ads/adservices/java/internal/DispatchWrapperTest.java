package androidx.privacysandbox.ads.adservices.java.internal;

import static com.google.android.exoplayer2.analytics.AnalyticsEventsTest.fire;
import static java.nio.file.FileVisitResult.CONTINUE;
import static java.nio.file.FileVisitResult.TERMINATE;
import static org.junit.Assert.*;
import static support.Calls.call;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DisposableHandle;

import org.apache.commons.io.filefilter.AgeFileFilter;
import org.apache.commons.io.filefilter.EmptyFileFilter;
import org.apache.commons.io.filefilter.HiddenFileFilter;
import org.apache.commons.io.filefilter.SizeFileFilter;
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
    private final AnalyticsListener.EventTime t = new AnalyticsListener.EventTime();

    @Test
    public void analyticsEventsCallTheMethodOfTheirKind() {
        MediaLoadData load = new MediaLoadData();
        Exception error = new Exception("e");
        VideoSize size = new VideoSize(640);
        PlaybackParameters params = new PlaybackParameters();
        PlaybackException failure = new PlaybackException("p");
        DecoderCounters counters = new DecoderCounters();
        TrackSelectionArray tracks = new TrackSelectionArray();
        Metadata metadata = new Metadata();
        assertEquals(call("K", t, load), fire(new DispatchWrapper(5, t, load)));
        assertEquals(call("d", t, error), fire(new DispatchWrapper(6, t, error)));
        assertEquals(call("onVideoSizeChanged", t, size), fire(new DispatchWrapper(7, t, size)));
        assertEquals(call("I", t, "surface"), fire(new DispatchWrapper(t, "surface", 5L)));
        assertEquals(call("onPlaybackParametersChanged", t, params), fire(new DispatchWrapper(9, t, params)));
        assertEquals(call("w", t, failure), fire(new DispatchWrapper(10, t, failure)));
        assertEquals(call("s", t, counters), fire(new DispatchWrapper(11, t, counters)));
        assertEquals(call("o", t, tracks), fire(new DispatchWrapper(t, new TrackGroupArray(), tracks)));
        assertEquals(call("onMetadata", t, metadata), fire(new DispatchWrapper(4, t, metadata)));
    }

    @Test
    public void iterationFinishedHandsThePlayerAndTheCollectorsEventTimes() {
        DefaultAnalyticsCollector collector = new DefaultAnalyticsCollector();
        Player player = new Player() {};
        FlagSet flags = new FlagSet();
        AnalyticsListener.Events[] seen = new AnalyticsListener.Events[1];
        new DispatchWrapper(0, collector, player).invoke(new AnalyticsListener() {
            @Override public void onEvents(Player p, Events events) {
                assertSame(player, p);
                seen[0] = events;
            }
        }, flags);
        assertSame(flags, seen[0].flags);
        assertSame(collector.e, seen[0].eventTimes);
    }

    @Test
    public void embeddingSplitsAndDeferredValueReachTheirTargets() throws Exception {
        List<?>[] splits = new List<?>[1];
        EmbeddingInterfaceCompat.EmbeddingCallbackInterface callback = list -> splits[0] = list;
        new DispatchWrapper(0, callback, new EmbeddingCompat()).accept(Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), splits[0]);

        Deferred<String> done = new Deferred<String>() {
            @Override public DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> handler) {
                handler.invoke(null);
                return null;
            }
            @Override public String getCompleted() { return "value"; }
            @Override public Throwable getCompletionExceptionOrNull() { return null; }
        };
        DispatchWrapper resolver = new DispatchWrapper(0, done, "tag");
        assertEquals("value", CallbackToFutureAdapter.getFuture(resolver).get());
        assertEquals("tag", resolver.attachCompleter(new CallbackToFutureAdapter.Completer<>()));
    }

    @Test
    public void componentIsCreatedInsideTheNamedTraceSection() {
        ComponentContainer container = new ComponentContainer() {};
        Component<String> component = new Component<>(c -> {
            assertSame(container, c);
            return "made in " + ShadowTrace.getCurrentSections().peekLast();
        });
        assertEquals("made in fire-app", new DispatchWrapper(0, "fire-app", component).create(container));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void criticalSectionsRecordSentEventsOrDroppedCounts() {
        Calls calls = new Calls();
        Uploader uploader = new Uploader(calls.of(EventStore.class), calls.of(ClientHealthMetricsStore.class));
        List<String> events = Arrays.asList("e1", "e2");
        new DispatchWrapper(2, uploader, events).execute();
        LinkedHashMap<String, Integer> dropped = new LinkedHashMap<>();
        dropped.put("log-a", 3);
        dropped.put("log-b", 1);
        new DispatchWrapper(0, uploader, dropped).execute();
        LogEventDropped.Reason r = LogEventDropped.Reason.INVALID_PAYLOD;
        assertEquals(Arrays.asList(call("m", events), call("l", 3L, r, "log-a"), call("l", 1L, r, "log-b")), calls.list);
    }

    @Test
    public void fileFilterSuppliersJudgeThePath() throws Exception {
        Path empty = tmp.newFile("empty").toPath();
        Path full = Files.write(tmp.newFile("full").toPath(), new byte[3]);
        Path hidden = tmp.newFile(".hidden").toPath();
        Path dir = tmp.newFolder("dir").toPath();
        Files.setLastModifiedTime(full, FileTime.fromMillis(1000));
        AgeFileFilter olderThan2s = new AgeFileFilter(2000, true);
        assertEquals(CONTINUE, new DispatchWrapper(14, olderThan2s, full).get());
        assertEquals(TERMINATE, new DispatchWrapper(14, olderThan2s, empty).get());
        Object emptyFilter = EmptyFileFilter.EMPTY;
        assertEquals(CONTINUE, new DispatchWrapper(15, emptyFilter, empty).get());
        assertEquals(TERMINATE, new DispatchWrapper(15, emptyFilter, full).get());
        assertEquals(CONTINUE, new DispatchWrapper(15, emptyFilter, dir).get());
        assertEquals(TERMINATE, new DispatchWrapper(15, emptyFilter, tmp.getRoot().toPath()).get());
        Object hiddenFilter = HiddenFileFilter.HIDDEN;
        assertEquals(CONTINUE, new DispatchWrapper(16, hiddenFilter, hidden).get());
        assertEquals(CONTINUE, new DispatchWrapper(16, hiddenFilter, null).get());
        assertEquals(TERMINATE, new DispatchWrapper(16, hiddenFilter, full).get());
        SizeFileFilter atLeast2 = new SizeFileFilter(2, true);
        assertEquals(CONTINUE, new DispatchWrapper(0, atLeast2, full).get());
        assertEquals(TERMINATE, new DispatchWrapper(0, atLeast2, empty).get());
    }
}
