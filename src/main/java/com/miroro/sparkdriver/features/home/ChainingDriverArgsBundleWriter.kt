/*
 * Fills a fragment argument Bundle for a chaining notification with the driver, the notification
 * type text, the trip id, the reason code and an optional list of task data.
 */
package com.miroro.sparkdriver.features.home

import android.os.Bundle
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import java.util.ArrayList

internal class ChainingDriverArgsBundleWriter(
    private val driver: Driver,
    private val notificationType: NotificationType,
    private val tripId: String?,
    private val reasonCode: String?,
    private val taskData: ArrayList<TaskData>?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
        bundle.putString("notificationType", notificationType.toString())
        bundle.putString("notificationTripId", tripId)
        bundle.putString("notificationReasonCode", reasonCode)
        // The task list key is added only for a non-null list, while a null trip id or reason code
        // is still stored as a null entry.
        taskData?.let { bundle.putParcelableArrayList("notificationTaskCancelData", it) }
    }

}
