package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class c implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;

    public c(AnalyticsListener.EventTime eventTime, int i) {
        this.a = i;
        this.b = eventTime;
    }

    /**
     * a selects one of seven listener methods: 0 to 5 map to t, a, x, A, u and H, and any other
     * value falls to f. Each receives only the event time.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.b;
                ((AnalyticsListener) obj).t(eventTime);
                return;
            case 1:
                AnalyticsListener.EventTime eventTime2 = this.b;
                ((AnalyticsListener) obj).a(eventTime2);
                return;
            case 2:
                AnalyticsListener.EventTime eventTime3 = this.b;
                ((AnalyticsListener) obj).x(eventTime3);
                return;
            case 3:
                AnalyticsListener.EventTime eventTime4 = this.b;
                ((AnalyticsListener) obj).A(eventTime4);
                return;
            case 4:
                AnalyticsListener.EventTime eventTime5 = this.b;
                ((AnalyticsListener) obj).u(eventTime5);
                return;
            case 5:
                AnalyticsListener.EventTime eventTime6 = this.b;
                ((AnalyticsListener) obj).H(eventTime6);
                return;
            default:
                AnalyticsListener.EventTime eventTime7 = this.b;
                ((AnalyticsListener) obj).f(eventTime7);
                return;
        }
    }

    /**
     * The DecoderCounters argument is dropped. Only the event time reaches the listener.
     */
    public c(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int i) {
        this.a = i;
        this.b = eventTime;
    }
}
