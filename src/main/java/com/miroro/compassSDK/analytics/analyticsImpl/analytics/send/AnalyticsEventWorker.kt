/*
 * Uploads stored analytics batches from a WorkManager worker. sendJson closes the current batch in
 * the DAO and pages through completed batches. Each batch is locked under this worker's id, and
 * its events are merged with batch params, event-list info and device data into one JSON body,
 * which is then posted. A batch is deleted on a 200 response or once its retry count reaches
 * maxRetries. Otherwise its count is raised and it stays for a later run.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.send

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.EventList
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.Logger
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.Batch
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.Event
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.EventDao
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.EventDatabase
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.WireEvent
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.WireEventAdapter
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.rest.AnalyticsHttpSender
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.rest.AnalyticsHttpSenderImpl
import com.miroro.compassSDK.startup.DeviceIdentifier
import java.lang.reflect.Type
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.runBlocking

internal class AnalyticsEventWorker @JvmOverloads constructor(
    context: Context,
    params: WorkerParameters,
    private val sender: AnalyticsHttpSender? = AnalyticsHttpSenderImpl(),
    private val dao: EventDao = EventDatabase.getDatabase(context).eventDao(),
) : Worker(context, params) {
    private val TAG = "AnalyticsEventWorker($id)"
    /**
     * Read from the worker's input data under MAX_RETRIES, and falls back to 3 when the key is
     * absent.
     */
    private val maxRetries = params.inputData.getInt(MAX_RETRIES, 3)
    fun sendJson(sender: AnalyticsHttpSender): Boolean {
        dao.completeCurrentBatch()
        // The count is read once, so batches completed later in this run are not added to it.
        val batchCount = dao.getNbrOfCompletedBatches()
        var processed = 0

        while (true) {
            // Each page asks for at most EventDao.MAX_BATCHES and never more than the batches
            // still uncounted. For example, with batchCount 3 and processed 3 the limit is max(0,
            // 0) = 0. The loop ends only on an empty page or when the worker is stopped.
            val batch = dao.getCompletedBatches(min(EventDao.MAX_BATCHES, max(batchCount - processed, 0)))
            processed += batch.size

            for (completedBatch in batch) {
                // Stopping in the middle of a page returns false, which doWork turns into a retry.
                if (this.isStopped) {
                    return false
                }

                createAndUpdateAnalyticsEventBatch(completedBatch, sender)
            }

            if (batch.isEmpty()) {
                return true
            }
        }
    }

    private fun sendJson(sender: AnalyticsHttpSender, batch: String): Boolean {
        return runBlocking {
            var isBatchSendSuccess = false
            val statusCodeResponse = sender.post(batch)
            val isResponseSuccessful = statusCodeResponse.isSuccess
            if (isResponseSuccessful) {
                val response = statusCodeResponse.getOrThrow()
                Logger.logd(TAG, "successful post $isResponseSuccessful")
                // Only status 200 counts as success; any other code, such as 204, or a failed
                // Result leaves this false.
                isBatchSendSuccess = response.statusCode == 200
            }

            val responseError = statusCodeResponse.exceptionOrNull()
            if (responseError != null) {
                Logger.logd(TAG, "successful post $isResponseSuccessful")
            }

            return@runBlocking isBatchSendSuccess
        }
    }

    private fun createAndUpdateAnalyticsEventBatch(batch: Batch, sender: AnalyticsHttpSender) {
        // A batch that the DAO will not lock for this worker's id is skipped untouched.
        if (!dao.lockBatch(batch.uid, id.toString())) {
            return
        }
        val eventBatch = dao.getEvents(batch.uid)
        val body = createBulkEvent(batch, eventBatch)
        Logger.logd(TAG, "event batch event = " + eventBatch.toString() + " batch = " + body)
        body?.let {
            val isSuccess = sendJson(sender = sender, batch = it)
            // With maxRetries 3, failed sends raise retries from 0 to 1, 2 and then 3. The send at
            // retries 3 is the fourth attempt, and that batch is deleted whatever the outcome.
            if (isSuccess || batch.retries >= maxRetries) {
                dao.deleteBatch(batch.uid)
            } else {
                dao.updateBatch(batch.copy(retries = batch.retries + 1))
            }
        }
    }

    private fun createBulkEvent(batch: Batch, events: List<Event>): String? {
        // Later puts override earlier keys. Non-null EventList values replace batch params of the
        // same name, and then the device map and the event list are added under their own keys.
        val batchInfoMap: MutableMap<String, Any?> = batch.params.toMutableMap()
        val eventListInfoMap = EventList().toMap().filterValues { it != null }
        batchInfoMap.putAll(eventListInfoMap)
        val identifier = DeviceIdentifier.getDeviceInformation()
        batchInfoMap[identifier.TAG] = identifier.toMap()
        batchInfoMap[EventList.eventList] = events.map { WireEvent(it.event) }
        val plainType: Type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        )
        val moshiBuilder = Moshi.Builder()
        // WireEventAdapter is registered so that the WireEvent list can be serialized inside the
        // generic map.
        moshiBuilder.add(WireEventAdapter())
        val moshi = moshiBuilder.build()
        return moshi.adapter<Map<String, Any?>>(plainType, Util.NO_ANNOTATIONS, null).toJson(batchInfoMap)
    }

    override fun doWork(): ListenableWorker.Result {
        return when (sender) {
            // A null sender fails outright instead of retrying, because no send could be made.
            null -> ListenableWorker.Result.failure()
            else -> {
                if (sendJson(sender)) ListenableWorker.Result.success() else ListenableWorker.Result.retry()
            }
        }
    }

    companion object {
        const val MAX_RETRIES = "maxRetries"
    }
}
