package me.lanleza.ipssdk.realtime.ips.calibration

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.base.utils.SdkError

/** Calibrates the device by itself while the engine reports that calibration is needed. */
internal interface PeriodicAutomaticCalibrator {
    interface Delegate {
        /** The engine's state: 0 idle, 1 calibrating, 2 positioning. */
        val positioningEngineState: Int

        suspend fun startCalibration(): Outcome<Unit, SdkError>

        suspend fun stopCalibration(): Outcome<Unit, SdkError>
    }

    fun start()

    fun stop()
}
