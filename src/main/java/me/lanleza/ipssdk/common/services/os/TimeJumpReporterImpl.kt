/*
 * Reports sensor time jumps by logging each one as an error through the given ELog. The tag is
 * fixed, and the jump data is passed as a map.
 */
package me.lanleza.ipssdk.common.services.os

import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.sensorsManager.SensorTimeJumpData
import me.lanleza.internal.services.sensorsManager.TimeJumpReporter

internal class TimeJumpReporterImpl : TimeJumpReporter {
    /**
     * Fixed at false for this reporter.
     */
    override val isEmpty: Boolean = false
    override fun reportTimeJump(sensorType: Int, data: SensorTimeJumpData, eLog: ELog) {
        eLog.e(
            "TimeJumpReporter",
            "Time jump detected",
            data.toMap(),
        )
    }
}
