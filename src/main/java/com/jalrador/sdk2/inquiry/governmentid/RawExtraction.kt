/*
 * Pairs an extraction's type with its string value. It serializes to JSON through a generated
 * Moshi adapter, and passes between Android components as a Parcelable.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A raw extracted string value together with its type. */
@JsonClass(generateAdapter = true)
class RawExtraction(
    val type: String,
    @Json(ignore = false, name = "value") val value_: String,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes type, then value; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with (out) {
        writeString(type)
        writeString(value_)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RawExtraction> = object : Parcelable.Creator<RawExtraction> {
            override fun createFromParcel(source: Parcel) = with (source) {
                // Both reads are asserted non-null, so a parcel without either string throws
                // NullPointerException.
                RawExtraction(readString()!!, readString()!!)
            }
            override fun newArray(size: Int) = arrayOfNulls<RawExtraction>(size)
        }
    }
}
