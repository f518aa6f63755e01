/*
 * Lists activity kinds and parses names case-insensitively with an English locale. Null or
 * unrecognised input returns NONE, so "dropoff" gives DROPOFF while "drop-off" gives NONE.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.activity

import java.util.Locale

enum class ActivityType {

    NONE, PICKUP, DROPOFF, RETURN;

    companion object {
        private val activityType: Map<String, ActivityType> = values().associateBy(ActivityType::name)

        fun getByValue(value: String?): ActivityType {
            return activityType[value?.uppercase(Locale.ENGLISH)] ?: NONE
        }
    }
}
