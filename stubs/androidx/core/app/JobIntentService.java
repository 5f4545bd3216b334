// Stand-in for androidx.core's JobIntentService: a service with the JobScheduler engine whose binder the code hands out.
package androidx.core.app;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;

public abstract class JobIntentService extends Service {

    /** The JobScheduler side of the service. */
    public static class JobServiceEngineImpl extends JobServiceEngine {

        public JobServiceEngineImpl(JobIntentService service) {
            super(service);
        }

        @Override
        public boolean onStartJob(JobParameters params) {
            return false;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            return false;
        }
    }
}
