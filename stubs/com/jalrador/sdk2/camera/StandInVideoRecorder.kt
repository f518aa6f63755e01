// Stand-in for the device camera's video recorder (a device; none runs under Robolectric): each recording is a small placeholder file.
package com.jalrador.sdk2.camera

import android.content.Context
import java.io.File

/**
 * Records with [camera]'s preview the way the controllers name it: awaitTorch() starts a
 * recording, capturePhoto() ends it and hands back its file, an MP4-named file in the cache folder
 * as the recorder's are. Everything else is [camera]'s.
 */
class StandInVideoRecorder(private val context: Context, camera: CameraController) : CameraController by camera {
    private var recording: File? = null

    override suspend fun awaitTorch(): Boolean {
        recording = File(context.cacheDir, "video_recording_${System.currentTimeMillis()}.mp4").apply { writeBytes(ByteArray(RECORDING_BYTES)) }
        return true
    }

    override suspend fun capturePhoto(): Result<File> =
        recording?.let { file -> recording = null; Result.success(file) } ?: Result.failure(NoActiveRecordingError())

    private companion object {
        const val RECORDING_BYTES = 64
    }
}
