/*
 * Delivers a shopper notification in the background. enqueue packs the notification as JSON,
 * together with an enabled flag, and schedules work that needs a network connection. When the
 * worker runs, it reads both values back and hands them to ShopperRouter. The keys written in
 * buildInputData must match the ones the lazy properties read.
 */
package com.miroro.sparkdriver.modules

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ShopperNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val shopperRouter: ShopperRouter
) : RxWorker(appContext, workerParams) {

    companion object {
        fun buildInputData(
            notification: Notification?,
            areNotificationsEnabled: Boolean
        ): Data {
            return workDataOf(
                "NOTIFICATION" to Gson().toJson(notification),
                "ARE_NOTIFICATIONS_ENABLED" to areNotificationsEnabled
            )
        }

        // Unique work per notification id, run only with a network connection.
        fun enqueue(
            workManager: WorkManager,
            notification: Notification,
            areNotificationsEnabled: Boolean
        ): Operation {
            // Notifications without an id all share the name "nullId", so they queue in one chain.
            val uniqueWorkName = notification.notificationId ?: "nullId"
            val inputData = buildInputData(notification, areNotificationsEnabled)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // APPEND_OR_REPLACE runs this request after any pending work of the same name, or
            // starts a new chain if that work failed or was cancelled.
            return workManager.enqueueUniqueWork(
                uniqueWorkName,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequest.Builder(ShopperNotificationWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 60000L, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .addTag("com.miroro.sparkdriver.WORKER_TAG")
                    .setInputData(inputData)
                    .build()
            )
        }
    }

    /**
     * This reads from the raw map, so a missing or non-Boolean value falls back to true.
     */
    private val areNotificationsEnabled by lazy {
        inputData.keyValueMap["ARE_NOTIFICATIONS_ENABLED"] as? Boolean ?: true
    }

    /**
     * Gson yields null when the key is missing or when a null notification was stored, since that
     * is serialized as "null".
     */
    private val notification by lazy {
        Gson().fromJson(inputData.getString("NOTIFICATION"), Notification::class.java)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun createWork(): Single<Result> {
        // The router runs when createWork is called, not on subscription, so anything it throws
        // escapes createWork; otherwise the result is success.
        shopperRouter.setNotificationToShopper(notification, areNotificationsEnabled)

        return Single.just(Result.success())
    }

    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ShopperNotificationWorker
    }

}
