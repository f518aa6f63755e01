/*
 * Builds a JSON description of the cameras the device reports. getCameraHardwareDetails gets the
 * CameraManager through ContextCompatWrapper and reads each camera's characteristics through
 * CameraCharacteristicsWrapper. It turns lens facing, hardware level and output formats into
 * readable labels from the tables in Constants, then serializes the CameraInfo list with Gson. Two
 * sentinel strings replace the JSON when there is no manager or no camera.
 */
package com.miroro.sparkdriver.documentReader.utils

import com.google.gson.Gson
import com.miroro.sparkdriver.documentReader.models.CameraInfo
import com.miroro.sparkdriver.documentReader.models.CameraSupportedSizes

class CameraHardwareDetailsUtils(
    private val gson: Gson,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val cameraCharacteristicsWrapper: CameraCharacteristicsWrapper
) {
    /**
     * Returns the label of the first hardwareLevels pair whose key equals level; a null level or
     * an unlisted value gives UNKNOWN.
     */
    private fun parseHardwareLevelName(level: Int?) =
        hardwareLevels.find { it.first == level }?.second ?: UNKNOWN

    private fun parseImageFormatName(format: Int?) =
        imageFormatTypes.find { it.first == format }?.second ?: UNKNOWN

    fun getCameraHardwareDetails(): String {
        val cameraManager = contextCompatWrapper.getCameraManager()
        cameraManager?.run {
            // This return and the one below leave getCameraHardwareDetails itself, because run is
            // inlined.
            if (cameraIdList.isEmpty()) {
                return NO_CAMERA_AVAILABLE
            }
            val camerasInfo = arrayListOf<CameraInfo>()
            cameraIdList.forEach { cameraId ->
                getCameraCharacteristics(cameraId).run {
                    // The lens-facing value is matched against cameraTypes; a null or unlisted
                    // value gives UNKNOWN.
                    val cameraType = cameraCharacteristicsWrapper.lensFacing(this)
                        .let { cameraId -> cameraTypes.find { type -> type.first == cameraId } }?.second
                        ?: UNKNOWN
                    val supportedHardware =
                        parseHardwareLevelName(cameraCharacteristicsWrapper.hardwareLevel(this))
                    val supportedSizes = arrayListOf<CameraSupportedSizes>()
                    // A null stream configuration or a null output format list leaves
                    // supportedSizes empty; each size is rendered like (1920w, 1080h).
                    cameraCharacteristicsWrapper.streamConfiguration(this)?.let { config ->
                        config.outputFormats?.forEach { output ->
                            supportedSizes.add(
                                CameraSupportedSizes(
                                    parseImageFormatName(output),
                                    config.getOutputSizes(output).map { size -> "(${size.width}w, ${size.height}h)" }
                                        .toList()
                                )
                            )
                        }
                    }
                    val cameraInfo = CameraInfo(cameraType, supportedHardware, supportedSizes)
                    camerasInfo.add(cameraInfo)
                }
            }
            return gson.toJson(camerasInfo)
        }
        // Reached only when no CameraManager could be obtained.
        return NO_CAMERA_MANAGER
    }
}
