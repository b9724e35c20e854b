/*
 * Each job start logs the job id and starts PushService. An exception from starting the service is
 * logged instead of failing the job.
 */
package com.yy.pushsvc;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.yy.pushsvc.util.PushLog;

/** The daily job PushMgr schedules: it starts the push service again. */
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        PushLog.inst().log("JobSchedulerService.onStartJob " + params.getJobId());
        try {
            startService(new Intent(this, PushService.class));
        } catch (Exception e) {
            PushLog.inst().log("JobSchedulerService.onStartJob " + e);
        }
        // Returning false tells the scheduler the work finished inside this method, so jobFinished
        // is never called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }
}
