/*
 * Logs the driver support chat queue-list lookup under the "chatCategoryDetail" sub-group. It
 * records a "requested" event, a "result" event and an error event, each tagged with the language
 * code. The result path converts a ChatOption into a list of category maps, each holding a title
 * and a list of queue maps, placed under "chatCategories".
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.driverSupportChat.ChatCategory
import com.miroro.sparkdriver.data.model.driverSupportChat.ChatOption
import com.miroro.sparkdriver.data.model.driverSupportChat.QueueItem
import com.lanletra.anivia.Event as c

class DriverSupportChatAnalyticsManager(
    private val analytics: Analytics
) {
    /**
     * The language code uses the same "languageCode" key as the request and result events.
     */
    fun logQueueListError(languageCode: String, throwable: Throwable) {
        val event = analytics.buildErrorEvent(
            throwable,
            SUB_GROUP,
            "Error in getting chat queue list"
        )
        event.putString("languageCode", languageCode)
        track(event)
    }

    fun logQueueListRequest(languageCode: String) {
        track(
            analytics.buildEvent(
                SUB_GROUP,
                REQUESTED_ACTION
            ).apply {
                putString("languageCode", languageCode)
            }
        )
    }

    fun logQueueListResult(languageCode: String, chatOption: ChatOption) {
        val event = analytics.buildEvent(
            SUB_GROUP,
            RESULT_ACTION
        )
        event.putString("languageCode", languageCode)
        event.putValue(setupChatQueueData(chatOption), "chatCategories")
        track(event)
    }

    /**
     * Yields one category map per element of queueDetails, in the same order.
     */
    private fun setupChatQueueData(chatOptions: ChatOption): List<Map<String, Any?>> {
        return chatOptions.queueDetails.map { category ->
            setupChatCategoryData(category)
        }
    }

    private fun setupChatCategoryData(category: ChatCategory): Map<String, Any?> {
        return mutableMapOf(
            CHAT_QUEUES to setupQueueItemMap(category.queueList),
            "title" to category.title
        )
    }

    /**
     * A null queue list becomes an empty list, so every category map carries a chatQueues list and
     * never null.
     */
    private fun setupQueueItemMap(queueListItem: List<QueueItem>?): List<Map<String, Any?>> {
        return queueListItem?.map { queueItem ->
            mutableMapOf(
                QUEUE_NAME to queueItem.queueName,
                QUEUE_ID to queueItem.queueId,
                QUEUE_IMAGE to queueItem.imageUrl
            )
        } ?: listOf()
    }

    private fun track(event: c) {
        analytics.track(event)
    }

    private companion object {
        const val SUB_GROUP = "chatCategoryDetail"
        const val REQUESTED_ACTION = "requested"
        const val RESULT_ACTION = "result"
        const val CHAT_QUEUES = "chatQueues"
        const val QUEUE_NAME = "name"
        const val QUEUE_ID = "id"
        const val QUEUE_IMAGE = "imageUrl"
    }
}
