/*
 * Sends a list of order line ids through an Android Parcel, writing and reading it as a string
 * list by way of CREATOR.
 */
package com.miroro.swift.sortation.model

import android.os.Parcel
import android.os.Parcelable

data class RemoveContainerRequest(
    var orderLineIds: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The string list is the only value written, so createFromParcel reads exactly one list
        // back.
        parcel.writeStringList(orderLineIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveContainerRequest> = object : Parcelable.Creator<RemoveContainerRequest> {

            override fun createFromParcel(source: Parcel): RemoveContainerRequest {
                return RemoveContainerRequest(source.createStringArrayList())
            }

            override fun newArray(size: Int): Array<RemoveContainerRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
