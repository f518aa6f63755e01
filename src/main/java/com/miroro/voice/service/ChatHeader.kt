/*
 * Holds the text and icon color shown in a chat header, checks whether its icon data can be used,
 * and writes it to a Parcel field by field. The color string is parsed only when asked for.
 */
package com.miroro.voice.service

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatHeader(
    val iconLabel: String? = null,
    val iconBackgroundColor: String? = null,
    val displayName: String,
    val placeholder: String = ""
) : Parcelable {

    fun getIconBackgroundColorResId() = iconBackgroundColor?.let { Color.parseColor(it) }

    internal fun isValidIconData(sendCrashReport: (Exception) -> Unit): Boolean {
        // A missing color also gives false, since the parse step then returns null.
        return !iconLabel.isNullOrBlank() && validateIconBackgroundColor(sendCrashReport) != null
    }

    /**
     * Color.parseColor throws on a color string it cannot read. The error goes to the callback and
     * null is returned instead.
     */
    fun validateIconBackgroundColor(sendCrashReport: (Exception) -> Unit) = try {
        getIconBackgroundColorResId()
    } catch (e: Exception) {
        sendCrashReport(e)
        null
    }

    /**
     * The field order here must match the reads in createFromParcel, which asserts that the last
     * two are non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconLabel)
        parcel.writeString(iconBackgroundColor)
        parcel.writeString(displayName)
        parcel.writeString(placeholder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatHeader> {
        override fun createFromParcel(parcel: Parcel): ChatHeader {
            return ChatHeader(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChatHeader?> {
            return arrayOfNulls(size)
        }
    }
}
