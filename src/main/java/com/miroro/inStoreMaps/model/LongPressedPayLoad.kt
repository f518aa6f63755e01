/*
 * Holds the screen-space and SVG-space coordinates of a long press, either of which may be absent,
 * and can be parcelled and read back. JSON is handled by its generated adapter.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LongPressedPayLoad(
    public val screenSpace: CoordinatePair?,
    public val svgSpace: CoordinatePair?
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Each field is written as a presence int, 0 for null and 1 otherwise, followed by the pair's
   * own data only when present.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (screenSpace == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      screenSpace.writeToParcel(dest, flags)
    }
    if (svgSpace == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      svgSpace.writeToParcel(dest, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<LongPressedPayLoad> = object :
        Parcelable.Creator<LongPressedPayLoad> {
      // Arguments evaluate left to right, so screenSpace's flag and data are read before
      // svgSpace's, matching the write order above.
      override fun createFromParcel(source: Parcel): LongPressedPayLoad =
          LongPressedPayLoad(
          if (source.readInt() == 0) null else CoordinatePair.CREATOR.createFromParcel(source),
          if (source.readInt() == 0) null else CoordinatePair.CREATOR.createFromParcel(source)
      )

      override fun newArray(size: Int): Array<LongPressedPayLoad?> = arrayOfNulls(size)
    }
  }
}
