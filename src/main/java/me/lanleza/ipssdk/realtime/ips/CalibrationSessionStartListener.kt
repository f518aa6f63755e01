/*
 * Starts calibration once the sensor data session has begun, or passes a sensor failure to the
 * caller's completion listener. onSessionStart registers the listener, then, inside a coroutine,
 * builds one CalibrationContext and hands it first to the engine and then to the upload manager.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.launch
import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.internal.services.sensorsManager.SensorsDataProvider
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.realtime.utils.toIpsError
import me.lanleza.positioningengine.common.CalibrationContext
import me.lanleza.positioningengine.common.InitiatedBy
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.ondevice.models.OnDeviceEngineSession

internal class CalibrationSessionStartListener(
    private val sessionStartTimeUtc: Long,
    private val listener: IPSCompletionListener,
    private val initiatedByClient: Boolean,
    private val session: OnDeviceEngineSession,
    private val calibrationName: String,
    private val engine: PositioningEngine
): SensorsDataProvider.SessionStartListener{
    override fun onSessionStart() {
        CoreLogic.logger().d(CoreLogic.TAG, "onSessionStart() called with: sessionStartTimeUTC = [${sessionStartTimeUtc}]")
        // Registration happens synchronously, before the coroutine is launched, so it always comes
        // before engine.startCalibration runs.
        CoreLogic.addOperationListener(listener, CoreLogic.OperationListener.StartCalibration)
        CoreLogic.coroutineScope.launch {
            CoreLogic.logger().d(CoreLogic.TAG, "onSessionStart: calling engine.startCalibration()")
            // A client-requested start is recorded as CLIENT; any other start is recorded as
            // AUTO_START.
            val initiatedBy = if (initiatedByClient) InitiatedBy.CLIENT else InitiatedBy.AUTO_START

            val calibrationContext = CalibrationContext(session, initiatedBy, sessionStartTimeUtc, calibrationName)
            engine.startCalibration(calibrationContext)

            // The upload's start time comes from the session provider, not from
            // sessionStartTimeUtc, so the two timestamps come from separate sources.
            CoreLogic.supportEngineUploadManager.startCalibrationUploading(
                calibrationContext = calibrationContext,
                calibrationStartDateTimeMillisUTC = CoreLogic.sessionProvider().getSessionStartTimeMilliUTC(),
                dataCollectionSettings = null,
                userName = CoreLogic.user?.userName?.value ?: ""
            )

        }
    }

    override fun onError(error: SensorManagerError) {
        CoreLogic.logger().e(CoreLogic.TAG, "onError() called with: error = [$error]")
        // On failure the engine is not touched and no operation listener is registered; the caller
        // only gets the converted error.
        listener.onError(error.toIpsError())
    }

}
