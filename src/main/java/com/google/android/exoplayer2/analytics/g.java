/*
 * ListenerSet event that delivers a boolean and an event time, with the boolean passed first. The
 * stored kind picks the method: 0 calls C, 1 calls O, and any other value calls J.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class g implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final boolean c;

    public g(AnalyticsListener.EventTime eventTime, boolean value, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                // getClass() throws NullPointerException here if the listener is null.
                analyticsListener.getClass();
                analyticsListener.C(this.c, this.b);
                return;
            case 1:
                ((AnalyticsListener) obj).O(this.c, this.b);
                return;
            default:
                ((AnalyticsListener) obj).J(this.c, this.b);
                return;
        }
    }
}
