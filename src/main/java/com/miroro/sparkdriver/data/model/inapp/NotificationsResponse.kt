package com.miroro.sparkdriver.data.model.inapp

import android.os.Parcel
import android.os.Parcelable

/**
 * Notification response model class
 *
 * @param pagination represents pagination properties
 * @param messages represents list of actual notification messages
 * */
data class NotificationsResponse(val pagination: Pagination, val messages: List<Message>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsResponse> = object : Parcelable.Creator<NotificationsResponse> {
            // Pagination comes first, as in writeToParcel. Reading out of order would misalign
            // every later field.
            override fun createFromParcel(parcel: Parcel): NotificationsResponse {
                val pagination = Pagination.CREATOR.createFromParcel(parcel)
                // Messages are stored as a count followed by each message
                val size = parcel.readInt()
                // Capacity is preset to size. A negative count would throw here.
                val messages = ArrayList<Message>(size)
                repeat(size) {
                    messages.add(Message.CREATOR.createFromParcel(parcel))
                }
                return NotificationsResponse(pagination, messages)
            }

            override fun newArray(size: Int): Array<out NotificationsResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pagination.writeToParcel(parcel, flags)
        // The count precedes the messages so the reader knows how many to read. An empty list
        // writes just 0.
        parcel.writeInt(messages.size)
        messages.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
