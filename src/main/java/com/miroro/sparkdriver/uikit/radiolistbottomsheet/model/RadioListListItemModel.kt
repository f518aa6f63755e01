/*
 * Holds one option of a radio list, with its label, an optional id and a selected flag, and lets
 * it be written to and read from a Parcel. The hand-written writer and Creator must handle the
 * fields in the same order.
 */
package com.miroro.sparkdriver.uikit.radiolistbottomsheet.model

import android.os.Parcel
import android.os.Parcelable

data class RadioListListItemModel(
    val option: String,
    val id: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(option)
        parcel.writeString(id)
        // The flag is stored as an int, 1 for true and 0 for false. Reading treats any non-zero
        // value as selected.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RadioListListItemModel> {
        /**
         * Reads option, id and flag in the order writeToParcel wrote them. The option is forced
         * non-null with !!, so a parcel holding a null option throws.
         */
        override fun createFromParcel(parcel: Parcel): RadioListListItemModel {
            return RadioListListItemModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RadioListListItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RadioListListItemModel> = Creator()
    }
}
