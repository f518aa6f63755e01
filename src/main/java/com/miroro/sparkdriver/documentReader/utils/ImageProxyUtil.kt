/*
 * Wraps a CameraX frame's media image as an ML Kit InputImage with the frame's rotation; a null
 * proxy or image gives null.
 */
package com.miroro.sparkdriver.documentReader.utils

import android.annotation.SuppressLint

import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.common.InputImage

class ImageProxyUtil {
   @SuppressLint("UnsafeExperimentalUsageError")
   fun imageFromMediaImage(imageProxy: ImageProxy?): InputImage? =
       imageProxy?.image?.run { InputImage.fromMediaImage(this, imageProxy.imageInfo.rotationDegrees) }
}
