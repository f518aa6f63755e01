/*
 * Callback for a captured file and its camera properties that ignores both arguments.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.camera.CameraProperties
import java.io.File

object NoOpFileCallback : (File, CameraProperties) -> Unit {
    override fun invoke(file: File, cameraProperties: CameraProperties) {}
}
