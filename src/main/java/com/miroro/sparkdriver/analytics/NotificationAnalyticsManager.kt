/*
 * Turns push notifications and their lifecycle steps into analytics events. Each public method
 * builds an event through the injected Analytics, mostly in the pushNotification category with an
 * action name, adds properties and hands it to track. Parsed notifications are flattened into a
 * plain map by setupNotificationMap and its nested helpers for task data, pickup stops, removed
 * activities and trip summaries. pushNotificationReceived instead records the raw message data
 * plus latency figures worked out by notificationTimeDifferences. In every builder the properties
 * are put before track is called, and the class holds no state of its own beyond the Analytics
 * reference.
 */
package com.miroro.sparkdriver.analytics

import android.media.AudioManager
import com.google.firebase.messaging.RemoteMessage
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.extensions.hasColdChainExpiryTime
import com.miroro.sparkdriver.extensions.hasColdChainExpiryTimeInMinutes
import com.miroro.sparkdriver.extensions.hasExpirationDate
import com.miroro.sparkdriver.extensions.isExpired
import com.miroro.sparkdriver.features.notification.NotificationTimeStamps
import com.miroro.sparkdriver.util.DateUtils
import com.lanletra.anivia.Event as c

class NotificationAnalyticsManager(private val analytics: Analytics) {

    /**
     * Shared by the events whose only payload is the flattened notification, which is passed with
     * the key pushNotification.
     */
    private fun buildEventWithNotification(notification: Notification, action: String): c =
        buildNotificationEvent(action).apply {
            putValue(setupNotificationMap(notification), "pushNotification")
        }

    private fun buildNotificationEvent(action: String): c =
        analytics.buildEvent("pushNotification", action)

    /**
     * Works out three latencies in milliseconds from three inputs: the device clock at the time of
     * the call, the aosCreationTime data entry and the message's sentTime. Example: creation 1000,
     * sentTime 1400 and received 1500 give 500 from creation to device, 100 from push server to
     * device and 400 from creation to push server.
     */
    private fun notificationTimeDifferences(remoteMessage: RemoteMessage): NotificationTimeStamps {
        val data = remoteMessage.data
        val receivedTime = System.currentTimeMillis()
        // The entry is parsed with toLong, so a present but non-numeric value throws
        // NumberFormatException out of this method and out of pushNotificationReceived. An absent
        // key gives null.
        val creationTime = if (data.containsKey("aosCreationTime")) data["aosCreationTime"]?.toLong() else null
        val arrivalTime = remoteMessage.sentTime
        // A value of 0 means the timestamp is not available
        val timeFromAOSToDevice = when {
            // The device clock is used here, so a device clock behind the creation timestamp
            // yields a negative number rather than null.
            creationTime != null && creationTime != 0L -> receivedTime - creationTime
            else -> null
        }
        val timeFromServerToDevice = when {
            // Only sentTime is checked here, so this figure is still reported when aosCreationTime
            // is missing.
            arrivalTime != 0L -> receivedTime - arrivalTime
            else -> null
        }
        val timeFromAosToPushServer = when {
            // A null or 0 creationTime suppresses this one, as does a sentTime of 0.
            creationTime != null && creationTime != 0L && arrivalTime != 0L -> arrivalTime - creationTime
            else -> null
        }
        // The arguments are positional, so their order must match the NotificationTimeStamps
        // constructor.
        return NotificationTimeStamps(
            timeFromAOSToDevice,
            timeFromServerToDevice,
            timeFromAosToPushServer
        )
    }

    private fun setupNewPickupStop(newPickupStop: NewPickupStop): Map<String, Any?> {
        return mapOf(
            "stopId" to newPickupStop.stopId,
            "location" to newPickupStop.location,
            "arrivalTime" to newPickupStop.arrivalTime,
        )
    }

    /**
     * Most optional fields are added only when present, so absent ones become missing keys. The
     * four nested sections, the two alert epochs and reasonCode are always written, with the
     * string N/A when null. A notification with only a type, for example, yields type plus those
     * seven keys set to N/A.
     */
    private fun setupNotificationMap(notification: Notification): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        notification.type?.let { map["type"] = it.name }
        notification.subType?.let { map["subType"] = it.name }
        notification.text?.let { map["alert"] = it }
        notification.title?.let { map["title"] = it }
        notification.messageMetaData?.let { map["metaData"] = it }
        if (notification.hasExpirationDate()) {
            // The expiration date is recorded as the formatted string from
            // DateUtils.getFullDateTime rather than the raw value.
            map["offerExpirationDate"] = DateUtils.getFullDateTime(notification.expirationDate)
        }
        if (notification.tripId.isNotNullOrEmpty()) {
            map["tripId"] = notification.tripId
        }
        // A count of zero or less is left out instead of being recorded as 0.
        if (notification.numberOfOffers > 0) {
            map["offerAmount"] = notification.numberOfOffers
        }
        notification.orderIds?.let { map["orderIds"] = it }
        notification.taskIds?.let { map["taskIds"] = it }
        notification.pageAddress?.let { map["pageAddress"] = it }
        notification.url?.let { map["url"] = it }
        notification.orderId?.let { map["orderId"] = it }
        notification.emailId?.let { map["email"] = it }
        notification.receiverId?.let {
            map["receiverId"] = it
        }
        if (notification.hasColdChainExpiryTime()) {
            map["coldChainExpiryTime"] = notification.coldChainExpiryTime
        }
        if (notification.hasColdChainExpiryTimeInMinutes()) {
            map["coldChainExpiryTimeInMinutes"] = notification.coldChainExpiryInMinutes
        }
        // An empty taskData list is kept as an empty list; only a null list becomes N/A.
        map["taskData"] =
            notification.taskData?.map { task -> setupTaskDataMap(task) } ?: "N/A"
        map["newPickupStop"] =
            notification.newPickupStop?.let { stop -> setupNewPickupStop(stop) }
                ?: "N/A"
        map["removedActivities"] =
            notification.removedActivities?.let { activity -> setupRemovedActivities(activity) }
                ?: "N/A"
        map["tripSummary"] =
            notification.tripSummary?.let { summary -> setupTripSummary(summary) }
                ?: "N/A"
        notification.iconLabel?.let { map["iconLabel"] = it }
        notification.iconBackgroundColor?.let { map["iconBackgroundColor"] = it }
        map["alertTriggerTimeEpoch"] = notification.alertTriggerTimeEpoch ?: "N/A"
        map["alertExpiryTimeEpoch"] = notification.alertExpiryTimeEpoch ?: "N/A"
        map["reasonCode"] = notification.reasonCode
            ?: "N/A"
        return map
    }

    private fun setupRemovedActivities(removedActivities: RemovedActivities): Map<String, Any?> {
        return mapOf(
            "isReturnRemoved" to removedActivities.isReturnRemoved,
            "isShoppingRemoved" to removedActivities.isShoppingRemoved,
        )
    }

    private fun setupTaskDataMap(task: TaskData): Map<String, Any?> {
        return mapOf(
            "stopId" to task.stopId,
            "activityId" to task.activityId,
            "orderId" to task.orderId,
            "taskId" to task.taskId
        )
    }

    private fun setupTripSummary(tripSummary: TripSummary): Map<String, Any?> {
        return mapOf(
            "offerPrice" to tripSummary.offerPrice,
            "stopCount" to tripSummary.stopCount,
            "estDistance" to tripSummary.estDistance,
            "estDuration" to tripSummary.estDuration,
            "oldEstDistance" to tripSummary.oldEstDistance,
            "oldEstDuration" to tripSummary.oldEstDuration,
            "oldOfferPrice" to tripSummary.oldOfferPrice,
            "oldStopCount" to tripSummary.oldStopCount
        )
    }

    private fun track(event: c) {
        analytics.track(event)
    }

    fun deepLinkUnknownType() {
        track(buildNotificationEvent("notificationDeepLinkUnknownType"))
    }

    /**
     * Maps the AudioManager ringer constants to readable labels. Any other value is recorded as
     * its number, so 7 becomes the string 7.
     */
    fun getRingerMode(ringerMode: Int): String =
        when (ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> "normal"
            AudioManager.RINGER_MODE_VIBRATE -> "vibrate"
            AudioManager.RINGER_MODE_SILENT -> "silent"
            else -> ringerMode.toString()
        }


    /**
     * Records how the notification was shown. Importance and interruption mode are added only when
     * non-null, and the ringer mode goes through getRingerMode. Both volumes are passed as raw
     * ints, with no ratio computed.
     */
    fun notificationCreated(
        importance: String?,
        interruption: String?,
        ringerMode: Int,
        notificationVolume: Int,
        maxNotificationVolume: Int,
        notification: Notification
    ) {
        analytics.buildEvent("pushNotification", "notificationCreated").apply {
            putValue(setupNotificationMap(notification), "pushNotification")
            importance?.let {
                putString("importance", it)
            }
            interruption?.let {
                putString("interruptionMode", it)
            }
            putString("ringerMode", getRingerMode(ringerMode))
            putInt("notificationVolume", notificationVolume)
            putInt("maxNotificationVolume", maxNotificationVolume)
            track(this)
        }
    }

    fun notificationDisabled(notification: Notification) =
        track(buildEventWithNotification(notification, "notificationDisabled"))

    fun notificationEnabled(notification: Notification) =
        track(buildEventWithNotification(notification, "notificationEnabled"))

    /**
     * Uses the error action with a fixed message next to the full notification map, so the event
     * itself does not say which field was missing.
     */
    fun pushNotificationMissingData(notification: Notification) {
        analytics.buildEvent("pushNotification", "error").apply {
            putValue(setupNotificationMap(notification), "pushNotification")
            putString("errorMessage", "Received spark now nudge notification with missing information")
            track(this)
        }
    }

    /**
     * Carries no notification fields, only the formatted current time.
     */
    fun pushNotificationNoData() {
        buildNotificationEvent("notificationNoData").apply {
            putString("receivedTime", DateUtils.getFullDateTime(System.currentTimeMillis()))
            track(this)
        }
    }

    fun pushNotificationParsed(notification: Notification) =
        track(buildEventWithNotification(notification, "parsed"))

    /**
     * Puts the caller's map as it stands under pushNotification, since there is no parsed
     * notification to flatten.
     */
    fun pushNotificationParsingException(message: String, map: Map<String, Any?>) {
        analytics.buildEvent("pushNotification", "notificationParseFailure").apply {
            putString("errorMessage", message)
            putValue(map, "pushNotification")
            track(this)
        }
    }

    /**
     * Records the raw remote data map rather than a parsed notification, together with the current
     * time and the latencies from notificationTimeDifferences.
     */
    fun pushNotificationReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val notificationTimeDiff = notificationTimeDifferences(remoteMessage)
        analytics.buildEvent("pushNotification", "received").apply {
            putValue(data, "pushNotification")
            putString("receivedTime", DateUtils.getFullDateTime(System.currentTimeMillis()))
            // Each latency is written straight into the event's properties and only when non-null,
            // so a missing timestamp leaves the key absent rather than storing null.
            notificationTimeDiff.timeToArriveFromAOSToPushServer?.let {
                this.properties["timeToArriveFromAOSToPushServer"] = it
            }
            notificationTimeDiff.timeToArriveFromPushServerToDevice?.let {
                this.properties["timeToArriveFromPushServerToDevice"] = it
            }
            notificationTimeDiff.timeToArriveFromAOSToDevice?.let {
                this.properties["timeToArriveFromAOSToDevice"] = it
            }
            when {
                data.containsKey("expirationDate") -> {
                    val expirationTime = data["expirationDate"]
                    putString("expirationDate", expirationTime)
                    // The expirationDate string is recorded as given, but isAlreadyExpired is
                    // added only when that string parses as a Long. A value such as abc yields
                    // expirationDate alone.
                    expirationTime?.toLongOrNull()?.let { expirationTime ->
                        putBoolean("isAlreadyExpired", expirationTime.isExpired())
                    }
                }
            }
            track(this)
        }
    }

    fun pushNotificationTapped(notification: Notification) {
        analytics.buildEvent("pushNotification", "tapped").apply {
            putValue(setupNotificationMap(notification), "pushNotification")
            when {
                // Without an expiration date the isAlreadyExpired flag is left out instead of
                // being set to false.
                notification.hasExpirationDate() -> putBoolean("isAlreadyExpired", notification.expirationDate.isExpired())
            }
            track(this)
        }
    }

    fun pushNotificationTypeNotNull(notification: Notification) =
        track(buildEventWithNotification(notification, "notificationTypeNotNull"))

    fun pushNotificationUnknownType(notification: Notification) =
        track(buildEventWithNotification(notification, "notificationUnknownType"))

    fun sendShopperNotification(notification: Notification) {
        // Uses the shopperNotification category, yet the payload key stays pushNotification as in
        // the other events.
        analytics.buildEvent("shopperNotification", "result").apply {
            putValue(setupNotificationMap(notification), "pushNotification")
            track(this)
        }
    }

    fun sendShopperNotificationError(notification: Notification, reason: String) {
        analytics.buildEvent("shopperNotification", "error").apply {
            putString("errorMessage", reason)
            putValue(setupNotificationMap(notification), "pushNotification")
            track(this)
        }
    }
}
