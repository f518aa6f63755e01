/*
 * Enumerates screen identifiers as bare constants with no fields, so any text form of one comes
 * from its constant name, such as TRIP_DETAILS.
 */
package com.miroro.sparkdriver.analytics

enum class SourceScreen {
    LOGIN,
    HOME,
    AVAILABLE_OFFER,
    ACCEPTED_OFFER,
    TRIP_DETAILS,
    MY_ZONE,
    DELIVERY_AREA,
    CONFIRM_LOCATION,
    ENROUTE_TO_PICKUP,
    AT_PICKUP,
    ENROUTE_TO_DROPOFF,
    AT_DROPOFF,
    WAITING_TO_RETURN,
    RETURN_ITEMS,
    STOP_ARRIVAL,
    STOP_LIST,
    TRIP,
    SETTINGS,
    BATTERY_OPTIMIZATION,
    NOTIFICATION_DIAGNOSTICS,
    MULTI_LOGIN_ALERT,
    HELP,
    ADDITIONAL_EARNINGS,
    DAILY_EARNINGS,
    WEEKLY_EARNINGS,
    UNCONFIRMED_TIPS,
    EARNINGS,
    METRICS
}
