package me.lanleza.internal.services.sensorsManager

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.Mapable

/**
 * A jump of a sensor's clock in a positioning session: the reading's time, the previous one, the
 * gap, the total and number of jumps so far, and the session's first gyroscope time (nanoseconds).
 */
@Keep
data class SensorTimeJumpData(
    val id: Int,
    val sessionId: String?,
    val timestampNano: Long,
    val previousTimestampNano: Long,
    val timeDeltaNano: Long,
    val totalJumpNano: Long,
    val jumpCount: Int,
    val firstGyroTime: Long,
    val sensorType: Int
) : Mapable {
    override fun toMap(): Map<String, Any?> = mapOf(
        "sessionId" to sessionId,
        "timestampNano" to timestampNano,
        "previousTimestampNano" to previousTimestampNano,
        "timeDeltaNano" to timeDeltaNano,
        "totalJumpNano" to totalJumpNano,
        "jumpCount" to jumpCount,
        "firstGyroTime" to firstGyroTime,
        "sensorType" to sensorType
    )
}
