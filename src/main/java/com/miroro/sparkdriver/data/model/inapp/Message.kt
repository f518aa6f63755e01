package com.miroro.sparkdriver.data.model.inapp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Notification message model class
 *
 * @param createdTime represents time for creation
 * @param id represents message id
 * @param isRead represents the message read status
 * @param request represents notification request properties
 * */
data class Message(
        val createdTime: String,
        val id: String,
        var isRead: Boolean,
        val request: Request
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            // Reads in writeToParcel order. The Request fields follow inline in the same parcel.
            override fun createFromParcel(parcel: Parcel) = Message(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcelableCreator<Request>().createFromParcel(parcel))

            override fun newArray(size: Int): Array<out Message?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(createdTime)
            writeString(id)
            // Read status is stored as an int, 1 for true and 0 for false. Any nonzero value reads
            // back as true.
            writeInt(if (isRead) 1 else 0)
            request.writeToParcel(parcel, flags)
        }
    }
}
