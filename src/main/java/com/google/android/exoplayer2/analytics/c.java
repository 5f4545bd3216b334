/*
 * ListenerSet event that passes only an event time to an AnalyticsListener. Kinds 0 through 5
 * select t, a, x, A, u and H in that order. Any other kind, such as 6 or -1, selects f.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class c implements ListenerSet.Event {
    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int a;
    public final AnalyticsListener.EventTime b;

    public c(AnalyticsListener.EventTime eventTime, int kind) {
        this.a = kind;
        this.b = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((AnalyticsListener) obj).t(this.b);
                return;
            case 1:
                ((AnalyticsListener) obj).a(this.b);
                return;
            case 2:
                ((AnalyticsListener) obj).x(this.b);
                return;
            case 3:
                ((AnalyticsListener) obj).A(this.b);
                return;
            case 4:
                ((AnalyticsListener) obj).u(this.b);
                return;
            case 5:
                ((AnalyticsListener) obj).H(this.b);
                return;
            default:
                ((AnalyticsListener) obj).f(this.b);
                return;
        }
    }

    /**
     * Takes DecoderCounters as well but drops them, so it behaves the same as the two-argument
     * constructor.
     */
    public c(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int kind) {
        this.a = kind;
        this.b = eventTime;
    }
}
