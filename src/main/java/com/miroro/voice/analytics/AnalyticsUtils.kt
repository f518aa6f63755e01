/*
 * Builds analytics events and routes chat events to the shared ConverseAnalytics instance.
 * createEventRequest wraps an attribute map from getAnalyticsAttributes, which stamps each event
 * with the current time and a random UUID. The send helpers go through Converse.converseAnalytics
 * and do nothing when it is null. Network failures are first turned into a Converse error and then
 * into an error payload.
 */
package com.miroro.voice.analytics

import com.miroro.voice.Converse
import com.miroro.voice.analytics.event.AnalyticsErrorEventData
import com.miroro.voice.analytics.event.AnalyticsErrorPayload
import com.miroro.voice.analytics.event.AnalyticsEvent
import com.miroro.voice.analytics.event.AnalyticsEventData
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.network.Failure
import com.miroro.voice.view.chat.ChatConfiguration
import java.util.UUID

internal object AnalyticsUtils {
    fun createEventRequest(
        act: String,
        eventName: String,
        sdkConsumer: String?,
        eventType: AnalyticsEventType,
        convId: String?,
        chatConfig: ChatConfiguration?,
        data: AnalyticsEventData,
    ): AnalyticsEvent {
        return AnalyticsEvent(
            act,
            getAnalyticsAttributes(
                act,
                eventName,
                sdkConsumer,
                eventType,
                convId,
                chatConfig,
                data,
            ),
        )
    }

    fun getAnalyticsAttributes(
        act: String,
        eventName: String,
        sdkConsumer: String?,
        eventType: AnalyticsEventType,
        convId: String?,
        chatConfig: ChatConfiguration?,
        data: AnalyticsEventData,
    ): Map<String, Any> {
        val timeInMilli = System.currentTimeMillis()
        val uuid = UUID.randomUUID().toString()
        // Every key is present on each call, and fields taken from a null chatConfig hold null.
        return hashMapOf(
            "act" to act,
            "data" to data,
            "eventType" to eventType,
            "conversationId" to convId.toString(),
            "identifier" to chatConfig?.identifier,
            "name" to eventName,
            "orderId" to chatConfig?.let { it.metaData?.get("orderId") ?: "" },
            "platform" to "android",
            "receiver" to chatConfig?.receiver,
            "sdkConsumer" to sdkConsumer,
            "sender" to chatConfig?.sender,
            "timeStamp" to timeInMilli,
            "uuid" to uuid,
        ) as HashMap<String, Any>
    }

    fun sendAnalyticsEvent(
        eventType: AnalyticsEventType,
        data: AnalyticsEventData = AnalyticsEventData(),
    ) {
        Converse.converseAnalytics?.trackChatEvent(eventType, data)
    }

    fun sendAnalyticsNetworkErrorEvent(eventType: AnalyticsEventType, failure: Failure) {
        // A new InternalApiImpl is created on each call just to reach its failure handler.
        val converseError =
            InternalApiImpl().serviceFailureHandler.getConverseErrorFromFailure(
                failure,
            )
        sendAnalyticsEvent(
            eventType,
            AnalyticsErrorEventData(
                AnalyticsErrorPayload().getFromConverseChatError(converseError),
            ),
        )
    }
}
