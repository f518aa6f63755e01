/*
 * Builds a new PeriodicAutomaticCalibratorImpl on each call around a newly constructed Positioning
 * calibrator delegate. Unlike the stopper factories, it passes no coroutine scope.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.realtime.ips.calibration.PeriodicAutomaticCalibratorImpl

internal object PeriodicCalibratorFactory : () -> PeriodicAutomaticCalibratorImpl {
    override fun invoke(): PeriodicAutomaticCalibratorImpl {
        return PeriodicAutomaticCalibratorImpl(
                periodicCalibratorDelegate = Positioning.PeriodicCalibratorDelegateImpl()
            )
    }
}
