/*
 * Each method looks up one key in the CameraCharacteristics passed in and keeps no state, so one
 * instance serves every camera.
 */
package com.miroro.sparkdriver.documentReader.utils

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap

/**
 * Reads the camera characteristics the hardware details report.
 */
class CameraCharacteristicsWrapper {

    /**
     * Null when the device leaves the key unreported, so callers must handle that case.
     */
    fun lensFacing(characteristics: CameraCharacteristics): Int? =
        characteristics.get(CameraCharacteristics.LENS_FACING)

    fun hardwareLevel(characteristics: CameraCharacteristics): Int? =
        characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)

    fun streamConfiguration(characteristics: CameraCharacteristics): StreamConfigurationMap? =
        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
}
