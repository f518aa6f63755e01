/*
 * Fills a fragment argument Bundle for a cold-chain chaining notification with the driver, the
 * notification type as its toString text, the trip id, the expiry time and the task list, all
 * under fixed string keys that the reading side must match.
 */
package com.miroro.sparkdriver.features.home

import android.os.Bundle
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import java.util.ArrayList

internal class ChainingColdChainArgsBundleWriter(
        private val driver: Driver,
        private val notificationType: NotificationType,
        private val tripId: String?,
        private val coldChainExpiryTime: Long,
        private val taskDataList: ArrayList<TaskData>?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
        bundle.putString("notificationType", notificationType.toString())
        bundle.putString("notificationTripId", tripId)
        bundle.putLong("coldChainExpiryTime", coldChainExpiryTime)
        // The task list is written even when it is null, so the key is then present with a null
        // value.
        bundle.putParcelableArrayList("notificationTaskCancelData", taskDataList)
    }
}
