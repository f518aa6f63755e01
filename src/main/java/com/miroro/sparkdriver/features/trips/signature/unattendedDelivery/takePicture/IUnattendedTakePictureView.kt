package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture

import android.net.Uri
import com.miroro.sparkdriver.features.takepicture.ITakePictureView

/**
 * The unattended-delivery camera screen hands the taken photo back to the delivery checklist.
 */
interface IUnattendedTakePictureView : ITakePictureView {
    fun navigateToDeliveryChecklist(photoUri: Uri?)
}
