/*
 * Stores analytics events as JSON rows in a local event database and notifies a sender after each
 * insert. trackEvent serializes an event's values on a private single-thread dispatcher, skips
 * blank output, and hands the JSON to insertJson. insertJson writes it through the DAO and then
 * calls the lazily built sender. The DAO is assigned by a coroutine launched from init on that
 * same thread, so tracked events queued later run after it.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics

import android.content.Context


import com.miroro.compassSDK.analytics.AnalyticsService
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.Event
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.EventDao
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.EventDatabase
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.send.AnalyticsEventSender
import com.miroro.compassSDK.analytics.event.AnalyticsEvent
import com.miroro.compassSDK.util.JsonUtils

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class AnalyticsDefaultImpl(private var context: Context) : CoroutineScope, AnalyticsService {

    companion object {
        private const val TAG = "AnalyticsDefaultImpl"
    }

    private val analyticsDispatcher: CoroutineDispatcher = AnalyticsDispatcher.createSingleThread()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and the other pending
     * events.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + analyticsDispatcher

    internal lateinit var dao: EventDao

    init {
        launch(analyticsDispatcher) {
            dao = EventDatabase.getDatabase(context).eventDao()
        }
    }

    /**
     * Built on the first insertJson call.
     */
    private val eventSender: AnalyticsEventSender by lazy {
        AnalyticsEventSender(AnalyticsDispatcher.createSingleThreadScheduledExecutor())
    }

    fun insertJson(json: String) {
        val eventInstance = Event(json)
        if (dao.addEvent(eventInstance)) {
            Logger.logd(TAG, "Successfully added event: "+json)
        } else {
            Logger.logd(TAG, "failed to added event: "+json)
        }
        // Called after every insert, whether or not addEvent reported success.
        eventSender.onEventAvailable(context)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        launch {
            val jsonString = JsonUtils.convertHashMapToJson(String::class.java, Any::class.java, event.values as Map<String, Any>)

            if (isActive) {
                if (jsonString != null && !jsonString.isBlank()) {
                    dao.currentBatch(emptyMap())
                    insertJson(jsonString)
                }
            }
        }
    }
}
