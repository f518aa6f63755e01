/*
 * Builds items, tasks and chat notifications in memory and calls the extension functions on them
 * directly, with no Android runtime. item and task share one trip, task and order id, so only
 * category, scan state and the two minimums vary between cases. chat fixes the notification type
 * to chat and its counts to zero, leaving subtype, context, category and url to choose each case.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ItemCategory
import com.miroro.sparkdriver.data.model.itemScan.ItemStatus
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationSubType
import com.miroro.sparkdriver.data.model.notification.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules that decide when the drop-off scan is complete and which chat a notification opens.
 */
class DropOffScanAndNotificationRulesTest {

    /**
     * A scanned item gets status DRIVER_SCANNED_ITEMS_AT_DROPOFF and an unscanned one NONE. The
     * barcode is the id prefixed with b, so each item's barcode differs.
     */
    private fun item(id: String, category: ItemCategory, scanned: Boolean) = Item(
        id = id, category = category, barcode = "b$id", tripId = "t1", taskId = "k1", orderId = "o1",
        status = if (scanned) ItemStatus.DRIVER_SCANNED_ITEMS_AT_DROPOFF else ItemStatus.NONE
    )

    /**
     * The two counts are passed to PrimaryTask positionally after the order and task ids, in the
     * order minUnique, minItems.
     */
    private fun task(minUnique: Int, minItems: Int, vararg items: Item) =
        PrimaryTask("o1", "k1", minUnique, minItems, items.toList())

    @Test
    fun dropOffScanIsCompleteOnceTheMinimumsAreMetAndTheTotalIsCapped() {
        // Both unique items are scanned, but the non-unique one is not, so only 2 of 3 are scanned
        // against an item minimum of 3; the task is still expected complete.
        val uniqueDone = task(2, 3, item("1", ItemCategory.UNIQUE, true), item("2", ItemCategory.UNIQUE, true),
            item("3", ItemCategory.NON_UNIQUE, false))
        // Two items are scanned here as well, but only one of them is unique, below the unique
        // minimum of 2, so the task is expected incomplete.
        val oneUniqueShort = task(2, 3, item("1", ItemCategory.UNIQUE, true), item("2", ItemCategory.UNIQUE, false),
            item("3", ItemCategory.NON_UNIQUE, true))

        assertTrue(uniqueDone.hasAllItemsScanned())
        assertFalse(oneUniqueShort.hasAllItemsScanned())
        val fourNonUniqueScanned = (1..4).map { item("n$it", ItemCategory.NON_UNIQUE, true) }
        // Four scanned items in a task whose item minimum is 5: the expected total is 5, not 4.
        assertEquals(5, listOf(task(3, 5, *fourNonUniqueScanned.toTypedArray())).getTotalItemsCount())
        // One non-scannable, unscanned item with an item minimum of 2 is expected to count as 2.
        assertEquals(2, listOf(task(0, 2, item("x", ItemCategory.NON_SCANNABLE, false))).getTotalItemsCount())
    }

    private fun chat(subType: NotificationSubType, context: String, category: String? = null, url: String? = null) =
        Notification(
            type = NotificationType.CHAT_NOTIFICATION, subType = subType, numberOfOffers = 0, queueId = 0,
            serialNumber = 0, notificationContext = context, category = category, url = url
        )

    @Test
    fun chatNotificationsGoToSupportCustomerOrShopperChatAndImagesNeedCategoryAndUrl() {
        // Context and subtype together pick the chat. An agent context is support with DELIVERY
        // but not with SHOPPING. A customer context is customer chat with DELIVERY and shopper
        // chat with SHOPPING.
        assertTrue(chat(NotificationSubType.DELIVERY, "sparkbot_agent").isSupportChatNotification())
        assertFalse(chat(NotificationSubType.SHOPPING, "sparkbot_agent").isSupportChatNotification())
        assertTrue(chat(NotificationSubType.DELIVERY, "sparkbot_customer").isCustomerChatNotification())
        assertTrue(chat(NotificationSubType.SHOPPING, "sparkbot_customer").isShopperChatNotification())
        assertFalse(chat(NotificationSubType.DELIVERY, "sparkbot_customer").isShopperChatNotification())

        // Both category and url are needed; dropping either one makes hasImageToLoad false.
        assertTrue(chat(NotificationSubType.NONE, "", "RICH_IMAGE", "https://img/1").hasImageToLoad())
        assertFalse(chat(NotificationSubType.NONE, "", null, "https://img/1").hasImageToLoad())
        assertFalse(chat(NotificationSubType.NONE, "", "RICH_IMAGE", null).hasImageToLoad())
    }
}
