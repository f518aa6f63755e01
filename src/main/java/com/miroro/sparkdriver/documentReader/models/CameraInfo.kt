package com.miroro.sparkdriver.documentReader.models

/**
 * One camera of the device as reported in the hardware details: its facing, its hardware level
 * and the sizes of each output format.
 */
data class CameraInfo(
    val cameraType: String,
    val supportedHardware: String,
    val supportedSizes: List<CameraSupportedSizes>
)

data class CameraSupportedSizes(
    val format: String,
    val sizes: List<String>
)
