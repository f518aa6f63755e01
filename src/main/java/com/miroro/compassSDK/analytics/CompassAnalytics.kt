/*
 * Sends analytics events through an AnalyticsService, both on demand and as a periodic heartbeat
 * of the current location, building each one through AnalyticsUtils with this instance's session
 * id. Only the two-argument constructor sets analytics, so that constructor must be used before
 * either path runs.
 */
package com.miroro.compassSDK.analytics

import com.lanleza.position.PositioningController
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compassSDK.BuildConfig
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.Logger
import com.miroro.compassSDK.analytics.event.AnalyticsEventData
import com.miroro.compassSDK.analytics.event.AnalyticsEventType
import com.miroro.compassSDK.analytics.event.AnalyticsLocationPayload
import com.miroro.compassSDK.startup.DeviceIdentifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @param = analytics is an interface, implemented by any class which is responsible towards providing
 * real time data regarding location of user to consumers
 *
 */

class CompassAnalytics {

    companion object {
        /**
         * This is shared across instances, so stopHeartBeat on any instance cancels a job that
         * another instance started.
         */
        private var analyticsJob: Job? = null
        private const val eventName = "compass"
    }

    constructor() {
        sdkConsumer = InternalCompassData.authData?.consumerID
    }

    constructor(
        analytics: AnalyticsService,
        heartBeat: Long = InternalCompassData.configFromProxy?.storeConfig?.heartbeatInterval ?: BuildConfig.ANALYTICS_HEART_BEAT_INTERVAL
    ) :
        this() {
        this.analytics = analytics
        // For example, a store heartbeatInterval of 5000 gives one event about every 5 s; without
        // it, BuildConfig's interval applies.
        this.heartBeat = heartBeat.toLong()
    }

    val TAG = this::class.java.simpleName
    private lateinit var analytics: AnalyticsService
    /**
     * Random per instance, so every event from this object carries the same id.
     */
    private var sessionId = DeviceIdentifier.getRandomSessionId()
    private var conversationID: String? = null
    private var sdkConsumer: String?
    private var heartBeat: Long = 3000

    fun startHeartBeat() {
        //cancelling any current job if running
        stopHeartBeat()

        // The flag is checked only at start, so turning it off later does not stop a running loop.
        if (InternalCompassData.configFromProxy?.storeConfig?.analytics == true) {
            analyticsJob = CoroutineScope(Dispatchers.Default).launch {
                val eventType = AnalyticsEventType.HEARTBEAT
                // The loop ends and the job completes once positioning stops; call startHeartBeat
                // again to resume.
                while (PositioningController.isPositioning.get()) {
                    val event = AnalyticsUtils.createEventRequest(
                        eventName, eventType, sessionId, payloadData = AnalyticsLocationPayload.currentLocationPayload
                    )
                    Logger.logd(TAG, "job pulsing $event")
                    analytics.trackEvent(event)
                    // delay is cancellable, so stopHeartBeat ends the loop during the wait.
                    delay(heartBeat)
                }
            }
            analyticsJob?.start()
        }
    }

    fun stopHeartBeat() {
        analyticsJob?.cancel()
    }

    /**
     * A missing store config, or an analytics flag that is not true, drops the event silently.
     */
    fun trackEvent(eventType: AnalyticsEventType, data: AnalyticsEventData = AnalyticsEventData()) {
        InternalCompassData.configFromProxy?.storeConfig?.let { config ->
            if (config.analytics == true) {
                val event = AnalyticsUtils.createEventRequest(eventName, eventType, sessionId, payloadData = data)

                Logger.logd(TAG, "tracking event $event")
                analytics.trackEvent(event)
            }
        }
    }
}
