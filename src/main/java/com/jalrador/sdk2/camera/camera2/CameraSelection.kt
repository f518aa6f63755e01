/*
 * Lists the device's cameras and keeps those matching the requested facing; any preference other
 * than FRONT or BACK accepts all of them. For each kept camera whose capabilities include
 * BACKWARD_COMPATIBLE, it adds one CameraChoice per MediaRecorder output size, with that size's
 * max frame rate and an auto-exposure FPS range. Choices with a side of 2000 or more are dropped,
 * and the rest are sorted by area. The largest becomes the primary and up to two more become
 * backups, or null is returned when none remain.
 */
package com.jalrador.sdk2.camera.camera2

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.MediaRecorder
import android.util.Range
import com.jalrador.sdk2.camera.CameraProperties

internal object CameraSelection {

    /**
     * Use [context] to query [CameraManager] for details on device's cameras.
     */
    fun selectCamera(context: Context, facingPreference: CameraFacing): CameraChoices? {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameraChoices = mutableListOf<CameraChoice>()

        for (cameraId in cameraManager.cameraIdList) {
            val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

            val facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
            // A missing orientation is treated as 0.
            val sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0

            val cameraOfCorrectFacing = when (facingPreference) {
                CameraFacing.FRONT -> facing == CameraMetadata.LENS_FACING_FRONT
                CameraFacing.BACK -> facing == CameraMetadata.LENS_FACING_BACK
                else -> true
            }
            if (!cameraOfCorrectFacing) continue

            val sensorDetails = when (facing) {
                CameraMetadata.LENS_FACING_FRONT -> CameraProperties.FacingMode.User
                CameraMetadata.LENS_FACING_BACK -> CameraProperties.FacingMode.Environment
                else -> CameraProperties.FacingMode.Unknown
            }

            // A camera with no capabilities list is skipped. Once the BACKWARD_COMPATIBLE entry
            // has added its sizes, the labelled break stops the loop, so each camera's sizes are
            // added only once.
            cameraForLoop@ for (capability in
                    cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) ?: continue) {

                if (capability != CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) continue

                val streamConfigs =
                    cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: continue

                var chosenFPSRange: Range<Int>? = null
                val ranges = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)

                if (ranges != null && ranges.isNotEmpty()) {
                    // Picks the range with the lowest upper bound that still reaches 30. For
                    // example, from [15,30], [30,30] and [7,60] it picks [15,30], because
                    // minByOrNull keeps the first of the tied ranges.
                    chosenFPSRange = ranges.filter { it.upper >= 30 }.minByOrNull { it.upper }

                    // If this camera does not have ranges where the upper-limit went to 30, then use whatever the max FPS is.
                    if (chosenFPSRange == null) {
                        chosenFPSRange = ranges.maxBy { it.upper }
                    }
                }

                val sizes = streamConfigs.getOutputSizes(MediaRecorder::class.java)
                for (size in sizes) {
                    val minDurationNanos = streamConfigs.getOutputMinFrameDuration(MediaRecorder::class.java, size)
                    // Turns the minimum frame duration in nanoseconds into frames per second, so
                    // 33,333,333 ns gives about 30.0. A non-positive duration gives 0.
                    val maxFps = if (minDurationNanos > 0) 1.0 / (minDurationNanos / 1e9) else 0.0

                    cameraChoices.add(
                        CameraChoice(
                            cameraId,
                            size,
                            maxFps,
                            chosenFPSRange ?: Range(maxFps.toInt(), maxFps.toInt()),
                            sensorOrientation,
                            sensorDetails,
                            ExtraCameraOptions()
                        )
                    )
                }
                break@cameraForLoop
            }
        }

        // Only sizes with both sides under 2000 are kept, so 1920x1080 stays and 3840x2160 is
        // dropped. Sorting by descending area puts the largest first.
        val suitableCameras = cameraChoices
            .filter { it.size.width < 2000 && it.size.height < 2000 }
            .sortedWith(compareByDescending<CameraChoice> { it.size.width * it.size.height })

        val primaryCamera = suitableCameras.firstOrNull() ?: return null
        // Backups are the next two by area and may be other sizes of the same camera id. There are
        // fewer than two if fewer choices remain.
        val backupCameras = suitableCameras.drop(1).take(2)

        return CameraChoices(primaryCamera, backupCameras)
    }
}
