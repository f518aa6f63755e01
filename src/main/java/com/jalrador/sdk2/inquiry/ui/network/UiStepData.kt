/*
 * Holds one step's name and its component parameters as a data collection step that can also cross
 * Android parcels. writeToParcel writes the name, the entry count, then each key followed by its
 * parcelable value, and CREATOR reads them back in that same order, so the two sides must change
 * together. equals and hashCode both use the name and the map contents.
 */
package com.jalrador.sdk2.inquiry.ui.network

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollectionStep

class UiStepData(
  val stepName: String,
  val componentParams: Map<String, ComponentParam>
) : DataCollectionStep, Parcelable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UiStepData) return false
    if (stepName != other.stepName) return false
    return componentParams == other.componentParams
  }

  override fun hashCode(): Int {
    var result = stepName.hashCode()
    // Mixes the same two fields that equals compares, so equal instances always get equal hash
    // codes.
    result = 31 * result + componentParams.hashCode()
    return result
  }

  override fun toString(): String {
    return "UiStepData(stepName=$stepName, componentParams=$componentParams)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(stepName)
    // The count goes first so createFromParcel knows how many pairs to read; with zero entries the
    // range 1..0 is empty and an empty map is rebuilt.
    parcel.writeInt(componentParams.count())
    componentParams.forEach { param ->
      parcel.writeString(param.key)
      parcel.writeParcelable(param.value, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<UiStepData> {
      override fun createFromParcel(parcel: Parcel): UiStepData {
        return UiStepData(
          stepName = parcel.readString()!!,
          componentParams = parcel.readInt().let { count ->
            (1..count).associate { parcel.readString()!! to parcel.readParcelable<ComponentParam>(UiStepData::class.java.classLoader)!! }
          }
        )
      }

      override fun newArray(size: Int): Array<UiStepData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
