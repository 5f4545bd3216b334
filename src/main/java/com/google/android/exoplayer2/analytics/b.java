/*
 * ListenerSet event that delivers a stored event time and Format to each AnalyticsListener. The
 * stored kind chooses the method: 0 calls n, and any other value, for example 1, calls G.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class b implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final Format c;

    /**
     * decoderReuseEvaluation is accepted but not stored, so invoke passes only the event time and
     * format.
     */
    public b(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = format;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                // getClass() throws NullPointerException here if the listener is null, before the
                // method call.
                analyticsListener.getClass();
                analyticsListener.n(this.b, this.c);
                return;
            default:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                analyticsListener2.getClass();
                analyticsListener2.G(this.b, this.c);
                return;
        }
    }
}
