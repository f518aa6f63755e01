/*
 * Lets the Android job scheduler start scheduled uploading, running the work named in the job
 * extras on a coroutine.
 */
package me.lanleza.internal.services.uploadingManager.scheduling

import android.app.job.JobParameters
import android.app.job.JobService
import androidx.annotation.Keep
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Keep
internal class DataUploadScheduledJob : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        GlobalScope.launch {
            DataUploadScheduledWork.executeFromBundle(
                this@DataUploadScheduledJob.applicationContext,
                params.extras,
                DataUploadScheduler.WakeUpReason.SCHEDULED_JOB
            )
            jobFinished(params, false)
        }
        // True keeps the job alive after this returns; the coroutine ends it with jobFinished,
        // passing false so it is not rescheduled.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        return true
    }
}
