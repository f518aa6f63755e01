package com.jalrador.sdk2.camera.camera2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.Image
import android.media.ImageReader
import android.os.ConditionVariable
import android.os.Handler
import android.os.HandlerThread
import android.view.SurfaceHolder
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.ImageUtils
import com.jalrador.sdk2.camera.NoSuitableCameraError
import com.jalrador.sdk2.camera.stats.CameraStatsSource
import com.jalrador.sdk2.camera.video.VideoMode
import com.jalrador.sdk2.inquiry.shared.hasMicrophone
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One Camera2 camera shown in [previewView]: opened once the preview's surface exists, it hands
 * each frame to [eventHandler], takes photos from its frames and records video for upload. Its
 * [state] tells the controller when it is ready, has failed or is destroyed.
 */
class Camera2Manager(
    val context: Context,
    val cameraChoice: CameraChoice,
    val previewView: Camera2PreviewView,
    val eventHandler: ImageSink,
    val videoState: VideoMode,
    val loadingState: LoadingIndicator,
    val previewStabilization: Boolean,
    val statsCollector: CameraStatsSource,
) {
    sealed class State {
        object Initializing : State()
        object Ready : State()
        object Destroyed : State()
        class Failed(val error: Error) : State()
    }

    sealed class Error(cause: Throwable? = null) : Exception(cause) {
        class InitializationError(cause: Throwable) : Error(cause)
        class MissingPermissionsCameraError : Error()
    }

    val mutableState = MutableStateFlow<State>(State.Initializing)
    val state: StateFlow<State> = mutableState

    val properties: CameraProperties get() = cameraChoice.sessionConfig

    /** Sound is recorded with the video for upload where the device has a microphone. */
    val recordAudio: Boolean get() = videoState == VideoMode.Upload && context.hasMicrophone()

    /** A paused camera hands no frames on. */
    var paused = false
    var prepared = false
    var started = false
    var surfaceReady = false
    var isRecording = false
    var zoomRatio = 1f
    var surfaceCallback: SurfaceHolder.Callback? = null

    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /** Closed while a photo is being taken, so that teardown waits for it. */
    val closedCondition = ConditionVariable(true)
    val cameraManager: CameraManager = context.getSystemService(CameraManager::class.java)
    val cameraCharacteristics: CameraCharacteristics by lazy { cameraManager.getCameraCharacteristics(cameraChoice.id) }
    val sensorOrientation: Int by lazy { cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0 }
    val backgroundHandler = Handler(HandlerThread("Camera2Manager").apply { start() }.looper)
    val videoRecorder: VideoRecorder by lazy {
        VideoRecorder(context, cameraChoice, cameraChoice.targetFpsRange.upper, sensorOrientation, recordAudio)
    }

    internal var session: CameraCaptureSessionWrapper? = null
    var cameraDevice: CameraDevice? = null
    var imageReader: ImageReader = createImageReader()

    private val pendingPhoto = AtomicReference<CompletableDeferred<File?>?>()

    fun createImageReader(): ImageReader =
        ImageReader.newInstance(cameraChoice.size.width, cameraChoice.size.height, ImageFormat.YUV_420_888, 2).apply {
            setOnImageAvailableListener(ImageAvailableHandler(this@Camera2Manager), backgroundHandler)
        }

    /** Hands a frame on, saving it first when a photo waits for it; false when paused (the caller closes it). */
    fun offer(image: Image, rotation: Int): Boolean {
        if (paused) return false
        pendingPhoto.getAndSet(null)?.complete(savePhoto(image, rotation))
        eventHandler.analyzeImage(image, rotation)
        return true
    }

    private fun savePhoto(image: Image, rotation: Int): File? {
        val bitmap = ImageUtils.toRotatedBitmap(image, rotation) ?: return null
        val file = File.createTempFile("pi2_capture", ".jpg", context.cacheDir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** The camera's next frame, saved as a JPEG file. */
    suspend fun takePicture(): Result<File> {
        if (mutableState.value != State.Ready) return Result.failure(NoSuitableCameraError())
        val photo = CompletableDeferred<File?>()
        closedCondition.close()
        pendingPhoto.set(photo)
        return try {
            withTimeoutOrNull(PHOTO_TIMEOUT_MS) { photo.await() }?.let { Result.success(it) }
                ?: Result.failure(IllegalStateException("No frame to take a photo from"))
        } finally {
            pendingPhoto.compareAndSet(photo, null)
            closedCondition.open()
        }
    }

    /** Starts recording for upload; false when the camera records no video or already records. */
    suspend fun startVideo(): Boolean {
        if (videoState != VideoMode.Upload || isRecording) return false
        return try {
            videoRecorder.startRecording()
            isRecording = true
            true
        } catch (e: IllegalStateException) {
            false
        }
    }

    /** Ends the recording; its file, or a failure when nothing was recorded. */
    suspend fun stopVideo(): Result<File> {
        if (!isRecording) return Result.failure(IllegalStateException("Not recording"))
        isRecording = false
        return videoRecorder.stopRecording()?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("The recording failed"))
    }

    /** Opens the camera and its session; the state becomes Ready, or Failed when that fails. */
    suspend fun initializeCameraAndSetState() {
        mutableState.value = State.Initializing
        try {
            InitializeCameraCoroutine(this)()
            started = true
            mutableState.value = State.Ready
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mutableState.value = State.Failed(Error.InitializationError(e))
        }
    }

    fun destroy() = DestroyAction(this).run()

    private companion object {
        const val PHOTO_TIMEOUT_MS = 5_000L
    }
}
