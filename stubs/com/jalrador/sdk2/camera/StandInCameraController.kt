// Stand-in for the device camera (a device; none runs under Robolectric): a plain grey preview, and each photo one solid grey frame.
package com.jalrador.sdk2.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shows a grey view for the preview. Started (stop(), as the controllers name it) it is ready at
 * once; a photo (recordVideo(), as the controllers name it) is a grey frame saved as a JPEG file.
 * It records no video and has no torch.
 */
class StandInCameraController(private val context: Context) : CameraController {
    override val view: View = View(context).apply { setBackgroundColor(Color.DKGRAY) }

    override val state = MutableStateFlow<CameraState>(CameraState.Recording)

    override val properties: CameraProperties
        get() = CameraProperties()

    override suspend fun awaitTorch(): Boolean = false

    override suspend fun recordVideo(): Result<File> = runCatching {
        val frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        File.createTempFile("pi2_capture", ".jpg", context.cacheDir).also { file ->
            file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }

    override suspend fun capturePhoto(): Result<File> = Result.failure(NoSuitableCameraError())

    override fun release() = Unit

    override fun setMirrored(mirrored: Boolean) = Unit

    override fun setPaused(paused: Boolean) = Unit

    override fun stop() {
        state.value = CameraState.Stopping
    }

    private companion object {
        const val FRAME_WIDTH = 640
        const val FRAME_HEIGHT = 480
    }
}
