/*
 * Hands an incoming chat notification to the chat notification interactor from a background
 * WorkManager job. enqueue serializes the whole notification to JSON under a single key and queues
 * it as unique work named after the notification's id. The worker parses the notification back
 * lazily, picks the agent or shopper chat type from it, calls the interactor and reports success.
 */
package com.miroro.sparkdriver.workManager.chat

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.extensions.isSupportChatNotification
import com.miroro.sparkdriver.features.chat.ChatNotificationInteractor
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import com.miroro.voice.view.chat.ChatType

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class ChatNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val chatNotificationInteractor: ChatNotificationInteractor
) : RxWorker(appContext, workerParams) {

    /**
     * Parsed once on first use and then shared by chatType and createWork.
     */
    private val notification: Notification by lazy {
        Gson().fromJson(inputData.getString(NOTIFICATION), Notification::class.java)
    }

    /**
     * Recomputed on each read from the cached notification: a supported chat notification is
     * treated as an agent chat, and anything else as a shopper chat.
     */
    private val chatType: ChatType
        get() = when (notification.isSupportChatNotification()) {
            true -> ChatType.AGENT
            false -> ChatType.SHOPPER
        }

    override fun createWork(): Single<ListenableWorker.Result> {
        // The interactor call runs directly inside createWork, and once it returns the Single
        // always carries success.
        chatNotificationInteractor.handleChatNotificationWithType(notification, chatType)

        return Single.just(ListenableWorker.Result.success())
    }

    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ChatNotificationWorker
    }

    companion object {

        fun enqueue(workManager: WorkManager, notification: Notification): Operation {
            // Notifications without an id all share the fallback name, so they line up in a single
            // unique chain.
            val uniqueWorkName = notification.notificationId ?: NULL_ID
            // Runs only with network access and retries with a linear backoff
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Linear backoff starts at 60,000 ms, so retries would wait one minute, then two, then
            // three.
            val workRequest = OneTimeWorkRequest.Builder(ChatNotificationWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 60_000L, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag("com.miroro.sparkdriver.WORKER_TAG")
                .setInputData(buildInputData(notification))
                .build()
            return workManager.enqueueUniqueWork(
                uniqueWorkName,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest
            )
        }

        fun buildInputData(notification: Notification): Data = Data.Builder()
            .apply {
                val pairs = arrayOf(
                    NOTIFICATION to Gson().toJson(notification)
                )

                pairs.forEach { (key, value) -> put(key, value) }
            }.build()
    }
}

private const val NOTIFICATION = "NOTIFICATION"
private const val NULL_ID = "nullId"
