/*
 * Moves a nullable list of chain offers through an Android Parcel. writeToParcel writes a presence
 * flag, then the count, then each offer as a Serializable. createFromParcel reads those fields
 * back in the same order, so the writer and the Creator must change together.
 */
package com.miroro.sparkdriver.data.model.chaining.availableoffer

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ChainOfferResponse(val offers: List<ChainOffer>?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChainOfferResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ChainOfferResponse> {
        override fun createFromParcel(source: Parcel): ChainOfferResponse {
            // A leading 0 marks a null list, otherwise the size follows
            val offers = if (source.readInt() == 0) null else {
                // Any nonzero flag counts as present. The count then sets how many offers are
                // read: a flag of 1 and a count of 3 gives a three-element list, and a count of 0
                // gives an empty list rather than null.
                val offersSize = source.readInt()
                mutableListOf<ChainOffer>().apply {
                    repeat(offersSize) {
                        add(source.readSerializable() as ChainOffer)
                    }
                }
            }
            return ChainOfferResponse(offers)
        }

        override fun newArray(size: Int): Array<ChainOfferResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (offers == null) {
            parcel.writeInt(0)
            return
        }

        parcel.writeInt(1)
        parcel.writeInt(offers.size)
        for (offer in offers) {
            parcel.writeSerializable(offer as Serializable)
        }
    }
}
