/*
 * Forwards calibration toggling, start and stop to the positioning SDK's calibration calls, each
 * on a fresh coroutine on the IO dispatcher, so the caller returns at once without waiting for the
 * work or seeing its exceptions.
 */
package com.miroro.compass.api.implementations

import com.miroro.compass.api.interfaces.Calibration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.lanleza.ipssdk.ips.IPSPositioning

class CalibrationImp : Calibration {

    override fun setAutomaticCalibration(automaticCalibration: Boolean, authorizationToken: String) {
        // Nothing keeps this scope or job, so the call cannot be awaited or cancelled, and a later
        // call may run first.
        CoroutineScope(Dispatchers.IO).launch {
            IPSPositioning.setAutomaticCalibrationEnabled(automaticCalibration)
        }
    }

    override fun startCalibration(authorizationToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            com.lanleza.calibration.CalibrationManager.startCalibration(null, null, null)
        }
    }

    override fun stopCalibration(authorizationToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            com.lanleza.calibration.CalibrationManager.stopCalibration(null, null, null)
        }
    }
}
