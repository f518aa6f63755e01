/*
 * Enumerates activity lifecycle states and parses status strings, falling back to NOT_SET. Because
 * NOT_SET counts as pending, unparsed input reads as pending.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.activity

import java.util.Locale

enum class ActivityStatus {

    NOT_SET, CREATED, INPROGRESS, COMPLETED, CANCELLED, REJECTED, REJECTED_LOCALLY;

    fun isPending(): Boolean = this == NOT_SET || this == CREATED || this == INPROGRESS

    fun isCompleted(): Boolean = this == COMPLETED

    fun isCancelled(): Boolean = this == CANCELLED

    fun isRejected(): Boolean = this == REJECTED

    fun isRejectedLocally(): Boolean = this == REJECTED_LOCALLY

    companion object {
        private val activityStatus: Map<String, ActivityStatus> = values().associateBy(ActivityStatus::name)

        fun getByValue(value: String?): ActivityStatus {
            // Uppercasing with an English locale means "inProgress" maps to INPROGRESS whatever
            // the device locale is; null or unknown text yields NOT_SET.
            return activityStatus[value?.uppercase(Locale.ENGLISH)] ?: NOT_SET
        }
    }
}
