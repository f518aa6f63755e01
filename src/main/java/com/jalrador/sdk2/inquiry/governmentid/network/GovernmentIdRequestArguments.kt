/*
 * Carries an upload's ID class key and captured sides through a Parcel, so it can be kept in a
 * Bundle.
 */
package com.jalrador.sdk2.inquiry.governmentid.network

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.governmentid.CaptureSetup

/** What an ID upload sends: the chosen ID class and the captured sides, in capture order. */
class GovernmentIdRequestArguments(
    val idClassKey: String,
    val captures: List<CaptureSetup>,
) : Parcelable {
    /**
     * 0: the written contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the key, then the list; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idClassKey)
        dest.writeParcelableList(captures, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GovernmentIdRequestArguments> =
            object : Parcelable.Creator<GovernmentIdRequestArguments> {
                // readString()!! throws if a null was written. The list is rebuilt into a fresh
                // ArrayList, using CaptureSetup's class loader to resolve each element's class.
                override fun createFromParcel(parcel: Parcel) = GovernmentIdRequestArguments(
                    parcel.readString()!!,
                    parcel.readParcelableList(ArrayList<CaptureSetup>(), CaptureSetup::class.java.classLoader),
                )

                override fun newArray(size: Int): Array<GovernmentIdRequestArguments?> = arrayOfNulls(size)
            }
    }
}
