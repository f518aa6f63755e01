/*
 * Identifies a task by stop, activity, order and task ids, with an optional reason code and
 * address, and parcels all six strings in declaration order.
 */
package com.miroro.sparkdriver.data.model.notification.chaining

import android.os.Parcel
import android.os.Parcelable

data class TaskData(
    val stopId: String,
    val activityId: String,
    val orderId: String,
    val taskId: String,
    val reasonCode: String? = null,
    val locationAddress: String? = null
) : Parcelable {
    /**
     * The first four reads use !!, so a null in any required slot throws; the last two may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must match the Parcel constructor, because the strings are stored without
     * field names and are read back purely by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stopId)
        parcel.writeString(activityId)
        parcel.writeString(orderId)
        parcel.writeString(taskId)
        parcel.writeString(reasonCode)
        parcel.writeString(locationAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskData> {
        override fun createFromParcel(parcel: Parcel): TaskData {
            return TaskData(parcel)
        }

        override fun newArray(size: Int): Array<TaskData?> {
            return arrayOfNulls(size)
        }
    }
}
