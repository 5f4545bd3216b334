// Stand-in for Firebase transport's JobInfoSchedulerService: a JobService whose upload work ends with jobFinished.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    /** The work goes on elsewhere until jobFinished is called. */
    @Override
    public boolean onStartJob(JobParameters params) {
        return true;
    }

    /** A stopped job is asked to run again. */
    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
