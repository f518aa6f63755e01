/*
 * Stops positioning through CoreLogic once a session runs longer than the timeout in the remote
 * config. run suspends while it collects the engine's updates and state together with the config,
 * and it returns only when that collection ends.
 */
package me.lanleza.ipssdk.realtime.ips

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.common.PositioningEngineState

internal class MaxSessionLimitMonitor(private val engine: PositioningEngine, private val remoteConfigManager: RemoteConfigManager) {

    // Stops positioning once a session runs longer than the remotely configured timeout
    suspend fun run() {
        // combine emits again whenever any of the three flows emits, once each has emitted at
        // least once, so a new location, a state change or a config change each triggers the
        // check.
        combine(
            engine.positioningUpdates,
            engine.state,
            remoteConfigManager.config
        ) { locationUpdate, state, config ->
            if (state is PositioningEngineState.Positioning) {
                val timeoutMillis = config.realTime.positioning.positioningSessionTimeoutMillis
                // The elapsed time is measured from the context start to the update's determined
                // time and must be strictly greater than the limit: with start 1,000, update
                // 1,801,000 and limit 1,800,000, the elapsed time equals the limit and positioning
                // is not stopped.
                if ((locationUpdate.timeDeterminedMillis - state.context.startTimeMillis) > timeoutMillis) {
                    // A limit of 1,800,000 ms becomes 30.0, which gives the reason "Timeout 30.0".
                    val timeoutMinutes = timeoutMillis.toDouble() / TimeUnit.MINUTES.toMillis(1L)
                    CoreLogic.stopPositioning(
                        EngineStopReason.Custom("Timeout $timeoutMinutes"),
                        object : IPSCompletionListener {
                            override fun onCompleted() {
                                CoreLogic.logger().d(CoreLogic.TAG, "Stopped positioning due to timeout")
                            }

                            override fun onError(error: IPSError) {
                                CoreLogic.logger().e(CoreLogic.TAG, "Failed to stop positioning $error")
                            }
                        }
                    )
                }
            }
        }.collect()
    }
}
