// Stand-in for ExoPlayer's AnalyticsListener: the playback events, as default no-op methods a listener overrides.
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;

/** Each method takes its arguments in the order the event classes pass them. */
public interface AnalyticsListener {
    default void A(EventTime eventTime) {
    }

    default void B(EventTime eventTime, int value) {
    }

    default void C(boolean value, EventTime eventTime) {
    }

    default void G(EventTime eventTime, Format format) {
    }

    default void H(EventTime eventTime) {
    }

    default void I(EventTime eventTime, Object output) {
    }

    default void J(boolean value, EventTime eventTime) {
    }

    default void K(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    default void L(EventTime eventTime, String value) {
    }

    default void N(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, EventTime eventTime) {
    }

    default void O(boolean value, EventTime eventTime) {
    }

    default void P(EventTime eventTime, int value) {
    }

    default void a(EventTime eventTime) {
    }

    default void b(EventTime eventTime, String value) {
    }

    default void c(EventTime eventTime, int value) {
    }

    default void d(EventTime eventTime, Exception error) {
    }

    default void f(EventTime eventTime) {
    }

    default void g(EventTime eventTime, int value) {
    }

    default void h(EventTime eventTime, MediaLoadData mediaLoadData, IOException error) {
    }

    default void j(EventTime eventTime, String value) {
    }

    default void l(EventTime eventTime, int value) {
    }

    default void m(EventTime eventTime, String value) {
    }

    default void n(EventTime eventTime, Format format) {
    }

    default void o(EventTime eventTime, TrackSelectionArray trackSelections) {
    }

    default void onEvents(Player player, Events events) {
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    default void q(EventTime eventTime, int value, boolean flag) {
    }

    default void r(EventTime eventTime, int value) {
    }

    default void s(EventTime eventTime, DecoderCounters decoderCounters) {
    }

    default void t(EventTime eventTime) {
    }

    default void u(EventTime eventTime) {
    }

    default void v(int value, long duration, EventTime eventTime) {
    }

    default void w(EventTime eventTime, PlaybackException error) {
    }

    default void x(EventTime eventTime) {
    }

    /** The moment in playback an event happened. */
    final class EventTime {
    }

    /** The flags of the events of one iteration, with the event time of each. */
    final class Events {
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        /**
         * Keeps the given array as it is. ExoPlayer's Events instead copies out the event time of
         * each set flag and fails when one is missing.
         */
        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }
}
