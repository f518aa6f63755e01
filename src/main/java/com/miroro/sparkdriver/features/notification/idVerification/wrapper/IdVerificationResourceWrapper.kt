package com.miroro.sparkdriver.features.notification.idVerification.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Resolves four id-verification notification texts through the resource wrapper, once, when the
 * object is constructed. They are stored as plain vals, so later reads return those first strings.
 * A change in resources after construction has no effect here.
 */
class IdVerificationResourceWrapper(private val resourceWrapper: ResourceWrapper) {
    val tripPickupNotificationDescription: String =
        resourceWrapper.getString(R.string.trip_pickup_id_verification_notification_description)
    val tripDropOffNotificationDescription: String =
        resourceWrapper.getString(R.string.trip_dropoff_id_verification_notification_description)
    val idVerificationApprovedNotificationDescription: String =
        resourceWrapper.getString(R.string.trip_dropoff_id_verification_approved_notification_description)
    val idVerificationDeniedNotificationDescription: String =
        resourceWrapper.getString(R.string.trip_id_verification_deactivated_notification_description)
}
