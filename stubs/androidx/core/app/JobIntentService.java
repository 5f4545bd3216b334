// Stand-in for androidx.core's JobIntentService: a service whose queued JobScheduler work items are handed to onHandleWork.
package androidx.core.app;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobIntentService extends Service {

    private JobServiceEngineImpl engine;

    /** Handles one queued intent, on a background thread. */
    protected abstract void onHandleWork(Intent intent);

    @Override
    public void onCreate() {
        super.onCreate();
        engine = new JobServiceEngineImpl(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return engine != null ? engine.getBinder() : null;
    }

    /** The JobScheduler side of the service: dequeues each work item and runs it through onHandleWork. */
    public static class JobServiceEngineImpl extends JobServiceEngine {

        private final JobIntentService service;

        public JobServiceEngineImpl(JobIntentService service) {
            super(service);
            this.service = service;
        }

        @Override
        public boolean onStartJob(JobParameters params) {
            new Thread(() -> {
                JobWorkItem item;
                // The job ends once dequeueWork answers null and every item was completed.
                while ((item = params.dequeueWork()) != null) {
                    service.onHandleWork(item.getIntent());
                    params.completeWork(item);
                }
            }, "JobIntentService").start();
            return true;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            return true;
        }
    }
}
