/*
 * Toggles automatic calibration and starts or stops it; each call passes an authorization token.
 */
package com.miroro.compass.api.interfaces

interface Calibration {

    fun setAutomaticCalibration(automaticCalibration: Boolean, authorizationToken: String)

    fun startCalibration(authorizationToken: String)
    fun stopCalibration(authorizationToken: String)
}
