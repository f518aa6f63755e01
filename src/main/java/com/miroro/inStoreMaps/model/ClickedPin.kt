/*
 * Carries a typed event with a required payload and optional data, serialised by Moshi or written
 * to a Parcel. The parcel holds the type string, then the payload's own parcel form, then a 0/1
 * flag, followed by data only when the flag is 1.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClickedPin(
	val type: String = "PIN_CLICKED",
	val payload: PinClickedPayload,
	val data: PinClickedData?,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		payload.writeToParcel(parcel, flags)
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<ClickedPin> {
		override fun createFromParcel(parcel: Parcel): ClickedPin {
			return ClickedPin(
					type = parcel.readString()!!,
					payload = PinClickedPayload.CREATOR.createFromParcel(parcel),
					data = if (parcel.readInt() == 0) {
						null
					} else {
						PinClickedData.CREATOR.createFromParcel(parcel)
					}
			)
		}

		override fun newArray(size: Int): Array<ClickedPin?> {
			return arrayOfNulls(size)
		}

	}
}
