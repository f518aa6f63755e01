/*
 * Writes the driver, the notification type text, the trip id, the reason code and optional order
 * ids into a fragment Bundle for a notification-driven home screen.
 */
package com.miroro.sparkdriver.features.home

import android.os.Bundle
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.notification.NotificationType

internal class NotificationArgsBundleWriter(
    private val driver: Driver,
    private val notificationType: NotificationType,
    private val tripId: String?,
    private val reasonCode: String?,
    private val orderIds: List<String>?,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
        bundle.putString("notificationType", notificationType.toString())
        bundle.putString("notificationTripId", tripId)
        bundle.putString("notificationReasonCode", reasonCode)
        // Order ids are copied into an ArrayList because Bundle requires one, and the key is left
        // out when the list is null.
        orderIds?.let { bundle.putStringArrayList("notificationOrderIds", ArrayList(it)) }
    }
}
