/*
 * Sets CompassStatusValues.isCalibrating and posts the same value to calibrationNeededData, so
 * both readers of the flag and LiveData observers see a calibration start or stop.
 */
package com.lanleza.calibration

import com.lanleza.data.CompassStatusValues

object CalibrationManager {
    suspend fun startCalibration(a: Any?, b: Any?, c: Any?) {
        CompassStatusValues.isCalibrating = true
        CompassStatusValues.calibrationNeededData.postValue(true)
    }

    suspend fun stopCalibration(a: Any?, b: Any?, c: Any?) {
        CompassStatusValues.isCalibrating = false
        CompassStatusValues.calibrationNeededData.postValue(false)
    }
}
