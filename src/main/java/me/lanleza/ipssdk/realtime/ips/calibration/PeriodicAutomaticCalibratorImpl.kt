package me.lanleza.ipssdk.realtime.ips.calibration

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.systemStateManager.SystemStateProvider
import me.lanleza.ipssdk.base.di.di

private const val TAG = "PeriodicAutomaticCalibrator"

/**
 * While the engine reports that calibration is needed (SystemStateProvider, fed by
 * collectCalibrationNeeded), checks every CHECK_INTERVAL_MILLIS and starts a calibration session
 * whenever the engine is idle; once it is no longer needed, the calibration it started stops and
 * the calibrator rests until it is started again.
 */
internal class PeriodicAutomaticCalibratorImpl(
    private val periodicCalibratorDelegate: PeriodicAutomaticCalibrator.Delegate,
) : PeriodicAutomaticCalibrator {
    private val logger by di.inject<Logger>()
    private val systemStateProvider: SystemStateProvider get() = di.get(SystemStateProvider::class)
    private val coroutineScope by lazy { CoroutineScope(di.get(CoroutineContextProvider::class).newSingleThreadCoroutineContext()) }
    private var job: Job? = null

    override fun start() = coroutineScope.launch {
        logger.d(TAG, "start() called")
        if (job?.isActive == true) return@launch
        job = coroutineScope.launch {
            var calibrating = false
            val ticker = flow {
                while (true) {
                    emit(Unit)
                    delay(CHECK_INTERVAL_MILLIS)
                }
            }
            systemStateProvider.isCalibrationNeeded.combine(ticker) { needed, _ -> needed }.first { needed ->
                if (needed && periodicCalibratorDelegate.positioningEngineState == 0) {
                    calibrating = periodicCalibratorDelegate.startCalibration().isSuccess
                }
                !needed
            }
            // Only a calibration of its own is stopped, not one the app started.
            if (calibrating && periodicCalibratorDelegate.positioningEngineState == 1) periodicCalibratorDelegate.stopCalibration()
        }
    }.let { }

    override fun stop() = coroutineScope.launch {
        logger.d(TAG, "stop() called")
        job?.cancel()
        job = null
    }.let { }

    companion object {
        val CHECK_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
