/*
 * Message describing loaded map data, with a type that defaults to "MAP_LOADED" and an optional
 * version, date and payload. It parcels its fields in declaration order, and the CREATOR reads
 * them back in that same order.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MapDataLoadedMessage(
    public val type: String = "MAP_LOADED",
    public val version: String?,
    public val date: String?,
    public val payload: MapDataLoadedPayload?
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Strings are written directly, since Parcel strings carry their own null; only payload needs
   * the 0/1 presence flag.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(type)
    dest.writeString(version)
    dest.writeString(date)
    if (payload == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      payload.writeToParcel(dest, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MapDataLoadedMessage> = object :
        Parcelable.Creator<MapDataLoadedMessage> {
      // The !! relies on type being non-null when written, so a parcel from writeToParcel always
      // yields a string here.
      override fun createFromParcel(source: Parcel): MapDataLoadedMessage = MapDataLoadedMessage(
      source.readString()!!,
      source.readString(),
      source.readString(),
      if (source.readInt() == 0) null else MapDataLoadedPayload.CREATOR.createFromParcel(source)
      )

      override fun newArray(size: Int): Array<MapDataLoadedMessage?> = arrayOfNulls(size)
    }
  }
}
