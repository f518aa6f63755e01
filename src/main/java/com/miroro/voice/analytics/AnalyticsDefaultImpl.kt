/*
 * Records analytics events on a single-thread coroutine scope. Each tracked event's values are
 * turned into JSON, stored through the event DAO, and then the sender is told an event is
 * available. The DAO is set by a coroutine launched at construction on the same dispatcher, so it
 * is queued ahead of the tracking work on that thread.
 */
package com.miroro.voice.analytics

import android.content.Context
import com.miroro.voice.analytics.db.Event
import com.miroro.voice.analytics.db.EventDao
import com.miroro.voice.analytics.db.EventDatabase
import com.miroro.voice.analytics.event.AnalyticsEvent
import com.miroro.voice.analytics.send.AnalyticsEventSender
import com.miroro.voice.utils.JsonUtils
import com.miroro.voice.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class AnalyticsDefaultImpl(
    context: Context,
) : AnalyticsService, CoroutineScope {
    // CoroutineScope interface methods
    private val analyticsDispatcher = AnalyticsDispatcher.createSingleThread()

    /**
     * SupervisorJob keeps one failing event coroutine from cancelling the others in this scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + analyticsDispatcher

    internal lateinit var dao: EventDao

    private val eventSender by lazy {
        AnalyticsEventSender(
            AnalyticsDispatcher.createSingleThreadScheduledExecutor(),
        )
    }

    private var context = context

    companion object {
        private const val TAG = "AnalyticsDefaultImpl"
    }

    init {
        launch(analyticsDispatcher) {
            dao = EventDatabase.getDatabase(context).eventDao()
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        launch {
            val json: String? =
                JsonUtils.convertHashMapToJson(
                    String::class.java,
                    Any::class.java,
                    event.values,
                )
            // An event is dropped without being stored if its values give null or blank JSON, or
            // if the scope has been cancelled.
            if (isActive && json != null && json.isNotBlank()) {
                dao.currentBatch(emptyMap())
                insertJson(json)
            }
        }
    }

    fun insertJson(json: String) {
        val event = Event(json)
        if (dao.addEvent(event)) {
            LogUtils.d(TAG, json + "Successfully added event: ")
        } else {
            LogUtils.d(TAG, json + "Failed to add event: ")
        }
        // The sender is notified whether or not the insert succeeded.
        eventSender.onEventAvailable(context)
    }
}
