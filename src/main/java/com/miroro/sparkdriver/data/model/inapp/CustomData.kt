/*
 * Carries optional button, page and context strings plus type and subType names, and writes them
 * to and reads them back from an Android Parcel in one fixed order.
 */
package com.miroro.sparkdriver.data.model.inapp

import android.os.Parcel
import android.os.Parcelable

import com.miroro.sparkdriver.data.model.notification.NotificationSubType
import com.miroro.sparkdriver.data.model.notification.NotificationType

data class CustomData(val buttonTitle: String? = null, val pageAddress: String? = null, val type: String = NotificationType.NONE.toString(), val subType: String = NotificationSubType.NONE.toString(), val context: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomData> = object : Parcelable.Creator<CustomData> {
            // Reads fields in the same order writeToParcel writes them: buttonTitle, pageAddress,
            // type, subType, context. The type and subType properties are non-null, so the !!
            // holds for parcels this class wrote.
            override fun createFromParcel(parcel: Parcel) = CustomData(parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString())
            override fun newArray(size: Int): Array<out CustomData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(buttonTitle)
            writeString(pageAddress)
            writeString(type)
            writeString(subType)
            writeString(context)
        }
    }
}
