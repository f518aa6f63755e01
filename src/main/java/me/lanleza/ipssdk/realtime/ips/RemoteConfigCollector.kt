/*
 * Applies each emitted remote config to the engine manager's device-data timeout, the sensor
 * manager and the interval of sensor-issue event logs.
 */
package me.lanleza.ipssdk.realtime.ips

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfig

private class RemoteConfigCollector : FlowCollector<RemoteConfig> {
    override suspend fun emit(value: RemoteConfig) {
        with(CoreLogic) {
            positioningEngineManager.configure(value.realTime.misc.deviceDataFetchTimeoutSeconds)
            sensorsManager.onNewConfig(value.common.sensorManager)
            // Converts seconds to milliseconds, e.g. 30 seconds becomes 30000.
            sensorIssuesELogSender.setELogIntervalMillis(
                (value.common.sensorManager.sensorIssuesELogIntervalSec * TimeUnit.SECONDS.toMillis(
                    1
                )).toLong()
            )
        }
    }
}
