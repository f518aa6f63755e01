/*
 * Turns a picked image Uri into a Bitmap through ImageUtils, and saves the final image bytes under
 * "images" through Converse's file storage service.
 */
package com.miroro.voice.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.miroro.voice.Converse
import com.miroro.voice.utils.ImageUtils

class ImageFilterViewModel(application: Application) : AndroidViewModel(application) {

    fun getImageBitmap(selectedImageUri: Uri): Bitmap? {
        return ImageUtils.uriToBitmap(selectedImageUri, getApplication())
    }

    suspend fun storeFinalImage(fileName: String, byteArray: ByteArray) {
        // With a null config or a null storage service, the safe calls skip storing without any
        // error.
        val fileStorageService = Converse.config?.getFileStorageService(getApplication())
        fileStorageService?.store(byteArray, fileName, "images")
    }
}
