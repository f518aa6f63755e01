/*
 * A do-nothing TimeJumpReporter: it declares itself empty and ignores every time jump it is given.
 */
package me.lanleza.ipssdk.common.ips

import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.sensorsManager.SensorTimeJumpData
import me.lanleza.internal.services.sensorsManager.TimeJumpReporter

internal class EmptyTimeJumpReporter : TimeJumpReporter {
    /**
     * Always true, marking this reporter as one that records nothing.
     */
    override val isEmpty: Boolean
        get() = true

    override fun reportTimeJump(sensorType: Int, data: SensorTimeJumpData, eLog: ELog) {
        // do nothing
    }

}
