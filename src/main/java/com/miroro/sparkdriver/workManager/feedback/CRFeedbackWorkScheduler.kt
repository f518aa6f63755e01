/*
 * Queues CRFeedbackWorker jobs through WorkManager and passes each payload to the worker as Gson
 * JSON.
 */
package com.miroro.sparkdriver.workManager.feedback

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.survey.CRSurveyPayload
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

/**
 * Queues the post of a survey's answers, one unique job per surveyed entity, run when online.
 */
class CRFeedbackWorkScheduler(
    private val workManager: WorkManager,
    private val gson: Gson
) {

    /**
     * fromAction defers the work, so nothing is queued until subscription. Any exception while
     * building or enqueuing becomes the Completable's error.
     */
    fun schedule(payload: CRSurveyPayload): Completable = Completable.fromAction {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // With REPLACE on the unique name, scheduling entity 42 twice keeps only the newer payload
        // under CRFeedback:42. LINEAR backoff from 60000 ms makes retries wait 60 s, then 120 s,
        // then 180 s.
        workManager.enqueueUniqueWork(
            "CRFeedback:${payload.entityId}",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(CRFeedbackWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 60000L, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag("com.miroro.sparkdriver.WORKER_TAG")
                .setInputData(CRFeedbackWorker.buildInputData(gson.toJson(payload)))
                .build()
        )
    }
}
