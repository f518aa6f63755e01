/*
 * Sends stored analytics batches to a server from a WorkManager job and tells WorkManager whether
 * to succeed or retry. The run first closes the current batch through the DAO, then pages through
 * completed batches. Each batch is locked under this worker's id, its events are wrapped with the
 * batch params into one JSON body, and that body is posted. Batches are deleted once sent or once
 * out of retries; otherwise their retry count rises and the job retries.
 */
package com.miroro.voice.analytics.send

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.voice.analytics.AnalyticsHttpSenderImpl
import com.miroro.voice.analytics.EventList
import com.miroro.voice.analytics.db.Batch
import com.miroro.voice.analytics.db.Event
import com.miroro.voice.analytics.db.EventDao
import com.miroro.voice.analytics.db.EventDatabase
import com.miroro.voice.analytics.db.WireEvent
import com.miroro.voice.analytics.db.WireEventAdapter
import com.miroro.voice.utils.LogUtils

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.runBlocking

/**
 * A Worker to send Analytics Events to server.
 *
 * This worker locks available batches by updating their owner on the database and getting all
 * events of each batch. Then it groups them to be sent to the endpoint as a bulk request.
 *
 */
class AnalyticsEventWorker @JvmOverloads constructor(
    context: Context,
    workerParams: WorkerParameters,
    private val sender: AnalyticsHttpSender? = AnalyticsHttpSenderImpl(),
    private val dao: EventDao = EventDatabase.getDatabase(context).eventDao()
) : Worker(context, workerParams) {

    /**
     * Read from the request's input data; falls back to 3 when the key is missing or not an Int.
     */
    private val maxRetries: Int = workerParams.inputData.keyValueMap[MAX_RETRIES] as? Int ?: 3

    /**
     * Cleared by any batch kept for a later attempt and reset at the start of each sendJson run.
     */
    private var allSent = true

    val TAG = "AnalyticsEventWorker($id)"

    override fun doWork(): ListenableWorker.Result {
        return sender?.let {
            // A null sender fails the work outright instead of retrying it.
            if (sendJson(it)) ListenableWorker.Result.success() else ListenableWorker.Result.retry()
        } ?: ListenableWorker.Result.failure()
    }

    /**
     * Complete the current batch and send all as bulk
     *
     * This will return true if all data has been sent, otherwise the worker will retry a little
     * later.
     */
    fun sendJson(sender: AnalyticsHttpSender): Boolean {
        dao.completeCurrentBatch()
        allSent = true

        var offset = 0
        var numBatches = dao.getNbrOfCompletedBatches()

        do {
            // Query at most 100 batches each time
            val batches = dao.getCompletedBatches(min(EventDao.MAX_BATCHES, max(numBatches - offset, 0)))
            offset += batches.size

            for (batch in batches) {
                // Stopping mid-run reports false, so doWork asks for a retry.
                if (isStopped) return false
                createAndUpdateAnalyticsEventBatch(batch, sender)
            }
        } while (batches.isNotEmpty())
        return allSent
    }

    private fun sendJson(sender: AnalyticsHttpSender, batch: String) = runBlocking {
        var success = false
        val result = sender.post("application/json", batch)
        if (result.isSuccess) {
            // Only status 200 counts as sent; any other status is treated as a failure.
            success = result.getOrNull()!!.statusCode == 200
        }
        if (result.isFailure) {
            LogUtils.d(TAG, "Failed sending event batch to Anivia " + result.errorOrNull())
        }
        return@runBlocking success
    }

    private fun createAndUpdateAnalyticsEventBatch(batch: Batch, sender: AnalyticsHttpSender) {
        if (dao.lockBatch(batch.uid, id.toString())) {
            val events = dao.getEvents(batch.uid)
            val analyticsEvents = createBulkEvent(batch, events)
            if (analyticsEvents != null) {
                // A failed send is kept only while retries are below maxRetries; a batch already
                // at the limit is deleted like a sent one.
                if (!sendJson(sender, analyticsEvents) && batch.retries < maxRetries) {
                    dao.updateBatch(batch.copy(retries = batch.retries + 1))
                    allSent = false
                } else {
                    dao.deleteBatch(batch.uid)
                }
            }
        } else {
            LogUtils.d(TAG,"Batch $batch cannot be locked")
        }
    }

    private fun createBulkEvent(batch: Batch, events: List<Event>): String? {
        // Batch params go in first, so non-null EventList fields with the same key overwrite them,
        // and the event list key is set last.
        val eventData: MutableMap<String, Any?> = batch.params.toMutableMap()
        val apiData = EventList()
        apiData.batchId = batch.uid
        if (batch.retries > 0) apiData.batchRetry = batch.retries.toLong()
        apiData.batchTs = System.currentTimeMillis()

        val nonNullApiData = apiData.toMap().filterValues { it != null }
        eventData.putAll(nonNullApiData)
        eventData[EventList.eventList] = events.map { WireEvent(it.event) }

        val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        val moshiBuilder = Moshi.Builder().apply {
            add(WireEventAdapter())
        }
        val adapter = moshiBuilder.build().adapter<Map<String, Any?>>(mapType, Util.NO_ANNOTATIONS, null)
        return adapter.toJson(eventData)
    }

    companion object {
        const val MAX_RETRIES = "maxRetries"
    }
}
