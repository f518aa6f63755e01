/*
 * Writes the driver, the notification type text, the trip id and optional order ids into a
 * fragment Bundle for a chaining orders notification.
 */
package com.miroro.sparkdriver.features.home

import android.os.Bundle
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.notification.NotificationType

internal class ChainingOrdersArgsBundleWriter(
        private val driver: Driver,
        private val notificationType: NotificationType,
        private val tripId: String?,
        private val orderIds: List<String>?,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
        bundle.putString("notificationType", notificationType.toString())
        bundle.putString("notificationTripId", tripId)
        // Bundle only accepts an ArrayList of strings, so the list is copied first, and a null
        // list leaves the key out.
        orderIds?.let { bundle.putStringArrayList("notificationOrderIds", ArrayList(it)) }
    }
}
