/*
 * Carries a message whose type defaults to NOTIFICATION, together with an optional
 * NotificationPayload. It is mapped to JSON through a generated Moshi adapter and can be written
 * to an Android Parcel. The parcel layout is the type string, then a 0/1 flag, then the payload's
 * own fields. createFromParcel reads in that order and throws if the type slot is null.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationMessage(
    val type: String = "NOTIFICATION",
    val payload: NotificationPayload?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A leading 0/1 marks whether the payload follows.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NotificationMessage> {
        override fun createFromParcel(parcel: Parcel): NotificationMessage {
            return NotificationMessage(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else NotificationPayload.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NotificationMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationMessage> = Creator()
    }
}
