/*
 * Builds and tracks chat events through the shared Analytics. Every event name is "chat_" plus an
 * action, paired with a result label such as requested, result, tapped, call or sms. Every error
 * event is built from the throwable under the same prefixed action. Context is attached as single
 * strings, or as maps built by the private helpers that are stored under "data" or another key.
 * Each public method builds one event and tracks it straight away, and the class keeps no state
 * beyond its Analytics instance.
 */
package com.miroro.sparkdriver.common.chat.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.voice.service.ChatEvent
import com.miroro.voice.view.chat.ChatType
import com.lanletra.anivia.Event as c

/**
 * Events of the chat assistant (customer and support chats): SDK start and launch, resumed chats,
 * unread messages, milestone events, and calls or texts to the customer and to support.
 */
class ChatAnalytics(private val analytics: Analytics) {

    /** Which call of the chat SDK a result came back through. */
    enum class ChatEventSource {
        /**
         * Recorded by its name in the source field of chatCallbackResultReceived.
         */
        LAUNCH_CHAT,
        RESUME_CHAT
    }

    fun chatSDKInitializeRequested() = track(event("initialize", "requested"))

    fun chatSDKInitialized() = track(event("initialize", "result"))

    fun chatSDKInitializeError(throwable: Throwable) = track(error(throwable, "initialize"))

    /**
     * putValue takes the value first and the key second, the reverse of putString. The
     * configuration is stored as its toString text, so a null configuration becomes the string
     * "null".
     */
    fun chatSDKLaunchRequested(chatConfiguration: Any?) =
        track(event("launch", "requested").putValue(chatConfiguration.toString(), "configuration"))

    /**
     * Tracked as the same chat_launch result as chatSDKLaunchResult; only the payload key,
     * configuration or data, tells the two apart.
     */
    fun chatSDKLaunched(chatConfiguration: Any?) =
        track(event("launch", "result").putValue(chatConfiguration.toString(), "configuration"))

    /**
     * This overload and the one below are chosen by their argument lists. Both record the launch
     * error event, with either a configuration string or the data map attached.
     */
    fun chatSDKLaunchError(chatConfiguration: Any?, throwable: Throwable) =
        track(error(throwable, "launch").putValue(chatConfiguration.toString(), "configuration"))

    fun chatIconTapped(
        chatType: ChatType,
        tripId: String?,
        stopId: String?,
        orderId: String?,
        isDynamicallyBatched: Boolean?,
        launchType: String
    ) = track(event("chatIcon", "tapped").putValue(chatData(chatType, tripId, stopId, orderId, isDynamicallyBatched, launchType), "data"))

    fun chatSDKLaunchResult(
        chatType: ChatType,
        tripId: String?,
        stopId: String?,
        orderId: String?,
        isDynamicallyBatched: Boolean?,
        launchType: String
    ) = track(event("launch", "result").putValue(chatData(chatType, tripId, stopId, orderId, isDynamicallyBatched, launchType), "data"))

    fun chatSDKLaunchError(
        chatType: ChatType,
        tripId: String?,
        stopId: String?,
        orderId: String?,
        isDynamicallyBatched: Boolean?,
        errorData: Throwable,
        launchType: String
    ) = track(error(errorData, "launch").putValue(chatData(chatType, tripId, stopId, orderId, isDynamicallyBatched, launchType), "data"))

    /**
     * A null chatEvent passes null to putString instead of the text "null", unlike the toString
     * calls above.
     */
    fun chatCallbackResultReceived(chatEvent: ChatEvent?, source: ChatEventSource) =
        track(event("callback", "result").putString("chatEvent", chatEvent?.name).putString("source", source.name))

    fun chatResumeRequested() = track(event("resume", "requested"))

    fun chatResumeSuccess() = track(event("resume", "result"))

    fun chatResumeError(throwable: Throwable) = track(error(throwable, "resume"))

    /**
     * The safe call keeps a null status as null rather than turning it into "null".
     */
    fun getChatSessionSuccess(status: Any?) = track(event("chatSession", "result").putString("status", status?.toString()))

    fun getChatSessionError(throwable: Throwable) = track(error(throwable, "chatSession"))

    fun helpChatTapped(orderId: String?, queueId: Long?, serialNumber: Long?, chatType: ChatType) =
        track(event("helpChat", "tapped").putValue(helpData(orderId, queueId, serialNumber, chatType), "data"))

    fun helpChatResult(orderId: String?, queueId: Long?, serialNumber: Long?, chatType: ChatType) =
        track(event("helpChat", "result").putValue(helpData(orderId, queueId, serialNumber, chatType), "data"))

    fun helpChatError(throwable: Throwable, orderId: String?, queueId: Long?, serialNumber: Long?, chatType: ChatType) =
        track(error(throwable, "helpChat").putValue(helpData(orderId, queueId, serialNumber, chatType), "data"))

    fun milestoneEventRequested(eventType: Any?, chatConfiguration: Any?) =
        track(event("milestoneEvent", "requested").putValue(milestoneData(eventType, chatConfiguration), "data"))

    fun milestoneEventResult(eventType: Any?, chatConfiguration: Any?) =
        track(event("milestoneEvent", "result").putValue(milestoneData(eventType, chatConfiguration), "data"))

    fun milestoneEventError(eventType: Any?, chatConfiguration: Any?, throwable: Throwable) =
        track(error(throwable, "milestoneEvent").putValue(milestoneData(eventType, chatConfiguration), "data"))

    fun unreadMessagesRequested() = track(event("unreadMessages", "requested"))

    /**
     * Uses plain toString, so a null result is recorded as the string "null".
     */
    fun unreadMessagesSuccess(result: Any?) =
        track(event("unreadMessages", "result").putValue(result.toString(), "unreadMessages"))

    fun unreadMessagesError(throwable: Throwable) = track(error(throwable, "unreadMessages"))

    fun supportPhoneTapped(tripId: String?) = track(event("supportPhone", "tapped").putString("tripId", tripId))

    fun callCustomer(taskId: String?, orderId: String?, tripId: String?) =
        track(event("contactCustomer", "call").putValue(contactData(taskId, orderId, tripId), "data"))

    fun customerSMS(taskId: String?, orderId: String?, tripId: String?) =
        track(event("contactCustomer", "sms").putValue(contactData(taskId, orderId, tripId), "data"))

    /**
     * Stores chatType by its name rather than as the enum. The nullable ids go in as they are, so
     * a null stopId stays a null entry.
     */
    private fun chatData(
        chatType: ChatType,
        tripId: String?,
        stopId: String?,
        orderId: String?,
        isDynamicallyBatched: Boolean?,
        launchType: String
    ) = mapOf(
        "chatType" to chatType.name, "tripId" to tripId, "stopId" to stopId, "orderId" to orderId,
        "isDynamicallyBatched" to isDynamicallyBatched, "launchType" to launchType
    )

    /**
     * queueId and serialNumber stay Long values in the map instead of being turned into text.
     */
    private fun helpData(orderId: String?, queueId: Long?, serialNumber: Long?, chatType: ChatType) =
        mapOf("orderId" to orderId, "queueId" to queueId, "serialNumber" to serialNumber, "chatType" to chatType.name)

    /**
     * Unlike the configuration strings above, a null value stays null here because of the safe
     * toString calls.
     */
    private fun milestoneData(eventType: Any?, chatConfiguration: Any?) =
        mapOf("eventType" to eventType?.toString(), "configuration" to chatConfiguration?.toString())

    private fun contactData(taskId: String?, orderId: String?, tripId: String?) =
        mapOf("taskId" to taskId, "orderId" to orderId, "tripId" to tripId)

    /**
     * For example, action "launch" and result "requested" give an event named "chat_launch" with
     * result "requested".
     */
    private fun event(action: String, result: String): c = analytics.buildEvent("chat_$action", result)

    private fun error(throwable: Throwable, action: String): c = analytics.buildErrorEvent(throwable, "chat_$action")

    private fun track(event: c) = analytics.track(event)
}
