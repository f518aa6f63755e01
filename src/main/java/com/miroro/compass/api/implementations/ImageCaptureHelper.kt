/*
 * Loads the image capture class by name at runtime and builds it through reflection as a
 * CompassApiProvider.
 */
package com.miroro.compass.api.implementations

import com.miroro.compass.api.interfaces.CompassApiProvider
import kotlin.reflect.full.createInstance

object  ImageCaptureHelper {
    private const val CLASS_PROVIDER = "com.miroro.imageCapture.api.ImageCaptureImpl"
    fun getImageCaptureApi() = Class.forName(CLASS_PROVIDER).kotlin.createInstance() as CompassApiProvider
}
