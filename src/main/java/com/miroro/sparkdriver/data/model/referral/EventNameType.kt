/*
 * Labels the kind of activity a progress entry tracks.
 */
package com.miroro.sparkdriver.data.model.referral

enum class EventNameType {
    UNKNOWN,
    TRIP_COMPLETED,
    ONLINE_AVAILABILITY
}
