/*
 * Writes every argument for a full chaining notification into a fragment Bundle: the driver, the
 * notification type text, the trip id, the new pickup stop, the removed activities, the trip
 * summary and optional task data, each under its own string key.
 */
package com.miroro.sparkdriver.features.home

import android.os.Bundle
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import java.util.ArrayList

internal class ChainingFullArgsBundleWriter(
    private val driver: Driver,
    private val notificationType: NotificationType,
    private val tripId: String?,
    private val newPickupStop: NewPickupStop?,
    private val removedActivities: RemovedActivities?,
    private val tripSummary: TripSummary?,
    private val taskData: ArrayList<TaskData>?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
        bundle.putString("notificationType", notificationType.toString())
        bundle.putString("notificationTripId", tripId)
        // These three parcelable fields are stored even when null, so their keys are always
        // present after invoke.
        bundle.putParcelable("notificationNewPickupStop", newPickupStop)
        bundle.putParcelable("notificationRemovedActivities", removedActivities)
        bundle.putParcelable("notificationTripSummary", tripSummary)
        // Only this key is left out when the value is null.
        taskData?.let { bundle.putParcelableArrayList("notificationTaskCancelData", it) }
    }
}
