/*
 * Holds the result of a delivery task (status, time, proof items, drop-off location, rejected
 * items, ID scan result and trip, order and stop ids) and moves it between components as a Parcel
 * or through Java serialization. The Parcel carries no field names, so writeToParcel and the
 * Parcel constructor must keep the exact same field order, and CREATOR routes reading to that
 * constructor. Gson maps the JSON key proofOfDelivery onto proofOfDeliveryList.
 */
package com.miroro.sparkdriver.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.version.DropOffLocation
import java.io.Serializable

data class DeliveryStatus(
    val taskId: String,
    var status: String? = null,
    val deliveryTime: Long? = null,
    @SerializedName("proofOfDelivery") val proofOfDeliveryList: List<ProofOfDelivery>,
    val dropOffLocation: DropOffLocation?,
    val unattended: Boolean,
    val itemsRejected: List<ReturnItem> = emptyList(),
    val deliveryReason: String? = null,
    val username: String,
    val idScanStatus: IdScanStatus? = null,
    val tripId: String? = null,
    val orderId: String,
    val activityId: String? = null,
    val stopId: String? = null
) : Parcelable, Serializable {

    /**
     * Reads fields in the order writeToParcel writes them; the !! reads assert that taskId,
     * username and orderId come back non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        mutableListOf<ProofOfDelivery>().apply {
            // A count prefix tells how many Serializable items follow; an empty list writes 0 and
            // reads back empty.
            val size = parcel.readInt()
            repeat(size) { add(parcel.readSerializable() as ProofOfDelivery) }
        },
        parcel.readSerializable() as DropOffLocation?,
        parcel.readInt() != 0,
        mutableListOf<ReturnItem>().apply {
            // Uses the same count-then-items layout as the proof list.
            val size = parcel.readInt()
            repeat(size) { add(parcel.readSerializable() as ReturnItem) }
        },
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else IdScanStatus.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(status)
        if (deliveryTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deliveryTime)
        }
        parcel.writeInt(proofOfDeliveryList.size)
        proofOfDeliveryList.forEach { parcel.writeSerializable(it) }
        // Written even when null, and cast back to DropOffLocation? on read.
        parcel.writeSerializable(dropOffLocation)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (unattended) 1 else 0)
        parcel.writeInt(itemsRejected.size)
        itemsRejected.forEach { parcel.writeSerializable(it) }
        parcel.writeString(deliveryReason)
        parcel.writeString(username)
        // Uses the same presence flag as deliveryTime; IdScanStatus writes its fields inline and
        // is read back through IdScanStatus.CREATOR.
        if (idScanStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            idScanStatus.writeToParcel(parcel, flags)
        }
        parcel.writeString(tripId)
        parcel.writeString(orderId)
        parcel.writeString(activityId)
        parcel.writeString(stopId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryStatus> = object : Parcelable.Creator<DeliveryStatus> {
            override fun createFromParcel(parcel: Parcel): DeliveryStatus {
                return DeliveryStatus(parcel)
            }

            override fun newArray(size: Int): Array<DeliveryStatus?> {
                return arrayOfNulls(size)
            }

        }
    }

}
