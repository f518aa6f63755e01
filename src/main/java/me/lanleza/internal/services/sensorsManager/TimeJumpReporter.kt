package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.elog.ELog

/** Reports the sensor clock jumps found while positioning; an empty reporter drops them. */
interface TimeJumpReporter : DiProvidable {
    val isEmpty: Boolean

    fun reportTimeJump(sensorType: Int, data: SensorTimeJumpData, eLog: ELog)
}
