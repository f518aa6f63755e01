/*
 * Wraps an optional PinRect for a pin-click event so it can be parcelled or serialized by
 * PinClickedPayloadJsonAdapter. The parcel form is one presence int followed, when 1, by the
 * PinRect's own parcel data.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class PinClickedPayload(
    val pinRect: PinRect? = null
): Parcelable {
    /**
     * Uses the Parcelize-generated creator for PinRect, so this reads exactly what
     * PinRect.writeToParcel wrote below.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<PinRect>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pinRect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // PinRect is written inline, not through writeParcelable, so no class name precedes
            // it.
            pinRect.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinClickedPayload> {
            override fun createFromParcel(parcel: Parcel): PinClickedPayload {
                return PinClickedPayload(parcel)
            }

            override fun newArray(size: Int): Array<PinClickedPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
