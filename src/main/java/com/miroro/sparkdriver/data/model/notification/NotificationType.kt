/*
 * Lists the notification types, turns raw strings into them with NONE as the fallback, and builds
 * keys for trip-amend notifications.
 */
package com.miroro.sparkdriver.data.model.notification

import java.util.Locale

enum class NotificationType {

    NONE,
    NEW_TRIP,
    NEW_OFFERS,
    CHANGE_DRIVER,
    TRIP_REMINDER,
    CANCEL_TRIP,
    REASSIGN_TASK,
    REFRESH_AVAILABLE_OFFERS,
    CANCEL_TASK,
    POST_PICKUP_CANCEL_TRIP,
    POST_PICKUP_CANCEL_ORDER,
    DEEP_LINK,
    WEB_PAGE,
    PICK_READY_NOTIFICATION,
    DEEP_LINK_WITH_DETAIL,
    PUSH_NOTIFICATION_DIAGNOSTICS,
    DYNAMIC_BATCHING,
    RESOURCE_HUB,
    SHOPPING,
    CHAT_NOTIFICATION,
    SPARK_APP_RATING,
    REFRESH_HOME,
    PICK_STATUS_UPDATED,
    COLD_CHAIN_EXPIRY_ALERT,
    POST_PICKUP_TASK_CANCEL,
    POST_PICKUP_TRIP_CANCEL,
    COLD_CHAIN_NUDGE,
    PRE_PICKUP_TRIP_CANCEL,
    PRE_PICKUP_TASK_CANCEL,
    SPARK_NOW_NUDGE,
    TRIP_AMEND,
    ID_VERIFICATION,
    DROP_DRIVER_TRIPS;

    companion object {
        private val notificationType = values().associateBy(NotificationType::name)

        /**
         * Matching ignores case because the input is upper-cased with an English locale first;
         * "new_trip" yields NEW_TRIP, and null or unmatched text yields NONE.
         */
        fun getByValue(value: String?) =
            notificationType[value?.toUpperCase(Locale.ENGLISH)] ?: NONE

        /**
         * Prefixes the enum name, so keyId "42" gives "TRIP_AMEND:42"; a null keyId is rendered as
         * "null".
         */
        fun amendKey(keyId: String?) = "${TRIP_AMEND}:$keyId"
    }

}
