/*
 * Maps a ProfilingManagerInfo onto a held Crashlytics session event. Builders are taken for the
 * event, for its application and for that application's execution. The info goes to the execution
 * builder, and the rebuilt parts are then nested back from the inside out.
 */
package app.crashreport;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.nio.charset.Charset;
import java.util.function.Function;

// Copies an event with the given profiling info set on its application execution.
public final class ProfilingEventMapper implements Function {
    public final CrashlyticsReport.Session.Event event; // Reference to the original CrashlyticsReport Session Event context

    public ProfilingEventMapper(CrashlyticsReport.Session.Event event) {
        this.event = event;
    }

    @Override
    public final Object apply(Object object) {
        // The input must be a ProfilingManagerInfo; any other object throws ClassCastException.
        final CrashlyticsReport.ProfilingManagerInfo mappedInfo = (CrashlyticsReport.ProfilingManagerInfo) object;
        Charset charset = CrashlyticsReportPersistence.e;
        
        CrashlyticsReport.Session.Event.Builder eventBuilder = this.event.h();
        
        CrashlyticsReport.Session.Event.Application originalApp = this.event.b();
        CrashlyticsReport.Session.Event.Application.Builder appBuilder = originalApp.i();
        
        // The execution is read again from the held event's application, which is the same
        // application whose builder was taken above.
        CrashlyticsReport.Session.Event.Application.Execution originalExec = this.event.b().f();
        CrashlyticsReport.Session.Event.Application.Execution.Builder execBuilder = originalExec.h();
        
        execBuilder.e(mappedInfo);
        // The execution must be built and placed first, then the application, so the returned
        // event carries the change at every level.
        appBuilder.f(execBuilder.a());
        
        eventBuilder.b(appBuilder.a());
        // The event field is final, so each call starts from the held event rather than from an
        // earlier result.
        return eventBuilder.a();
    }

}
