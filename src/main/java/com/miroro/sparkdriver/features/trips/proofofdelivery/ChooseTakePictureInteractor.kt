/*
 * Turns a photo URI into a stored delivery-photo proof for one task of a trip.
 */
package com.miroro.sparkdriver.features.trips.proofofdelivery

import android.net.Uri
import com.miroro.sparkdriver.data.model.ProofOfDelivery
import com.miroro.sparkdriver.data.model.ProofType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter
import io.reactivex.Completable

class ChooseTakePictureInteractor
constructor(
    private val proofOfDeliveryRepository: ProofOfDeliveryRepository,
    private val bitmapToBase64Converter: BitmapToBase64Converter
) {

    // The image is loaded as a bitmap, encoded to Base64 and wrapped with DELIVERY_PHOTO, the task
    // id and the trip id. An error at any step ends the Completable with that error and skips the
    // insert.
    fun saveProofOfDelivery(trip: Trip, task: Task, photoUri: Uri): Completable =
        bitmapToBase64Converter.getBitmapFromUri(photoUri)
            .flatMap {
                return@flatMap bitmapToBase64Converter.toBase64(it)
            }
            .flatMapCompletable { photo ->
                proofOfDeliveryRepository.insertProofOfDelivery(
                    ProofOfDelivery(
                        ProofType.DELIVERY_PHOTO,
                        photo,
                        task.id,
                        trip.tripId
                    )
                )
            }
}
