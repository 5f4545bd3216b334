/*
 * ListenerSet event that delivers an event time and an int to an AnalyticsListener. The stored
 * kind picks the method: 0 calls P, 1 calls c, 2 calls B, 3 calls l, 4 calls g, and any other
 * value, for example 5, calls r.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.ListenerSet;

public final class e_2 implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final int c;

    /**
     * Always sets kind 0; the long argument is not stored.
     */
    public e_2(int value, long j, AnalyticsListener.EventTime eventTime) {
        this.a = 0;
        this.b = eventTime;
        this.c = value;
    }

    /**
     * The caller chooses the kind, so any of the switch branches can be reached through this
     * constructor.
     */
    public e_2(AnalyticsListener.EventTime eventTime, int value, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = value;
    }

    /**
     * Always sets kind 2 and keeps only the int; the MediaItem is not stored.
     */
    public e_2(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int value) {
        this.a = 2;
        this.b = eventTime;
        this.c = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((AnalyticsListener) obj).P(this.b, this.c);
                return;
            case 1:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.getClass();
                analyticsListener.c(this.b, this.c);
                return;
            case 2:
                ((AnalyticsListener) obj).B(this.b, this.c);
                return;
            case 3:
                ((AnalyticsListener) obj).l(this.b, this.c);
                return;
            case 4:
                ((AnalyticsListener) obj).g(this.b, this.c);
                return;
            default:
                ((AnalyticsListener) obj).r(this.b, this.c);
                return;
        }
    }
}
