/*
 * Shows id-verification notifications so that each new one takes the place of earlier ones. Every
 * path fills the notification text from the resource wrapper, cancels existing id-verification
 * notifications, and then posts the new one. Incoming notifications are routed by subtype. The
 * pickup and drop-off notifications are built here with fixed type and subtype.
 */
package com.miroro.sparkdriver.features.notification.idVerification

import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationSubType
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.features.notification.idVerification.wrapper.IdVerificationResourceWrapper

class IdVerificationNotificationHandler(
    private val appNotificationManager: AppNotificationManager,
    private val idVerificationResourceWrapper: IdVerificationResourceWrapper
) {

    /**
     * Sets the text on the caller's Notification object itself, so the caller sees the replaced
     * text afterwards.
     */
    private fun showIdVerificationApprovedNotification(notification: Notification) {
        notification.text = idVerificationResourceWrapper.idVerificationApprovedNotificationDescription
        // Cancelling comes before showing, so earlier id-verification notifications are cleared
        // before the new one is posted.
        appNotificationManager.cancelIdVerificationNotifications()
        appNotificationManager.showNotification(notification)
    }

    private fun showIdVerificationDeniedNotification(notification: Notification) {
        notification.text = idVerificationResourceWrapper.idVerificationDeniedNotificationDescription
        appNotificationManager.cancelIdVerificationNotifications()
        appNotificationManager.showNotification(notification)
    }

    fun showIdVerificationNotification(notification: Notification) {
        // Any subtype other than approved or denied is dropped. Nothing is cancelled and nothing
        // is shown.
        when (notification.subType) {
            NotificationSubType.VERIFICATION_APPROVED -> showIdVerificationApprovedNotification(notification)
            NotificationSubType.VERIFICATION_DENIED -> showIdVerificationDeniedNotification(notification)
            else -> {
                // Do nothing for notification subtypes beyond known values
            }
        }
    }

    fun showPickupStartNotification() {
        // Builds a new Notification rather than taking one in, with the ID_VERIFICATION type and
        // the pickup subtype.
        val pickupStartNotification = Notification(NotificationType.ID_VERIFICATION, NotificationSubType.TRIP_PICKUP_VERIFICATION, text = idVerificationResourceWrapper.tripPickupNotificationDescription)
        appNotificationManager.cancelIdVerificationNotifications()
        appNotificationManager.showNotification(pickupStartNotification)
    }

    fun showDropOffCompleteNotification() {
        val dropOffCompleteNotification = Notification(NotificationType.ID_VERIFICATION, NotificationSubType.TRIP_DROPOFF_VERIFICATION, text = idVerificationResourceWrapper.tripDropOffNotificationDescription)
        appNotificationManager.cancelIdVerificationNotifications()
        appNotificationManager.showNotification(dropOffCompleteNotification)
    }
}
