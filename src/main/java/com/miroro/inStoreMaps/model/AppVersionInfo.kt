/*
 * Holds a nullable list of nullable version numbers and a nullable default; Moshi reads and writes
 * it as JSON, and it can be passed as a Parcelable. writeToParcel and createFromParcel must stay
 * in the same order: every nullable value is preceded by an int flag, 0 for null and 1 for
 * present.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionInfo(
	val versions: List<Double?>?,
	val default: Double?,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (versions == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size comes before the items so the reader can presize and loop; for example,
			// versions [2.0, null] writes 1, 2, 1, 2.0, 0.
			parcel.writeInt(versions.size)
			for (item in versions) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					parcel.writeDouble(item)
				}
			}
		}
		if (default == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(default)
		}
	}

	companion object CREATOR : Parcelable.Creator<AppVersionInfo> {
		override fun createFromParcel(parcel: Parcel): AppVersionInfo {
			val versions = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				ArrayList<Double?>(size).apply {
					repeat(size) {
						val item: Double? = if (parcel.readInt() == 0) {
							null
						} else {
							parcel.readDouble()
						}
						add(item)
					}
				}
			}
			// Reading default here only lines up because the list block above consumed exactly its
			// flag, size and per-item entries.
			val default = if (parcel.readInt() == 0) {
				null
			} else {
				parcel.readDouble()
			}
			return AppVersionInfo(versions, default)
		}

		override fun newArray(size: Int): Array<AppVersionInfo?> {
			return arrayOfNulls(size)
		}

	}
}
