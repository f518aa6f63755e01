package com.jalrador.sdk2.inquiry.shared.image

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** Turns captured image files into the parts an upload sends. */
class ImageHelper {
    /** The file at [path] as a form part named [name], typed [mimeType]. */
    fun imagePart(name: String, path: String, mimeType: String): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody(mimeType.toMediaTypeOrNull()))
    }
}
