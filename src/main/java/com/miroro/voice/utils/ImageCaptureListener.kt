package com.miroro.voice.utils

/**
 * Told when the camera has saved a picture, under the given file name.
 */
internal interface ImageCaptureListener {
    fun onImageSaved(fileName: String)
}
