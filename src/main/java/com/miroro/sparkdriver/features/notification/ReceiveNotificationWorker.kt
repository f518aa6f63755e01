/*
 * Carries one push message through WorkManager. enqueue packs the message id, the
 * notification-enabled flag and every data pair into the worker's input as unique work named after
 * the message id, requiring a network connection and using linear backoff. When the worker runs,
 * doWork strips the two control keys and passes the remaining pairs to
 * PushNotificationInteractor.handleNotificationMessage, reporting success once that Completable
 * completes.
 */
package com.miroro.sparkdriver.features.notification

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.messaging.RemoteMessage
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Worker that hands the data of a received push notification to the interactor
 */
class ReceiveNotificationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val interactor: PushNotificationInteractor
) : OnlineWorker(appContext, params) {

    /**
     * No input is rejected at this stage; null is returned for every Data.
     */
    override fun validateInput(data: Data): Throwable? = null

    /**
     * These lazy values are read from inputData once, on first use in doWork.
     */
    private val messageId: String? by lazy { inputData.getString(KEY_MESSAGE_ID) }
    /**
     * The flag defaults to true when the key is absent from the input.
     */
    private val areNotificationsEnabled: Boolean by lazy { inputData.getBoolean(KEY_ARE_NOTIFICATIONS_ENABLED, true) }
    /**
     * Drops the two control entries. For example, {MESSAGE_ID, ARE_NOTIFICATIONS_ENABLED, "type"
     * to "NEW_TRIP"} becomes {"type" to "NEW_TRIP"}.
     */
    private val data: Map<String, Any?> by lazy {
        // Exclude remaining data used specifically for this worker
        inputData.keyValueMap.filter { entry ->
            entry.key != KEY_ARE_NOTIFICATIONS_ENABLED && entry.key != KEY_MESSAGE_ID
        }
    }

    /**
     * Completion maps to Result.success(), and an error is logged and then propagated as the
     * Single's error for OnlineWorker to handle.
     */
    override fun doWork(): Single<ListenableWorker.Result> {
        LogMessagesUtil.printLog("ReceiveNotificationWorker", "Initiate job to receive notification: $messageId")
        return interactor.handleNotificationMessage(data, areNotificationsEnabled)
            .toSingle {
                LogMessagesUtil.printLog("ReceiveNotificationWorker", "ReceiveNotificationWorker ran successfully for: $messageId")
                ListenableWorker.Result.success()
            }
            .doOnError { error ->
                LogMessagesUtil.printErrorLog("ReceiveNotificationWorker", error)
            }
    }

    override fun onFailure(e: Throwable) {
        LogMessagesUtil.printErrorLog("ReceiveNotificationWorker", e)
    }

    companion object {
        /**
         * The control pairs come first and the message's data pairs are spread after them, all
         * into one flat Data map.
         */
        fun buildInputData(remoteMessage: RemoteMessage, areNotificationsEnabled: Boolean): Data =
                workDataOf(
                    KEY_MESSAGE_ID to remoteMessage.messageId,
                    KEY_ARE_NOTIFICATIONS_ENABLED to areNotificationsEnabled,
                    *remoteMessage.data.toList().toTypedArray()
                )

        fun enqueue(workManager: WorkManager, remoteMessage: RemoteMessage, areNotificationsEnabled: Boolean): Operation {
            // The unique name is the message id, or "nullId" when there is none, so every id-less
            // message shares one chain. With APPEND_OR_REPLACE, a second request under the same
            // name runs after the pending one, or replaces it if that work already failed or was
            // cancelled.
            return workManager.enqueueUniqueWork(
                remoteMessage.messageId ?: "nullId", ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequest.Builder(ReceiveNotificationWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .addTag(OnlineWorker.WORKER_TAG)
                    .setInputData(buildInputData(remoteMessage, areNotificationsEnabled))
                    .build()
            )
        }

        /**
         * These input keys are shared by buildInputData and the filter in the data property.
         */
        private val KEY_ARE_NOTIFICATIONS_ENABLED = "ARE_NOTIFICATIONS_ENABLED"
        private val KEY_MESSAGE_ID = "MESSAGE_ID"
    }

    /**
     * Assisted-injection factory: WorkManager supplies the context and params, and dependency
     * injection provides the interactor.
     */
    @AssistedInject.Factory
    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ReceiveNotificationWorker
    }
}
