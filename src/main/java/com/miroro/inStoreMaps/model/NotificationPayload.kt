/*
 * Holds a notification's level, message, cause and free-form data map, with a generated Moshi
 * adapter and Android Parcelable support. writeToParcel and Creator.createFromParcel must follow
 * one sequence: a 0/1 flag, then the level name if the flag is 1; message; cause; and a 0/1 flag
 * followed by the entry count and alternating keys and values. Any change to the order or the
 * flags in one method must be made in the other, or later fields are read from the wrong
 * positions.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.collections.LinkedHashMap

/**
 * The payload for notification messages
 *
 * @property level The log level
 * @property message The log message
 * @property cause The cause
 * @property data The data
 */
@JsonClass(generateAdapter = true)
data class NotificationPayload (
    val level: LogLevel?,
    val message: String?,
    val cause: String?,
    val data: Map<String,Any>?
): Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the creator
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPayload> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationPayload> {

        override fun createFromParcel(parcel: Parcel): NotificationPayload {
            // Flag 0 means null. Otherwise the stored constant name goes through valueOf, which
            // throws if it matches no LogLevel constant.
            val level = if(parcel.readInt() == 0) {null} else {LogLevel.valueOf(parcel.readString()!!)}
            val message = parcel.readString()
            val cause = parcel.readString()
            var data: Map<String, Any>? = null
            // A nonzero flag is followed by the entry count and the key/value pairs that
            // writeToParcel wrote.
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Keys and values are stored as read, including nulls
                val map = LinkedHashMap<String?, Any?>(size)
                repeat(size) {
                    // The class loader is needed to resolve nested objects that writeValue stored
                    // with a type tag.
                    map[parcel.readString()] = parcel.readValue(NotificationPayload::class.java.classLoader)
                }
                @Suppress("UNCHECKED_CAST")
                data = map as Map<String, Any>
            }
            return NotificationPayload(level, message, cause, data)
        }

        override fun newArray(size: Int): Array<NotificationPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if(null == level){
                writeInt(0)
            } else {
                writeInt(1)
                // The level is stored by constant name, so renaming a LogLevel constant breaks
                // reading of data parcelled under the old name.
                writeString(level.name)
            }
            writeString(message)
            writeString(cause)
            if(null == data){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(data.size)
                data.forEach { entry ->
                    writeString(entry.key)
                    // writeValue tags each value with its type and throws for types Parcel cannot
                    // write.
                    writeValue(entry.value)
                }
            }
        }
    }

}
