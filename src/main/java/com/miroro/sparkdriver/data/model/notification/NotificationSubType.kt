/*
 * Names the kinds of subtype a notification can carry and maps incoming strings onto them.
 */
package com.miroro.sparkdriver.data.model.notification

import java.util.Locale

enum class NotificationSubType {

    NONE,
    SHOPPING,
    DELIVERY,
    SUBSTITUTION_RESPONSE,
    IDLE_DRIVER,
    IDLE_DRIVER_TURN_OFF,
    TRIP_PICKUP_VERIFICATION,
    TRIP_DROPOFF_VERIFICATION,
    VERIFICATION_APPROVED,
    VERIFICATION_DENIED;

    companion object {
        private val notificationSubType = values().associateBy(NotificationSubType::name)

        /**
         * Input is upper-cased with an English locale before lookup, so "delivery" gives DELIVERY;
         * null or unknown text gives NONE.
         */
        fun getByValue(value: String?) =
            notificationSubType[value?.toUpperCase(Locale.ENGLISH)] ?: NONE

        fun isDeliverySubTypeNotification(subType: NotificationSubType) =
            subType == DELIVERY
    }
}
