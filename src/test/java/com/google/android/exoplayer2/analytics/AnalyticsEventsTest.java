/*
 * Checks that each analytics event object, invoked on a recording listener, makes exactly one
 * listener call with the expected method name and arguments. fire gets a proxy from Calls, invokes
 * the event on it, and returns the single recorded call as a string, which the tests compare with
 * call(name, args...). Most tests loop over the integer kind given to the event's constructor,
 * pairing kind i with the i-th expected name. The last test instead drives the iteration-finished
 * path and inspects the Events handed to onEvents.
 */
package com.google.android.exoplayer2.analytics;

import static org.junit.Assert.*;
import static support.Calls.call;

import androidx.privacysandbox.ads.adservices.java.internal.DispatchWrapper;

import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.*;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.*;
import com.google.android.exoplayer2.video.VideoSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Calls;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {
    /**
     * One event time shared by every test, so the expected and recorded call strings refer to the
     * same object.
     */
    private final AnalyticsListener.EventTime t = new AnalyticsListener.EventTime();

    /** The one listener call the event makes, as name[arguments]. */
    @SuppressWarnings("unchecked")
    static String fire(ListenerSet.Event e) {
        Calls calls = new Calls();
        e.invoke(calls.of(AnalyticsListener.class));
        // Fails when the event made no call or more than one, since the returned entry must be the
        // only one.
        assertEquals(1, calls.list.size());
        return calls.list.get(0);
    }

    @Test
    public void formatEventsCallNOrG() {
        Format f = new Format();
        // The fourth constructor argument picks the method: 0 expects n and 1 expects G, both
        // called with the event time and the format.
        assertEquals(call("n", t, f), fire(new b(t, f, null, 0)));
        assertEquals(call("G", t, f), fire(new b(t, f, null, 1)));
    }

    @Test
    public void eventTimeEventsCallTheMethodOfTheirKind() {
        String[] names = {"t", "a", "x", "A", "u", "H", "f"};
        for (int i = 0; i < names.length; i++) {
            // Index i is the kind given to c, so kind 0 expects t, kind 3 expects A, and kind 6
            // expects f.
            assertEquals(call(names[i], t), fire(new c(t, i)));
        }
        // The constructor that also takes decoder counters still expects a call carrying only the
        // event time, here for kind 2.
        assertEquals(call("x", t), fire(new c(t, new DecoderCounters(), 2)));
    }

    @Test
    public void stringEventsPassTheString() {
        String[] names = {"j", "L", "m", "b"};
        for (int i = 0; i < names.length; i++) {
            // Each string is tagged with its index, so kind 2 expects m with s2, and a mixed-up
            // string shows in the comparison.
            assertEquals(call(names[i], t, "s" + i), fire(new d(t, "s" + i, i)));
        }
        // With the two longs, kind 1 still expects L, and the call carries only the string.
        assertEquals(call("L", t, "dec"), fire(new d(t, "dec", 5L, 6L, 1)));
    }

    @Test
    public void intEventsCallTheMethodOfTheirConstructorOrKind() {
        // The constructor's shape picks the method: the (int, long, EventTime) form expects P and
        // the (EventTime, MediaItem, int) form expects B, and neither call carries the long or the
        // media item.
        assertEquals(call("P", t, 7), fire(new e_2(7, 99L, t)));
        assertEquals(call("B", t, 8), fire(new e_2(t, new MediaItem(), 8)));
        String[] names = {"P", "c", "B", "l", "g", "r"};
        for (int i = 0; i < names.length; i++) {
            // Values start at 10 so each kind carries a distinct int; kind 5 expects r with 15.
            assertEquals(call(names[i], t, 10 + i), fire(new e_2(t, 10 + i, i)));
        }
    }

    @Test
    public void booleanEventsPassTheirArgumentsInTheCallOrder() {
        // f_2 expects the int before the flag, while g expects the flag before the event time.
        assertEquals(call("q", t, 3, true), fire(new f_2(t, true, 3)));
        assertEquals(call("C", true, t), fire(new g(t, true, 0)));
        assertEquals(call("O", false, t), fire(new g(t, false, 1)));
        assertEquals(call("J", true, t), fire(new g(t, true, 2)));
    }

    @Test
    public void droppedFramesAndDiscontinuityPassTheEventTimeLast() {
        // The expected call leaves out the second long: v gets the count 4, then the first long
        // 50, then the event time.
        assertEquals(call("v", 4, 50L, t), fire(new h(t, 4, 50L, 60L)));
        Player.PositionInfo from = new Player.PositionInfo(), to = new Player.PositionInfo();
        assertEquals(call("N", 1, from, to, t), fire(new k(1, from, to, t)));
    }

    @Test
    public void dispatchWrapperEventsCallTheMethodOfTheirKind() {
        // payloads[i] and names[i] belong to kind 5 + i, so kind 5 expects K with a MediaLoadData
        // and kind 12 expects o with a TrackSelectionArray.
        Object[] payloads = {new MediaLoadData(), new Exception("e"), new VideoSize(640), "surface",
                new PlaybackParameters(), new PlaybackException("p"), new DecoderCounters(), new TrackSelectionArray()};
        String[] names = {"K", "d", "onVideoSizeChanged", "I", "onPlaybackParametersChanged", "w", "s", "o"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(call(names[i], t, payloads[i]), fire(new DispatchWrapper(5 + i, t, payloads[i])));
        }
        Metadata metadata = new Metadata();
        // Kind 4 is checked separately because its payload is metadata and its expected name is
        // onMetadata.
        assertEquals(call("onMetadata", t, metadata), fire(new DispatchWrapper(4, t, metadata)));
    }

    @Test
    public void iterationFinishedHandsThePlayerAndTheCollectorsEventTimes() {
        DefaultAnalyticsCollector collector = new DefaultAnalyticsCollector();
        Player player = new Player() {};
        FlagSet flags = new FlagSet();
        AnalyticsListener.Events[] seen = new AnalyticsListener.Events[1];
        // Kind 0 takes the collector and the player instead of an event time, and invoke receives
        // a flag set as its second argument.
        new DispatchWrapper(0, collector, player).invoke(new AnalyticsListener() {
            @Override public void onEvents(Player p, Events events) {
                // Slot 0 is set only when the listener receives the same player, so any other
                // player leaves seen[0] null and the asserts below fail.
                seen[p == player ? 0 : 1] = events;
            }
        }, flags);
        assertSame(flags, seen[0].flags);
        // assertSame requires the Events to hold the given flag set and the collector's e field
        // themselves.
        assertSame(collector.e, seen[0].eventTimes);
    }
}
