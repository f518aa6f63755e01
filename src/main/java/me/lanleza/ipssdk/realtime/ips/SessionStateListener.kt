/*
 * Handles sensor session events: a session start is only logged, and a sensor error stops the
 * current engine from a coroutine, using an Error reason that wraps the error's message.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.launch
import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.internal.services.sensorsManager.SensorsDataProvider
import me.lanleza.positioningengine.common.EngineStopReason

internal class SessionStateListener : SensorsDataProvider.SessionStartListener {
    override fun onSessionStart() {
        CoreLogic.logger().d(CoreLogic.TAG, "onSessionStart() called")
    }

    override fun onError(error: SensorManagerError) {
        CoreLogic.logger().e(CoreLogic.TAG, "onError() called with: error = [$error]")
        CoreLogic.coroutineScope.launch {
            // The engine is read when the coroutine runs, not when the error arrives.
            val engine = CoreLogic.engineProvider().engine.value
            if (engine == null) {
                // With no engine there is nothing to stop, so the error ends after it is logged.
                CoreLogic.logger().e(CoreLogic.TAG, "onError: no session")
            }
            else {
                engine.stop(EngineStopReason.Error(Exception(error.message)))
            }
        }
    }
}
