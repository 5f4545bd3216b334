/*
 * ListenerSet event that calls the listener's v with the int, the first long and the event time.
 * The second long given to the constructor is not stored.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class h implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final int b;
    public final long c;

    public h(AnalyticsListener.EventTime eventTime, int i, long j, long j2) {
        this.a = eventTime;
        this.b = i;
        this.c = j;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).v(this.b, this.c, this.a);
    }
}
