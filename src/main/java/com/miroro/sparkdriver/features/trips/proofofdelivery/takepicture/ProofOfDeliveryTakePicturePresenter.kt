package com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture

import android.net.Uri
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.features.takepicture.TakePicturePresenter
import com.miroro.sparkdriver.util.FileUtils

/**
 * Hands the taken photo straight back to the screen, which returns it to its caller.
 */
class ProofOfDeliveryTakePicturePresenter<T : IProofOfDeliveryTakePictureView>(
    permissionManager: PermissionManager,
    fileUtils: FileUtils
) : TakePicturePresenter<T>(fileUtils, permissionManager) {

    override fun handleTakenPhotoUri(photoUri: Uri) {
        view?.setPhotoUriResult(photoUri)
    }
}
