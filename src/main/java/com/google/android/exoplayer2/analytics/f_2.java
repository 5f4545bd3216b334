/*
 * ListenerSet event that calls the listener's q with the event time, then the int, then the
 * boolean. That is the reverse of the order in which the constructor takes the boolean and the
 * int.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class f_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final boolean b;
    public final int c;

    public f_2(AnalyticsListener.EventTime eventTime, boolean flag, int value) {
        this.a = eventTime;
        this.b = flag;
        this.c = value;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).q(this.a, this.c, this.b);
    }
}
