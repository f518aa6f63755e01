/*
 * Round-trips chained-offer and chained-trip models through the two Android carriers. Gson first
 * parses server-shaped JSON into the model. The model is then written to and read back from a
 * Parcel, or passed through Java object streams, and must equal the original. The offer JSON and
 * the trip JSON come from the companion objects of other tests.
 */
package com.miroro.sparkdriver.data.model.chaining

import android.os.Parcel
import com.google.gson.Gson
import com.miroro.sparkdriver.chaining.ChainedTripHost.Companion.tripJson
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferResponse
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.OFFER
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chained offers and trips as the server sends them go into a parcel or through Java
 * serialization, as a bundle or an intent carries them, and come back whole.
 */
@RunWith(RobolectricTestRunner::class)
class ChainModelsSerializationTest {

    @Test
    fun theChainedOffersResponseGoesIntoAParcelAndComesBack() {
        // The OFFER text is spliced in as the trip of the single offer.
        val response = Gson().fromJson("""{"offers":[{"expiry":4102444800000,"trip":$OFFER}]}""", ChainOfferResponse::class.java)
        val parcel = Parcel.obtain()
        response.writeToParcel(parcel, 0)
        // Reading starts where writing left off unless the position is reset to 0 first.
        parcel.setDataPosition(0)
        assertEquals(response, ChainOfferResponse.CREATOR.createFromParcel(parcel))
        // Returns the parcel to the pool once the check is done.
        parcel.recycle()
    }

    @Test
    fun aTripWithItsStopsIsWrittenWithJavaSerializationAndReadBack() {
        val trip = Gson().fromJson(tripJson(), ChainTripDetailLite::class.java)
        // use closes the ObjectOutputStream, which flushes it before toByteArray; also yields the
        // byte stream itself.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(trip) } }.toByteArray()
        // Reading back needs every nested type to be Serializable, otherwise writeObject above
        // throws.
        assertEquals(trip, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }
}
