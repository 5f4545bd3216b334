/*
 * ListenerSet event that hands the listener's N the reason, the old position, the new position and
 * then the event time. This is the same order the constructor takes them in.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class k implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final int b;
    public final Player.PositionInfo c;
    public final Player.PositionInfo d;

    public k(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, AnalyticsListener.EventTime eventTime) {
        this.a = eventTime;
        this.b = reason;
        this.c = oldPosition;
        this.d = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // getClass() throws NullPointerException here if the listener is null, before N is
        // reached.
        analyticsListener.getClass();
        analyticsListener.N(this.b, this.c, this.d, this.a);
    }
}
