/*
 * Holds a day, month and year as plain ints and works out a millisecond timestamp from them once,
 * at construction. The Parcel writes and reads the three values in the same day, month, year
 * order.
 */
package com.miroro.sparkdriver.features.training.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class DayMonthYear(val day:Int = -1, val month:Int = -1, val year:Int = -1) : Parcelable {
    /**
     * Only the date fields are set, so the hour, minute and second of the moment of creation stay
     * in dateInMillis.
     */
    private val calendar = Calendar.getInstance().apply {
        this.set(year, month, day)
    }

    val dateInMillis = calendar.timeInMillis

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        parcel.writeInt(month)
        parcel.writeInt(year)
    }

    companion object CREATOR : Parcelable.Creator<DayMonthYear> {
        override fun createFromParcel(parcel: Parcel): DayMonthYear {
            return DayMonthYear(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<DayMonthYear?> {
            return arrayOfNulls(size)
        }
    }
}
