package com.miroro.sparkdriver.start

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.media.Image
import android.os.Looper
import android.util.Range
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.Camera2Config
import androidx.camera.camera2.internal.Camera2CameraInfoImpl
import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.camera.core.CameraXConfig
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowPackageManager
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * Tests only: stands in for the device's cameras, a back and a front one (the camera is a device;
 * Robolectric has none). The device reports a camera, its camera service lists both (CameraX reads
 * what they are from there), and CameraX, as the app's screens bind it, runs on them: each stream
 * that analyses frames gets one frame as it starts, and each photo taken is one frame, as a JPEG; a
 * frame is one solid grey picture. What a test holds to the camera with [show] (a barcode, say)
 * goes to the running streams as one frame. The preview shows nothing, there is no flash, and zoom
 * and focus do nothing.
 */
object StandInCamera {
    /**
     * The only size offered for every stream format and for the active array. A reader still gets
     * frames at whatever size CameraX asked it for.
     */
    private const val WIDTH = 640
    private const val HEIGHT = 480

    /**
     * Holds only surfaces that a Reader made: a Reader adds itself when constructed and removes
     * itself in close. Any other surface, such as the preview's, is never found here, so it gets
     * no frame.
     */
    private val readers = mutableMapOf<Surface, Reader>()
    /**
     * Use cases a Camera has made active. Camera adds them in onUseCaseActive and removes them
     * when they go inactive or are detached.
     */
    private val streaming = mutableSetOf<UseCase>()

    /**
     * A new device with its cameras: the device has a camera (back and front), the camera service
     * lists them, and CameraX, which starts unconfigured in each new process, runs on them.
     */
    fun install() {
        // The object outlives a test, so readers and streams from the previous test must be
        // dropped before the new cameras are set up.
        readers.clear()
        streaming.clear()
        // Sets the general camera feature, "any camera" and the front camera feature to true, so
        // feature checks on this device find a camera.
        ShadowPackageManager().run {
            listOf(PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_ANY, PackageManager.FEATURE_CAMERA_FRONT)
                .forEach { setSystemFeature(it, true) }
        }
        // The back camera gets id "0" and the front one "1". Cameras.getCamera later builds its
        // camera info from these same ids.
        ShadowCameraManager().run {
            addCamera("0", characteristics(CameraMetadata.LENS_FACING_BACK))
            addCamera("1", characteristics(CameraMetadata.LENS_FACING_FRONT))
        }
        // The previous test's CameraX ends with its process (the first test's sandbox has none yet).
        if (Looper.getMainLooper() != null) ProcessCameraProvider.shutdown()
        // Camera2's default config is the base. Its camera factory provider is taken once, and
        // every factory CameraX builds from it is wrapped in Cameras. The `!!` throws if the
        // default config has no provider.
        val camera2 = Camera2Config.defaultConfig()
        val cameras = camera2.getCameraFactoryProvider(null)!!
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder.fromConfig(camera2)
            .setCameraFactoryProvider { context, threads, selector, timeout, config, calculator ->
                Cameras(cameras.newInstance(context, threads, selector, timeout, config, calculator))
            }
            .setUseCaseConfigFactoryProvider { Defaults(Camera2UseCaseConfigFactory(it)) }
            .build())
    }

    /** Whether a screen has the camera running. */
    val running get() = streaming.isNotEmpty()

    /** Holds [shot] to the camera: the streams running now get it as a frame. Whether any did. */
    fun show(shot: Bitmap): Boolean = streaming.toList().count { stream(it, shot) } > 0

    /**
     * Each camera reports a LIMITED, backward-compatible device with sensor orientation 90, 15–30
     * fps and no flash. Its stream map lists a single 640x480 size for each of three formats, so
     * CameraX has only that size to choose.
     */
    private fun characteristics(facing: Int): CameraCharacteristics =
        ShadowCameraCharacteristics.newCameraCharacteristics().also {
            val shadow = Shadow.extract<ShadowCameraCharacteristics>(it)
            shadow.set(CameraCharacteristics.LENS_FACING, facing)
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30)))
            shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, WIDTH, HEIGHT))
            shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false)
            val streams = StreamConfigurationMapBuilder.newBuilder()
            // The service's own names for preview, YUV and JPEG (BLOB) streams.
            for (format in listOf(ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21)) {
                streams.addOutputSize(format, Size(WIDTH, HEIGHT))
            }
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build())
        }

    /** [picture] (else solid grey) as an image of [format]. */
    private fun frame(format: Int, width: Int, height: Int, picture: Bitmap?): Image {
        // createScaledBitmap stretches to the exact reader size and does not keep the aspect
        // ratio: a 1280x720 shot becomes 640x480. The grey fallback is already the right size, so
        // scaling leaves its size unchanged.
        val shot = Bitmap.createScaledBitmap(
            picture ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) },
            width, height, true)
        // A JPEG frame has one plane holding the whole compressed file, quality 90, with both
        // strides set to 0.
        return if (format == ImageFormat.JPEG) {
            val jpeg = ByteArrayOutputStream().also { shot.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            Frame(format, width, height, listOf(Plane(ByteBuffer.wrap(jpeg), 0, 0)))
        } else {
            // Every other format is given a three-plane YUV 4:2:0 layout. Luma uses weights of
            // 299, 587 and 114 per thousand. For Color.GRAY (136 in each channel),
            // (136·299+136·587+136·114)/1000 = 136. toByte keeps the low 8 bits, so values above
            // 127 are stored as negative bytes.
            val pixels = IntArray(width * height).also { shot.getPixels(it, 0, width, 0, 0, width, height) }
            val luma = ByteArray(width * height) { i ->
                val p = pixels[i]
                ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000).toByte()
            }
            // U and V are each width·height/4 bytes set to 128, so the frame has no colour. At
            // 640x480 the luma plane is 307200 bytes and each chroma plane is 76800. The lambda
            // makes a new buffer for each plane, so the planes' buffer positions don't affect each
            // other.
            val chroma = { ByteBuffer.wrap(ByteArray(width * height / 4) { 128.toByte() }) }
            Frame(format, width, height, listOf(Plane(ByteBuffer.wrap(luma), width, 1),
                Plane(chroma(), width / 2, 1), Plane(chroma(), width / 2, 1)))
        }
    }

    /** Hands a frame to each surface that [useCase] streams to; whether there was one. */
    private fun stream(useCase: UseCase, picture: Bitmap? = null) =
        useCase.sessionConfig.repeatingCaptureConfig.surfaces.count { fill(it, picture) } > 0

    /**
     * A surface whose future isn't done yet is skipped, and a failed get counts as no surface.
     * post returns Unit, so the result is true whenever a Reader owns the surface, even if that
     * Reader drops the frame because it is full.
     */
    private fun fill(surface: DeferrableSurface, picture: Bitmap? = null): Boolean {
        val target = surface.surface.takeIf { it.isDone }?.let { runCatching { it.get() }.getOrNull() }
        return readers[target]?.post(picture) != null
    }

    private class Plane(private val buffer: ByteBuffer, private val rowStride: Int, private val pixelStride: Int) : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer(): ByteBuffer = buffer
    }

    /**
     * getTimestamp reads the clock on every call. close does nothing, since the planes are plain
     * heap buffers.
     */
    private class Frame(private val format: Int, private val width: Int, private val height: Int, private val planes: List<Plane>) : Image() {
        override fun getFormat() = format
        override fun getWidth() = width
        override fun getHeight() = height
        override fun getTimestamp() = System.nanoTime()
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = planes.toTypedArray()
        override fun close() = Unit
    }

    /** A frame as CameraX hands it on. */
    private class Shot(private val frame: Image) : ImageProxy {
        /**
         * The crop starts as the whole frame, and setting null puts it back to the whole frame.
         */
        private var crop = Rect(0, 0, frame.width, frame.height)
        /**
         * The timestamp is fixed once, when the frame is wrapped. Rotation is 0, the matrix is
         * identity and the flash state is 0.
         */
        private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), frame.timestamp, 0, Matrix(), 0)

        override fun close() = frame.close()
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, frame.width, frame.height) }
        override fun getFormat() = frame.format
        override fun getHeight() = frame.height
        override fun getWidth() = frame.width
        /**
         * Each call makes new plane wrappers, but they share the frame's buffers.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = frame.planes.map { plane ->
            object : ImageProxy.PlaneProxy {
                override fun getRowStride() = plane.rowStride
                override fun getPixelStride() = plane.pixelStride
                override fun getBuffer(): ByteBuffer = plane.buffer
            }
        }.toTypedArray()
        override fun getImageInfo(): ImageInfo = info
        override fun getImage() = frame
    }

    /** The image reader behind a stream: it holds the frames the camera puts on its surface. */
    private class Reader(private val width: Int, private val height: Int, private val format: Int, private val depth: Int) : ImageReaderProxy {
        /**
         * Each Reader gets its own surface backed by a new SurfaceTexture and registers it at
         * once. Registering here is the only way an entry gets into [readers].
         */
        private val target = Surface(SurfaceTexture(false)).also { readers[it] = this }
        private val frames = ArrayDeque<ImageProxy>()
        private var listener: ImageReaderProxy.OnImageAvailableListener? = null
        private var executor: Executor? = null

        /**
         * A Reader that already holds [depth] frames drops the new one. The listener is called
         * through its executor, outside the lock. With no listener set, the frame just waits to be
         * acquired.
         */
        fun post(picture: Bitmap?) {
            synchronized(frames) {
                if (frames.size >= depth) return
                frames.addLast(Shot(frame(format, width, height, picture)))
            }
            val listener = listener ?: return
            executor?.execute { listener.onImageAvailable(this) }
        }

        /**
         * Returns the newest frame and throws away the older ones. With none queued it returns
         * null.
         */
        override fun acquireLatestImage(): ImageProxy? = synchronized(frames) { frames.removeLastOrNull().also { frames.clear() } }
        /**
         * Returns the oldest queued frame, or null.
         */
        override fun acquireNextImage(): ImageProxy? = synchronized(frames) { frames.removeFirstOrNull() }
        /**
         * Unregistering the surface means later fills no longer find this Reader. Frames already
         * queued stay in it.
         */
        override fun close() { readers.remove(target) }
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getImageFormat() = format
        override fun getMaxImages() = depth
        override fun getSurface() = target
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener
            this.executor = executor
        }
        /**
         * Keeps the executor: only setOnImageAvailableListener replaces it.
         */
        override fun clearOnImageAvailableListener() {
            listener = null
        }
    }

    /** CameraX's defaults for the use cases, their frames read from this camera's readers. */
    private class Defaults(private val camera2: UseCaseConfigFactory) : UseCaseConfigFactory {
        /**
         * Every image reader CameraX asks for becomes a Reader with the size, format and depth it
         * requested. The last argument is ignored.
         */
        private val provider = ImageReaderProxyProvider { width, height, format, depth, _ -> Reader(width, height, format, depth) }

        override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config? {
            // Starts from Camera2's defaults for the use case, or from an empty bundle if it has
            // none.
            val config = MutableOptionsBundle.from(camera2.getConfig(captureType, captureMode) ?: OptionsBundle.emptyBundle())
            when (captureType) {
                // Only image capture and image analysis are given this provider. Other use cases
                // keep Camera2's defaults, so their surfaces never get frames.
                UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE -> config.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, provider)
                UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS -> config.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, provider)
                else -> Unit
            }
            // Returns an immutable copy of the edited bundle.
            return OptionsBundle.from(config)
        }
    }

    /** The device's cameras as CameraX finds them (through the camera service), each a stand-in camera. */
    private class Cameras(private val camera2: CameraFactory) : CameraFactory by camera2 {
        /**
         * One Camera is kept per id, so every call for that id returns the same instance and the
         * same state. The camera info is built from Camera2's camera manager, so it reads the
         * characteristics set up in [install].
         */
        private val cameras = mutableMapOf<String, Camera>()

        override fun getCamera(cameraId: String): CameraInternal = cameras.getOrPut(cameraId) {
            Camera(Camera2CameraInfoImpl(cameraId, camera2.cameraManager as CameraManagerCompat))
        }
    }

    private class Camera(private val info: CameraInfoInternal) : CameraInternal {
        /**
         * A new camera reports CLOSED. State changes are posted, not set directly.
         */
        private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
        private val control = Control()

        override fun open() = state.postValue(CameraInternal.State.OPEN)
        override fun close() = state.postValue(CameraInternal.State.CLOSED)
        /**
         * Release closes the camera and completes at once.
         */
        override fun release(): ListenableFuture<Void> = Futures.immediateFuture<Void>(null).also { close() }
        override fun getCameraState() = state
        /**
         * Attaching opens the camera and starts the use cases' sessions but sends no frame. The
         * first frame comes when a use case becomes active.
         */
        override fun attachUseCases(useCases: Collection<UseCase>) {
            open()
            useCases.forEach { it.onSessionStart(); it.onCameraControlReady() }
        }
        override fun detachUseCases(useCases: Collection<UseCase>) {
            useCases.forEach { it.onSessionStop() }
            streaming.removeAll(useCases.toSet())
        }
        override fun getCameraControlInternal(): CameraControlInternal = control
        override fun getCameraInfoInternal() = info
        override fun onUseCaseActive(useCase: UseCase) {
            // add returns false for a use case that is already active, so activating it again
            // sends no second frame.
            if (streaming.add(useCase)) stream(useCase)
        }
        override fun onUseCaseInactive(useCase: UseCase) {
            streaming.remove(useCase)
        }
        override fun onUseCaseUpdated(useCase: UseCase) = Unit
        /**
         * A reset of a use case that is still streaming sends it one new frame.
         */
        override fun onUseCaseReset(useCase: UseCase) {
            if (useCase in streaming) stream(useCase)
        }
    }

    /** Takes each photo asked for as one frame; the torch, zoom, focus and exposure do nothing. */
    private class Control : CameraControlInternal {
        /**
         * Flash mode, the ZSL flag and the interop config are only stored and returned. Nothing
         * else reads them.
         */
        private var flashMode = 0
        private var zslDisabled = false
        private var interop: Config = OptionsBundle.emptyBundle()

        /**
         * Each capture request's surfaces get one grey frame. The future completes at once with
         * one null per request.
         */
        override fun submitStillCaptureRequests(captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int): ListenableFuture<List<Void?>> {
            captureConfigs.forEach { config -> config.surfaces.forEach { fill(it) } }
            return Futures.immediateFuture(captureConfigs.map { null })
        }
        override fun getFlashMode() = flashMode
        override fun setFlashMode(flashMode: Int) { this.flashMode = flashMode }
        override fun addZslConfig(sessionConfigBuilder: SessionConfig.Builder) = Unit
        override fun clearZslConfig() = Unit
        override fun setZslDisabledByUserCaseConfig(disabled: Boolean) { zslDisabled = disabled }
        override fun isZslDisabledByByUserCaseConfig() = zslDisabled
        /**
         * An empty session config, so the control adds nothing to a camera's session.
         */
        override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
        override fun addInteropConfig(config: Config) { interop = config }
        override fun clearInteropConfig() { interop = OptionsBundle.emptyBundle() }
        override fun getInteropConfig() = interop
        override fun enableTorch(torch: Boolean): ListenableFuture<Void> = Futures.immediateFuture<Void>(null)
        override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> =
            Futures.immediateFuture(FocusMeteringResult.emptyInstance())
        override fun cancelFocusAndMetering(): ListenableFuture<Void> = Futures.immediateFuture<Void>(null)
        override fun setZoomRatio(ratio: Float): ListenableFuture<Void> = Futures.immediateFuture<Void>(null)
        override fun setLinearZoom(linearZoom: Float): ListenableFuture<Void> = Futures.immediateFuture<Void>(null)
        /**
         * Completes at once with the index it was given.
         */
        override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> = Futures.immediateFuture(value)
    }
}
