/*
 * ListenerSet event that delivers an event time and a string to an AnalyticsListener. Kind 0 calls
 * j, 1 calls L, 2 calls m, and any other kind, such as 3, calls b.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class d implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final String c;

    public d(AnalyticsListener.EventTime eventTime, String value, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((AnalyticsListener) obj).j(this.b, this.c);
                return;
            case 1:
                ((AnalyticsListener) obj).L(this.b, this.c);
                return;
            case 2:
                ((AnalyticsListener) obj).m(this.b, this.c);
                return;
            default:
                ((AnalyticsListener) obj).b(this.b, this.c);
                return;
        }
    }

    /**
     * The two long arguments are not stored, so invoke behaves exactly as with the three-argument
     * constructor.
     */
    public d(AnalyticsListener.EventTime eventTime, String value, long j, long j2, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = value;
    }
}
