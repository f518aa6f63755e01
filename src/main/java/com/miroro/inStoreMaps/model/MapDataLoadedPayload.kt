/*
 * Payload of a map-loaded message listing floors as strings and optional app version info. It
 * parcels the list first, then a 0/1 flag followed by the version info only when present.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MapDataLoadedPayload(
    public val floors: List<String>,
    public val appVersionInfo: AppVersionInfo?
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * writeStringList keeps element order, which createFromParcel relies on to rebuild the same
   * list.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeStringList(floors)
    if (appVersionInfo == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      appVersionInfo.writeToParcel(dest, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MapDataLoadedPayload> = object :
        Parcelable.Creator<MapDataLoadedPayload> {
      // The !! holds because floors is non-null and always written, so a count is present; the
      // version info is read only when its flag is not 0.
      override fun createFromParcel(source: Parcel): MapDataLoadedPayload = MapDataLoadedPayload(
      source.createStringArrayList()!!,
      if (source.readInt() == 0) null else AppVersionInfo.CREATOR.createFromParcel(source)
      )

      override fun newArray(size: Int): Array<MapDataLoadedPayload?> = arrayOfNulls(size)
    }
  }
}
