/*
 * Runs a CameraX preview and still capture bound to a lifecycle owner, then saves each captured
 * JPEG and tells a listener its file name. startCamera fetches the camera provider asynchronously,
 * builds preview and capture use cases from the current lens and flash settings, and binds them
 * through setCameraConfig. takePicture hands frames to the capture callback, which stops the
 * camera, turns the frame into bytes and stores them on an IO coroutine. An orientation listener,
 * enabled on start and disabled on stop, keeps the capture rotation in step with how the device is
 * held.
 */
package com.miroro.voice.utils

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.miroro.voice.Converse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.Executor

internal class CameraManager(
    private val context: Context, private val lifecycleOwner: LifecycleOwner, private val previewView: PreviewView
) {

    init {
        createNewExecutor()
    }

    private var camera: Camera? = null

    private fun createNewExecutor() {
        cameraExecutor = ContextCompat.getMainExecutor(context)
    }

    /**
     * Set by the init block; as a lateinit with no initializer, this later declaration does not
     * overwrite that value.
     */
    private lateinit var cameraExecutor: Executor
    private var preview: Preview? = null
    var imageCapture: ImageCapture? = null

    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Survives restarts: startCamera reads it whenever it builds a new ImageCapture, so the flash
     * choice carries over lens switches.
     */
    private var flashModeOn = false
    /**
     * Holds a CameraSelector lens-facing constant; a change takes effect only at the next
     * startCamera.
     */
    var cameraSelectorOption = CameraSelector.LENS_FACING_BACK
    var imageCaptureListener: ImageCaptureListener? = null

    val orientationEventListener by lazy {
        object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return
                }
                // Maps the device angle in degrees to a display rotation, e.g. 90 falls in 45
                // until 135 and gives ROTATION_270, while 315 through 44 gives ROTATION_0.
                val rotation: Int = when (orientation) {
                    in 45 until 135 -> Surface.ROTATION_270
                    in 135 until 225 -> Surface.ROTATION_180
                    in 225 until 315 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                // Does nothing while imageCapture is null, as after stopCamera.
                imageCapture?.targetRotation = rotation
            }
        }
    }

    fun startCamera() {
        orientationEventListener.enable()

        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(context)

        // The listener runs on the main executor once the provider is ready, so startCamera
        // returns before any use case exists.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            cameraProvider = cameraProviderFuture.get()
            preview = Preview.Builder().build().apply {
                setSurfaceProvider(previewView.surfaceProvider)
            }
            val cameraSelector = CameraSelector.Builder().requireLensFacing(cameraSelectorOption).build()
            imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(if (!flashModeOn) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON)
                .build()
            setCameraConfig(cameraProvider, cameraSelector)
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Unbinds first, flips between back and front, then rebuilds everything through startCamera
     * and returns the new lens constant.
     */
    fun changeCameraSelector(): Int {
        cameraProvider?.unbindAll()
        cameraSelectorOption =
            if (cameraSelectorOption == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
        startCamera()
        return cameraSelectorOption
    }

    fun setZoomLevel(zoomLevel: Float) {
        // Ignored until a bind has set camera; the ratio goes to CameraX unchecked.
        camera?.cameraControl?.setZoomRatio(zoomLevel)
    }

    fun setCameraConfig(cameraProvider: ProcessCameraProvider?, cameraSelector: CameraSelector) {
        try {
            // Unbinding first leaves only the preview and capture use cases passed here bound.
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture)
        } catch (e: Exception) {
            // A failed bind leaves camera as it was and is only reported, on a new IO coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                Converse.crashReportUseCase.sendCrashReport(context, e)
            }
        }
    }

    fun takePicture() {
        // Callbacks arrive on the main-thread executor; nothing happens while imageCapture is
        // null.
        imageCapture?.takePicture(cameraExecutor, imageCaptureCallback)
    }

    val imageCaptureCallback: ImageCapture.OnImageCapturedCallback by lazy {
        object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // This unbinds the use cases and nulls imageCapture, so later takePicture calls do
                // nothing until startCamera runs again.
                stopCamera()
                super.onCaptureSuccess(image)
                val tmp = "img_${UUID.randomUUID()}.jpg"
                // Converted on the callback thread before the coroutine starts; the ImageProxy is
                // closed at the end of this callback.
                val imageByteArray = ImageUtils.jpegImageProxyToByteArray(image)
                CoroutineScope(Dispatchers.IO).launch {
                    saveAndNotifyImageCapture(tmp, imageByteArray)
                }
                image.close()
            }
        }
    }

    suspend fun saveAndNotifyImageCapture(
        fileName: String, imageByteArray: ByteArray, dispatcher: CoroutineDispatcher = Main
    ) {
        // With no config or no storage service nothing is stored, yet the listener still gets the
        // file name.
        Converse.config?.getFileStorageService(context)?.apply {
            store(imageByteArray, fileName, "images")
        }
        // The listener runs on Main unless a caller passes another dispatcher.
        withContext(dispatcher) {
            imageCaptureListener?.onImageSaved(fileName)
        }
    }

    fun stopCamera() {
        orientationEventListener.disable()
        cameraProvider?.unbindAll()
        imageCapture = null
        camera = null
    }

    fun toggleFlashMode() {
        flashModeOn = !flashModeOn
        // Applies to the current capture use case at once; without one, the flag is used at the
        // next start.
        imageCapture?.flashMode = if (flashModeOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
    }

    fun isFlashModeOn(): Boolean {
        return flashModeOn
    }

    fun setCameraSelector(cameraId: Int) {
        // Takes effect only at the next startCamera.
        cameraSelectorOption = cameraId
    }
}
