/*
 * Turns trip, order and task push notifications into a visible notification plus an in-app event.
 * Most public show methods first hand the notification to checkIfNeedToShowNotification. That
 * method posts it either unconditionally or only while the app is in the background, and the show
 * method then stops if the user is signed out. For a signed-in user, a private sender builds an
 * Intent whose action is one of the companion constants, attaches trip, order, task or reason
 * extras, and sends it through LocalBroadcastManager, so only receivers registered in this process
 * get it. Many methods then set the home-refresh flag in SettingsRepository, and chaining
 * post-pickup cancellations and trip amendments are also persisted.
 */
package com.miroro.sparkdriver.features.notification.trip

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.notification.NotificationRepository
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository
import com.miroro.sparkdriver.sharedprefs.SettingsRepository

class TripNotificationHandler(
    private val authenticationRepository: IAuthenticationRepository,
    private val localBroadcastManager: LocalBroadcastManager,
    private val settingsRepository: SettingsRepository,
    private val appNotificationManager: AppNotificationManager,
    private val appStatusRepository: AppStatusRepository,
    private val notificationRepository: NotificationRepository,
    private val localNotificationRepository: LocalNotificationRepository
) {
    /**
     * Action strings and extra keys shared with the broadcast receivers. A receiver matches on the
     * string values, not the constant names, so changing a value here without changing the
     * receiver means the event is no longer received.
     */
    companion object {
        const val NOTIFICATION_REFRESH_HOME_EVENT = "NotificationType.NOTIFICATION_REFRESH_HOME_EVENT"
        const val NOTIFICATION_NEW_TRIP_EVENT = "NotificationType.NOTIFICATION_NEW_TRIP_EVENT"
        const val NOTIFICATION_TASK_REASSIGNED_EVENT = "NotificationType.NOTIFICATION_TASK_REASSIGNED_EVENT"
        const val NOTIFICATION_CANCELLED_TASK_EVENT = "NotificationType.NOTIFICATION_CANCELLED_ORDER_EVENT"
        const val NOTIFICATION_CANCELLED_ORDER_POST_PICKUP_EVENT = "NotificationType.NOTIFICATION_CANCELLED_ORDER_POST_PICKUP_EVENT"
        const val NOTIFICATION_CANCELLED_TRIP_EVENT = "NotificationType.NOTIFICATION_CANCELLED_TRIP_EVENT"
        const val NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT = "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT"
        const val NOTIFICATION_CANCELLED_CHAINING_TRIP_POST_PICKUP_EVENT = "NotificationType.NOTIFICATION_CANCELLED_CHAINING_TRIP_POST_PICKUP_EVENT"
        const val NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT = "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT"
        const val NOTIFICATION_CANCELLED_CHAINING_TASK_POST_PICKUP_EVENT = "NotificationType.NOTIFICATION_CANCELLED_CHAINING_TASK_POST_PICKUP_EVENT"
        const val NOTIFICATION_CANCELLED_TRIP_POST_PICKUP_EVENT = "NotificationType.NOTIFICATION_CANCELLED_TRIP_POST_PICKUP_EVENT"
        const val NOTIFICATION_DROPPED_CHAIN_TRIP_EVENT = "NotificationType.NOTIFICATION_DROPPED_CHAIN_TRIP_EVENT"
        const val NOTIFICATION_DYNAMIC_BATCHING = "NotificationType.NOTIFICATION_DYNAMIC_BATCHING"
        const val NOTIFICATION_TRIP_AMEND_EVENT = "NOTIFICATION_TRIP_AMEND_EVENT"
        const val TRIP_ID_EXTRA = "TRIP_ID"
        /**
         * Under this one key, sendReassignedTask and sendCancelOrder store a String array, while
         * sendCancelOrderPostPickup stores an ArrayList<String>, so a receiver must read it with
         * the getter that matches the action it handles.
         */
        const val ORDER_ID_EXTRA = "ORDERS_IDS"
        const val NOTIFICATION_CHANGE_DRIVER_EVENT = "NotificationType.NOTIFICATION_CHANGE_DRIVER_EVENT"
        const val TASK_ID_EXTRA = "TASK_IDS"
        const val REASON_CODE = "REASON_CODE"
        const val TASK_DATA_EXTRA = "TASK_DATA"
        const val NEW_PICKUP_STOP: String = "NEW_PICKUP_STOP"
        const val REMOVED_ACTIVITIES: String = "REMOVED_ACTIVITIES"
        const val TRIP_SUMMARY: String = "TRIP_SUMMARY"
        const val DISPLAY_TRIP_ID_EXTRA = "DISPLAY_TRIP_ID"
        const val NOTIFICATION_SPARK_NOW_NUDGE = "NotificationType.SPARK_NOW_NUDGE"
    }

    /**
     * Decides whether a notification should be posted to `AppNotificationManager`
     *
     * @param notification a [Notification] to show
     * @param showAlways Optional param to cancel showing the notification if the condition specified is not met. [true] by default.
     */
    private fun checkIfNeedToShowNotification(notification: Notification, showAlways: Boolean = true) {
        // With showAlways true the notification is always posted; with false it is posted only
        // when the app is not in the foreground. Example: showAlways=false with the app in the
        // foreground gives false || false, so nothing is posted and the caller's broadcast is the
        // only signal sent.
        val canShowNotification = showAlways || !appStatusRepository.isAppInForeground()
        if (canShowNotification) {
            appNotificationManager.showNotification(notification)
        }
    }

    private fun sendReassignedTask(notification: Notification) {
        val taskReassignedEvent = Intent(NOTIFICATION_TASK_REASSIGNED_EVENT)
        // Both taskIds and orderIds must be non-null; if either is null, no broadcast is sent at
        // all. tripId is attached as is, even when it is null.
        notification.taskIds?.let { taskIds ->
            notification.orderIds?.let { orderIds ->
                taskReassignedEvent.putExtra(TASK_ID_EXTRA, taskIds.toTypedArray())
                taskReassignedEvent.putExtra(ORDER_ID_EXTRA, orderIds.toTypedArray())
                taskReassignedEvent.putExtra(TRIP_ID_EXTRA, notification.tripId)
                localBroadcastManager.sendBroadcast(taskReassignedEvent)
            }
        }
    }

    private fun sendCancelOrder(tripId: String?, orderIds: Array<String>) {
        // With a null tripId nothing is broadcast; the order ids travel as a String array under
        // ORDERS_IDS.
        tripId?.let {
            val cancelTask = Intent(NOTIFICATION_CANCELLED_TASK_EVENT)
            cancelTask.putExtra(TRIP_ID_EXTRA, it)
            cancelTask.putExtra(ORDER_ID_EXTRA, orderIds)
            localBroadcastManager.sendBroadcast(cancelTask)
        }
    }

    private fun sendCancelOrderPostPickup(tripId: String?, orderIds: List<String>, reasonCode: String?) {
        tripId?.let {
            val cancelTask = Intent(NOTIFICATION_CANCELLED_ORDER_POST_PICKUP_EVENT)
            cancelTask.putExtra(TRIP_ID_EXTRA, it)
            // The ids are copied into an ArrayList because putStringArrayListExtra requires one; a
            // null reasonCode is still put under REASON_CODE.
            cancelTask.putStringArrayListExtra(ORDER_ID_EXTRA, ArrayList(orderIds))
            cancelTask.putExtra(REASON_CODE, reasonCode)
            localBroadcastManager.sendBroadcast(cancelTask)
        }
    }

    private fun sendCancelTrip(tripId: String?) {
        // Like the other trip-scoped senders, this does nothing when tripId is null.
        tripId?.let {
            val cancelTrip = Intent(NOTIFICATION_CANCELLED_TRIP_EVENT)
            cancelTrip.putExtra(TRIP_ID_EXTRA, it)
            localBroadcastManager.sendBroadcast(cancelTrip)
        }
    }

    private fun sendCancelTripPostPickup(tripId: String?, reasonCode: String?) {
        tripId?.let {
            val cancelTrip = Intent(NOTIFICATION_CANCELLED_TRIP_POST_PICKUP_EVENT)
            cancelTrip.putExtra(TRIP_ID_EXTRA, it)
            cancelTrip.putExtra(REASON_CODE, reasonCode)
            localBroadcastManager.sendBroadcast(cancelTrip)
        }
    }

    private fun sendCancelChainTrip(
        tripId: String?,
        reasonCode: String?
    ) {
        tripId?.let {
            val cancelChainTrip =
                Intent(NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT)
            cancelChainTrip.putExtra(TRIP_ID_EXTRA, it)
            cancelChainTrip.putExtra(REASON_CODE, reasonCode)
            localBroadcastManager.sendBroadcast(cancelChainTrip)
        }
    }

    private fun sendCancelChainingTripPostPickup(
        tripId: String?, taskData: ArrayList<TaskData>, reasonCode: String?
    ) {
        tripId?.let {
            val cancelTrip = Intent(NOTIFICATION_CANCELLED_CHAINING_TRIP_POST_PICKUP_EVENT)
            cancelTrip.putExtra(TRIP_ID_EXTRA, it)
            // The TaskData list is stored as a parcelable ArrayList, so the receiver must read it
            // back with the parcelable list getter under TASK_DATA.
            cancelTrip.putParcelableArrayListExtra(TASK_DATA_EXTRA, taskData)
            cancelTrip.putExtra(REASON_CODE, reasonCode)
            localBroadcastManager.sendBroadcast(cancelTrip)
        }
    }

    /**
     * Public, but built the same way as the private senders: no broadcast when tripId is null,
     * with the task data and a nullable reason code sent as extras.
     */
    fun sendCancelChainingTaskPostPickup(
        tripId: String?, taskData: ArrayList<TaskData>, reasonCode: String?
    ) {
        tripId?.let {
            val cancelChainTask = Intent(NOTIFICATION_CANCELLED_CHAINING_TASK_POST_PICKUP_EVENT)
            cancelChainTask.putExtra(TRIP_ID_EXTRA, it)
            cancelChainTask.putParcelableArrayListExtra(TASK_DATA_EXTRA, taskData)
            cancelChainTask.putExtra(REASON_CODE, reasonCode)
            localBroadcastManager.sendBroadcast(cancelChainTask)
        }
    }

    private fun sendCancelChainOrder(notification: Notification, taskData: ArrayList<TaskData>) {
        notification.tripId?.let {
            val cancelChainTask = Intent(NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT)
            cancelChainTask.putExtra(TRIP_ID_EXTRA, it)
            cancelChainTask.putParcelableArrayListExtra(TASK_DATA_EXTRA, taskData)
            // Each optional field is added only when it is non-null, so a receiver can use
            // hasExtra to tell a missing pickup stop, removed-activities list or trip summary from
            // a present one.
            if (notification.newPickupStop != null) {
                cancelChainTask.putExtra(NEW_PICKUP_STOP, notification.newPickupStop)
            }
            if (notification.removedActivities != null) {
                cancelChainTask.putExtra(REMOVED_ACTIVITIES, notification.removedActivities)
            }
            if (notification.tripSummary != null) {
                cancelChainTask.putExtra(TRIP_SUMMARY, notification.tripSummary)
            }
            localBroadcastManager.sendBroadcast(cancelChainTask)
        }
    }

    private fun sendChangeDriver() {
        // Carries no extras, so receivers learn only that the event happened; the same holds for
        // sendNewTrip and sendRefreshHome.
        val driverChangedEvent = Intent(NOTIFICATION_CHANGE_DRIVER_EVENT)
        localBroadcastManager.sendBroadcast(driverChangedEvent)
    }

    private fun sendDroppedChainTrip(tripId: String?, reasonCode: String?) {
        tripId?.let {
            val droppedChainTrip =
                Intent(NOTIFICATION_DROPPED_CHAIN_TRIP_EVENT)
            droppedChainTrip.putExtra(TRIP_ID_EXTRA, it)
            droppedChainTrip.putExtra(REASON_CODE, reasonCode)
            localBroadcastManager.sendBroadcast(droppedChainTrip)
        }
    }

    private fun sendNewTrip() {
        val newTripEvent = Intent(NOTIFICATION_NEW_TRIP_EVENT)
        localBroadcastManager.sendBroadcast(newTripEvent)
    }

    private fun sendRefreshHome() {
        val refreshHomeIntent = Intent(NOTIFICATION_REFRESH_HOME_EVENT)
        localBroadcastManager.sendBroadcast(refreshHomeIntent)
    }

    private fun sendAddOnAddedToTrip(notification: Notification) {
        val taskId = notification.tripId
        val displayTripId = notification.displayTripId
        // Both the trip id and the display trip id must be present; if either is null, nothing is
        // broadcast.
        if (taskId != null && displayTripId != null) {
            val addOnsAddedToTripIntent = Intent(NOTIFICATION_DYNAMIC_BATCHING)
            addOnsAddedToTripIntent.putExtra(TRIP_ID_EXTRA, taskId)
            addOnsAddedToTripIntent.putExtra(DISPLAY_TRIP_ID_EXTRA, displayTripId)
            localBroadcastManager.sendBroadcast(addOnsAddedToTripIntent)
        }
    }

    private fun setRefreshHomeScreenSharedPref() {
        // A persisted flag rather than a broadcast, so it remains set after the event has been
        // delivered; this class only ever sets it to true.
        settingsRepository.setRefreshHomeScreen(true)
    }

    /***
     * Show driver change notification
     */
    fun showDriverChangedNotification(notification: Notification) {
        checkIfNeedToShowNotification(notification)
        // The notification is posted before this check, so a signed-out user still sees it; only
        // the broadcast and the refresh flag require sign-in. Most show methods below follow this
        // order.
        if (!authenticationRepository.isSignedIn()) return

        sendChangeDriver()
        setRefreshHomeScreenSharedPref()
    }

    /***
     * Show new trip added push notification
     * @param notification push data
     */
    fun showNewTripNotification(notification: Notification) {
        checkIfNeedToShowNotification(notification)
        if (!authenticationRepository.isSignedIn()) return

        sendNewTrip()
        setRefreshHomeScreenSharedPref()
    }

    /***
     * Show task reassigned push notification
     * @param notification push data
     */
    fun showTaskReassignedNotification(notification: Notification) {
        // No notification is posted here. A signed-in user only gets the reassignment broadcast
        // and the refresh flag.
        if (!authenticationRepository.isSignedIn()) return

        sendReassignedTask(notification)
        setRefreshHomeScreenSharedPref()
    }

    /***
     * Show order cancelled push notification
     * @param notification push data
     */
    fun showOrderCancelledNotification(notification: Notification) {
        // With showAlways false, the notification is posted only while the app is in the
        // background; in the foreground, the broadcast below is the only effect.
        checkIfNeedToShowNotification(notification, false)
        if (!authenticationRepository.isSignedIn()) return

        notification.orderIds?.let { orderIds ->
            sendCancelOrder(notification.tripId, orderIds.toTypedArray())
            // The flag depends on orderIds alone. With orderIds present but tripId null,
            // sendCancelOrder sends nothing, yet the flag is still set.
            setRefreshHomeScreenSharedPref()
        }
    }

    /***
     * Show order cancelled post pickup notification
     * @param notification push data
     */
    fun showOrderCancelledNotificationPostPickup(notification: Notification) {
        checkIfNeedToShowNotification(notification, false)
        if (!authenticationRepository.isSignedIn()) return

        // Null orderIds become an empty list, so a cancellation that has a trip id is still
        // broadcast, with an empty ORDERS_IDS list. The flag is set even when tripId is null and
        // nothing is sent.
        sendCancelOrderPostPickup(notification.tripId, notification.orderIds ?: emptyList(), notification.reasonCode)
        setRefreshHomeScreenSharedPref()
    }

    /***
     * Show order cancelled post pickup chaining notification
     * @param notification push data
     */
    fun showOrderCancelledNotificationPostPickupChaining(notification: Notification) {
        val taskData = notification.taskData
        taskData?.let {
            // When taskData is null everything is skipped, including posting the notification.
            // Because let is inline, the return on the next line leaves the whole method, not just
            // the lambda.
            checkIfNeedToShowNotification(notification, false)
            if (!authenticationRepository.isSignedIn()) return

            // The notification is persisted, together with its type's name, before the broadcast
            // is sent.
            notificationRepository.persistOrderCancellationNotification(notification.type.name, notification)
            sendCancelChainingTaskPostPickup(notification.tripId, taskData, notification.reasonCode)
            setRefreshHomeScreenSharedPref()
        }
    }

    /***
     * Show trip cancelled push notification
     * @param notification push data
     */
    fun showTripCancelledNotification(notification: Notification) {
        checkIfNeedToShowNotification(notification, false)
        if (!authenticationRepository.isSignedIn()) return

        sendCancelTrip(notification.tripId)
        setRefreshHomeScreenSharedPref()
    }

    /***
     * Show trip cancelled post pickup notification
     * @param notification push data
     */
    fun showTripCancelledNotificationPostPickup(notification: Notification) {
        checkIfNeedToShowNotification(notification, false)
        if (!authenticationRepository.isSignedIn()) return

        sendCancelTripPostPickup(notification.tripId, notification.reasonCode)
        setRefreshHomeScreenSharedPref()
    }

    /***
     * Show  trip cancelled chaining post pickup notification
     * @param notification push data
     */
    fun showTripCancelledNotificationPostPickupChaining(notification: Notification) {
        val taskData = notification.taskData
        taskData?.let {
            // Same gating as the order variant: without taskData there is no notification, no
            // persistence and no broadcast.
            checkIfNeedToShowNotification(notification, false)
            if (!authenticationRepository.isSignedIn()) return

            notificationRepository.persistOrderCancellationNotification(notification.type.name, notification)
            sendCancelChainingTripPostPickup(notification.tripId, taskData, notification.reasonCode)
            setRefreshHomeScreenSharedPref()
        }
    }

    /***
     * Show refresh home push notification
     * @param notification push data
     */
    fun showRefreshHomeNotification(notification: Notification) {
        // Posted unconditionally, then the refresh broadcast and flag follow for a signed-in user.
        checkIfNeedToShowNotification(notification)
        if (!authenticationRepository.isSignedIn()) return

        sendRefreshHome()
        setRefreshHomeScreenSharedPref()
    }

    /***
     * Show add-ons added to trip push notification
     * @param notification push data
     */
    fun showAddOnsAddedToTrip(notification: Notification) {
        checkIfNeedToShowNotification(notification)
        if (!authenticationRepository.isSignedIn()) return

        // Unlike most trip events, no refresh flag is set here, and sendAddOnAddedToTrip still
        // needs both ids before it broadcasts.
        sendAddOnAddedToTrip(notification)
    }

    /***
     * Show driver inactive push notification
     */
    fun showInactiveNotification(notification: Notification) {
        checkIfNeedToShowNotification(notification, false)
        if (!authenticationRepository.isSignedIn()) return

        // The notification is stored in SettingsRepository before the nudge broadcast. The Intent
        // carries no extras, so any of the notification's content is available only from the
        // stored copy.
        settingsRepository.setUpdateInactiveNotification(notification)

        val dropDriver = Intent(NOTIFICATION_SPARK_NOW_NUDGE)
        localBroadcastManager.sendBroadcast(dropDriver)
    }

    /***
     * Show trip ready push notification
     * @param notification push data
     */
    fun showTripReadyNotification(notification: Notification) {
        // Here the sign-in check comes first, so a signed-out user sees nothing. When signed in,
        // the notification is posted whatever the foreground state.
        if (!authenticationRepository.isSignedIn()) return

        checkIfNeedToShowNotification(notification)
    }

    /***
     * Show cancel chain push notification
     * @param notification push data
     */
    fun showChainOrderCancelledNotification(notification: Notification) {
        checkIfNeedToShowNotification(notification, false)
        if (!authenticationRepository.isSignedIn()) return

        // The refresh flag is set only when taskData is non-null; sendCancelChainOrder still skips
        // its broadcast when tripId is null.
        notification.taskData?.let { taskData ->
            sendCancelChainOrder(notification, taskData)
            setRefreshHomeScreenSharedPref()
        }
    }

    /***
     * Show chain trip cancelled push notification
     * @param notification push data
     */
    fun showChainTripCancelledNotification(notification: Notification) {
        checkIfNeedToShowNotification(notification, false)
        if (!authenticationRepository.isSignedIn()) return

        sendCancelChainTrip(notification.tripId, notification.reasonCode)
        setRefreshHomeScreenSharedPref()
    }

    /***
     * Show chain trip dropped push notification
     * @param notification push data
     */
    fun showChainTripDroppedNotification(notification: Notification) {
        checkIfNeedToShowNotification(notification, false)
        if (!authenticationRepository.isSignedIn()) return

        // Cancel and drop broadcast the same extras, trip id and nullable reason code, so
        // receivers tell them apart only by the action string.
        sendDroppedChainTrip(notification.tripId, notification.reasonCode)
        setRefreshHomeScreenSharedPref()
    }

    /***
     * Show cold chain expiry alert notification
     * @param notification push data
     */
    fun showColdChainExpiryAlertNotification(notification: Notification) {
        // Posted directly, with neither the foreground check nor the sign-in check.
        appNotificationManager.showNotification(notification)
    }

    /***
     * Show pickup status updated push notification
     * @param notification push data
     */
    fun showPickupStatusUpdatedNotification(notification: Notification) {
        // Posted directly, with neither the foreground check nor the sign-in check.
        appNotificationManager.showNotification(notification)
    }

    /**
     * Show Trip reminder notification
     * @param notification push data
     */
    fun showTripReminderNotification(notification: Notification) {
        // Always posted, with no sign-in check and no broadcast.
        checkIfNeedToShowNotification(notification)
    }

    fun handleAmendNotification(notification: Notification) {
        // Only shown while the app is not in the foreground
        checkIfNeedToShowNotification(notification, false)

        // The notification is posted independently of this trip id check, and no sign-in check is
        // made here. With a null tripId, nothing is saved or broadcast.
        val tripId = notification.tripId
        tripId?.let {
            // Persist notification mapped to the trip id
            localNotificationRepository.saveAmendNotification(it, notification)

            // The save happens before the broadcast, so by the time a receiver handles
            // NOTIFICATION_TRIP_AMEND_EVENT, the notification is already stored under that trip
            // id.
            val amendIntent = Intent(NOTIFICATION_TRIP_AMEND_EVENT)
            amendIntent.putExtra(TRIP_ID_EXTRA, notification.tripId)
            localBroadcastManager.sendBroadcast(amendIntent)
        }
    }
}
