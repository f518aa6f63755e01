package com.miroro.sparkdriver.features.takepicture

import android.net.Uri
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.util.FileUtils
import io.reactivex.Single

open class TakePicturePresenter<T : ITakePictureView>(
    private val fileUtils: FileUtils,
    private val permissionManager: PermissionManager
) : LifecyclePresenter<T>() {

    /**
     * Held only in memory and set only after both the file and its Uri exist. While it is null,
     * onBitmapReceived does nothing.
     */
    private var currentPhotoUri: Uri? = null

    /*Permission methods*/
    fun checkCameraPermission(): Boolean {
        // This hook fires on every check, even when permission is already granted.
        logAskingForCameraPermission()
        return permissionManager.hasCameraPermission()
    }
    /*End Permission methods*/

    /*Bitmap methods*/
    fun onBitmapReceived() {
        currentPhotoUri?.let {
            handleTakenPhotoUri(it)
        }
    }

    /*End Bitmap methods*/

    /*Camera methods*/
    fun createPhotoTempFile() {
        // fromCallable defers file creation into the chain, so a thrown error goes to the error
        // callback instead of the caller. On error, the event is only logged and the camera is not
        // launched.
        Single.fromCallable { fileUtils.createImageFile() }
            .flatMap { file ->
                fileUtils.getUri(file)
                    .map { uri -> file to uri }
            }
            .applySchedulers()
            .subscribe({ (file, uri) ->
                currentPhotoUri = uri
                // With no attached view, the Uri is kept but the camera is not launched.
                view?.launchCamera(file)
            }, { t ->
                logger.printErrorLog("TakePicturePresenter", t)
            })
            .autoDispose()
    }
    /*End Camera methods*/

    /*Analytics methods*/
    open fun handleTakenPhotoUri(photoUri: Uri) {
        // Implement on child classes
    }

    open fun logUserEnabledCamera() {
        // Implement on child classes
    }

    open fun logUserDeniedEnablingCamera() {
        // Implement on child classes
    }

    open fun logAskingForCameraPermission() {
        // Implement on child classes
    }

    open fun logCameraResult(resultCode: Int, bitmapReceivedFromCamera: Boolean) {
        // Implement on child classes
    }
    /*End Analytics methods*/
}
