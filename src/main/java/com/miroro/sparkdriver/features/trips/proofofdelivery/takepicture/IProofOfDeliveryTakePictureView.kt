package com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture

import android.net.Uri
import com.miroro.sparkdriver.features.takepicture.ITakePictureView

/**
 * The proof-of-delivery camera screen returns the taken photo to its caller.
 */
interface IProofOfDeliveryTakePictureView : ITakePictureView {
    fun setPhotoUriResult(photoUri: Uri?)
}
