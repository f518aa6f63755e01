/*
 * Writes the driver, the notification type text, the trip id, a cold-chain expiry time and a
 * single order id into a fragment Bundle.
 */
package com.miroro.sparkdriver.features.home

import android.os.Bundle
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.notification.NotificationType

internal class ColdChainArgsBundleWriter(
        private val driver: Driver,
        private val notificationType: NotificationType,
        private val tripId: String?,
        private val coldChainExpiryTime: Long,
        private val orderId: String?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
        bundle.putString("notificationType", notificationType.toString())
        bundle.putString("notificationTripId", tripId)
        // The expiry is a primitive long, so this key is always set, while the trip id and order
        // id may be stored as null.
        bundle.putLong("coldChainExpiryTime", coldChainExpiryTime)
        bundle.putString("notificationOrderId",orderId)
    }
}
