/*
 * Reads a Gson-encoded CRSurveyPayload from the input Data, posts it through CRFeedbackInteractor
 * and maps completion to Result.success(). onFailure hands the payload's entity and tenant ids and
 * the exception to the interactor, then logs. The key and the input-Data builder live in the
 * companion, so the scheduler and the worker share one key.
 */
package com.miroro.sparkdriver.workManager.feedback

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.survey.CRSurveyPayload
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import io.reactivex.Single

/**
 * Posts the answers of one customer survey once the device is online.
 */
class CRFeedbackWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: CRFeedbackInteractor,
    private val gson: Gson
) : OnlineWorker(appContext, params) {

    /**
     * Parsed on first use and then shared by doWork and onFailure, so the JSON is decoded once per
     * worker.
     */
    private val payload: CRSurveyPayload by lazy {
        gson.fromJson(inputData.getString(PAYLOAD), CRSurveyPayload::class.java)
    }

    override fun validateInput(inputData: Data): Throwable? =
        if (inputData.getString(PAYLOAD) == null) IllegalArgumentException("No survey payload") else null

    /**
     * toSingle runs its lambda only after the post completes. An error from the post passes
     * through as the Single's error.
     */
    override fun doWork(): Single<Result> =
        interactor.postSurvey(payload).toSingle {
            LogMessagesUtil.printLog(TAG, "Survey posted for ${payload.entityId}")
            Result.success()
        }

    override fun onFailure(exception: Throwable) {
        interactor.feedbackCancelled(payload.entityId, payload.tenantId, exception)
        LogMessagesUtil.printErrorLog(TAG, exception)
    }

    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): CRFeedbackWorker
    }

    companion object {
        private const val TAG = "CRFeedbackWorker"
        const val PAYLOAD = "PAYLOAD"

        fun buildInputData(payload: String): Data = workDataOf(PAYLOAD to payload)
    }
}
