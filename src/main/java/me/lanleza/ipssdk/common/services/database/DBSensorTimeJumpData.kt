/*
 * Holds one stored sensor time-jump row as an immutable value with a readable multi-line toString.
 */
package me.lanleza.ipssdk.common.services.database

data class DBSensorTimeJumpData(
    val id: Int,
    val sessionId: String?,
    val timestampNano: Long,
    val previousTimestampNano: Long,
    val timeDeltaNano: Long,
    val totalJumpNano: Long,
    val jumpCount: Int,
    val sessionStartTimeNano: Long,
    val sensorType: Int
) {
    /**
     * trimMargin strips each line up to its leading '|' and drops the blank first and last lines.
     */
    override fun toString(): String {
        return """
  |DBSensorTimeJumpData [
  |  id: $id
  |  sessionId: $sessionId
  |  timestampNano: $timestampNano
  |  previousTimestampNano: $previousTimestampNano
  |  timeDeltaNano: $timeDeltaNano
  |  totalJumpNano: $totalJumpNano
  |  jumpCount: $jumpCount
  |  sessionStartTimeNano: $sessionStartTimeNano
  |  sensorType: $sensorType
  |]
  """.trimMargin()
    }
}
