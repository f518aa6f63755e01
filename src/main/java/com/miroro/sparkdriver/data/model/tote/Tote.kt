/*
 * Holds one tote of a trip so it can be passed between Android components, either as a Parcelable
 * or through Java serialization. The primary constructor carries every field that goes into the
 * parcel. The secondary constructor delegates to it and then also sets tripId and taskId. Because
 * those two are plain body properties, after createFromParcel or copy() they hold their initial
 * values again.
 */
package com.miroro.sparkdriver.data.model.tote

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Tote(
  val toteId: String,
  var status: ToteStatus = ToteStatus.NOT_SET,
  val containerBarcode: String,
  val isGroupedForScan: Boolean = false,
  val barcodeImageUrl: String? = null,
  val alternateBarcode: String? = null,
  var displayName: String = "",
  var orderPackageIdentifier: String = "",
  var scanSource: ScanSourceType? = ScanSourceType.NONE
) : Serializable, Parcelable {

  // Not part of equals/hashCode and not written to the parcel
  var tripId = "tripId"
  var taskId = "taskId"

  constructor(
    toteId: String,
    status: ToteStatus,
    containerBarcode: String,
    isGroupedForScan: Boolean = false,
    barcodeImageUrl: String? = null,
    alternateBarcode: String? = null,
    tripId: String,
    taskId: String,
    displayName: String = "",
    orderPackageIdentifier: String = "",
    scanSource: ScanSourceType? = ScanSourceType.NONE
  ) : this(
    toteId,
    status,
    containerBarcode,
    isGroupedForScan,
    barcodeImageUrl,
    alternateBarcode,
    displayName,
    orderPackageIdentifier,
    scanSource
  ) {
    this.tripId = tripId
    this.taskId = taskId
  }

  /**
   * Field order here must match the reads in createFromParcel exactly, because a Parcel carries no
   * field names.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(toteId)
    // The status is stored by its enum name and rebuilt with valueOf, which throws for any name
    // ToteStatus lacks.
    writeString(status.name)
    writeString(containerBarcode)
    writeInt(if (isGroupedForScan) 1 else 0)
    writeString(barcodeImageUrl)
    writeString(alternateBarcode)
    writeString(displayName)
    writeString(orderPackageIdentifier)

    // A 0/1 flag comes before the optional name so the reader knows whether a string follows; a
    // null scanSource writes only the 0.
    if (scanSource == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeString(scanSource?.name)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Tote> {
    override fun createFromParcel(parcel: Parcel): Tote {
      return Tote(
        parcel.readString()!!,
        ToteStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ScanSourceType.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<Tote?> {
      return arrayOfNulls(size)
    }
  }

}
