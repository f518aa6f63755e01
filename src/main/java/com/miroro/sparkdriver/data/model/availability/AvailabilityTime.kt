/*
 * One availability slot: a type with start and end times, a mutable status whose setter keeps the
 * prior value in lastStatus, and a checkbox-enabled flag. Gson maps type to the JSON key slotName.
 * Slots sort by type alone, but equality and hashing also weigh times and status.
 */
package com.miroro.sparkdriver.data.model.availability

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.joda.time.DateTime
import org.joda.time.LocalTime

data class AvailabilityTime(
    @SerializedName("slotName")
    var type: AvailabilityTimeType,
    var startTime: LocalTime,
    var endTime: LocalTime
) : Serializable, Comparable<AvailabilityTime> {

    var lastStatus: DayOfWeekAvailability = DayOfWeekAvailability.NOT_SET
        private set

    /**
     * used to update the availability status of this time slot
     */
    var status: DayOfWeekAvailability = DayOfWeekAvailability.NOT_SET
        set(value) {
            // Saves the outgoing value first, so moving status from AVAILABLE to NOT_SET leaves
            // lastStatus as AVAILABLE.
            lastStatus = field
            field = value
        }

    /**
     * used to configure checkbox state to disabled/enabled
     */
    var isCheckBoxEnabled = true

    /**
     * Compares only type's declaration order, so MORNING sorts before EVENING and two CUSTOM slots
     * compare as 0 whatever their times.
     */
    override fun compareTo(other: AvailabilityTime): Int =
        type.ordinal.compareTo(other.type.ordinal)

    fun isCheckBoxChecked(): Boolean = (status == DayOfWeekAvailability.AVAILABLE)

    fun getDateTimeEndTime(): DateTime = endTime.toDateTimeToday()

    fun getDateTimeStartTime(): DateTime = startTime.toDateTimeToday()

    fun getCopy(): AvailabilityTime {
        val availabilityTime = AvailabilityTime(this.type, this.startTime, this.endTime)
        // Going through the setter leaves the copy's lastStatus as NOT_SET rather than the
        // source's lastStatus.
        availabilityTime.status = this.status
        availabilityTime.isCheckBoxEnabled = this.isCheckBoxEnabled
        return availabilityTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AvailabilityTime

        // lastStatus and isCheckBoxEnabled are not compared, so slots that differ only in them
        // count as equal.
        if (type != other.type) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }
}
