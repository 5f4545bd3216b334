/*
 * Holds three untyped objects and serves as four different callbacks. Whichever interface method
 * runs decides how a, b and c are cast, so an instance must be built with exactly the objects that
 * method expects, or a ClassCastException follows. As a Continuation it relays a task's outcome to
 * a TaskCompletionSource. As a CriticalSection it passes a transport context and event to members
 * of a DefaultScheduler. As a ListenerSet.Event it passes load data to an AnalyticsListener. As an
 * OnCompleteListener it starts the review flow for DefaultPlugin and answers the Flutter result.
 */
package com.google.android.exoplayer2.analytics;

import android.util.Log;

import app.adapters.SwitchingCallbackAdapter;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zzd;
import com.ralledor.plugin.default_plugin.DefaultPlugin;

import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 implements ListenerSet.Event, Continuation, OnCompleteListener, SynchronizationGuard.CriticalSection {
    public final Object a;
    public final Object b;
    public final Object c;

    /**
     * General constructor used for the Continuation, CriticalSection and OnCompleteListener roles.
     * Argument order must match the casts in the method that will run.
     */
    public a_2(Object obj, Object obj2, Object obj3) {
        this.a = obj;
        this.b = obj2;
        this.c = obj3;
    }

    /**
     * Builds the ListenerSet.Event role. Only the event time, the media load data and the
     * exception are kept; loadEventInfo and the boolean are not stored.
     */
    public a_2(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        this.a = eventTime;
        this.b = mediaLoadData;
        this.c = iOException;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object b(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.a;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.b;
        CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.c;
        if (task.p()) {
            taskCompletionSource.d(task.l());
        } else if (task.k() != null) {
            taskCompletionSource.c(task.k());
        } else if (atomicBoolean.getAndSet(true)) {
            cancellationTokenSource.a();
        }
        return Tasks.e(null);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.a;
        TransportContext transportContext = (TransportContext) this.b;
        EventInternal eventInternal = (EventInternal) this.c;
        defaultScheduler.d.Q(transportContext, eventInternal);
        defaultScheduler.a.a(transportContext, 1);
        return null;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.a;
        MediaLoadData mediaLoadData = (MediaLoadData) this.b;
        IOException iOException = (IOException) this.c;
        ((AnalyticsListener) obj).h(eventTime, mediaLoadData, iOException);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        DefaultPlugin defaultPlugin = (DefaultPlugin) this.a;
        MethodChannel.Result result = (MethodChannel.Result) this.b;
        zzd reviewManager = (zzd) this.c;
        if (task.p()) {
            Log.i("DefaultPlugin", "onComplete: Successfully requested review flow");
            ReviewInfo reviewInfo = (ReviewInfo) task.l();
            Log.i("DefaultPlugin", "launchReviewFlow: called");
            reviewManager.a(defaultPlugin.activity, reviewInfo).b(new SwitchingCallbackAdapter(result, 16));
            return;
        }
        Log.w("DefaultPlugin", "onComplete: Unsuccessfully requested review flow");
        result.error("error", "In-App Review API unavailable", null);
    }
}
