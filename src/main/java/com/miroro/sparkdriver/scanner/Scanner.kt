/*
 * Runs each CameraX analysis frame through the scanner that a subclass supplies and passes a
 * non-null result or any failure to the constructor callbacks. Each frame is converted to an
 * InputImage by ImageProxyUtil, then kept in a field until the scan task completes and the frame
 * is closed.
 */
package com.miroro.sparkdriver.scanner

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.miroro.sparkdriver.documentReader.utils.ImageProxyUtil

abstract class Scanner<T, S : TaskScanner<T>> constructor(
    private val onSuccess: (T) -> Unit,
    private val onError: (Exception) -> Unit,
    private val imageProxyUtil: ImageProxyUtil = ImageProxyUtil()
) : ImageAnalysis.Analyzer {

    /**
     * Holds the latest frame. The completion listener closes whatever frame is stored at that
     * moment.
     */
    private var imageProxy: ImageProxy? = null

    private fun analyzeImage(inputImage: InputImage) {
        scanner.process(inputImage)
            .addOnSuccessListener {
                // A null result calls neither callback.
                it?.let { result -> onSuccess(result) }
            }
            .addOnFailureListener {
                onError(it)
            }.addOnCompleteListener {
                releaseImageProxy()
            }
    }

    // Closing the frame lets the analyzer receive the next one.
    private fun releaseImageProxy() = imageProxy?.close()

    override fun getDefaultTargetResolution(): Size? = null

    override fun getTargetCoordinateSystem(): Int = 0

    override fun updateTransform(matrix: Matrix?) {

    }

    @SuppressLint("UnsafeOptInUsageError", "UnsafeExperimentalUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        this.imageProxy = imageProxy
        imageProxyUtil.imageFromMediaImage(imageProxy)?.let { inputImage ->
            analyzeImage(inputImage)
        } ?: run {
            releaseImageProxy()
        }
    }

    abstract val scanner: S
}
