/*
 * Declares the DI-provided store for sensor time-jump records, keyed by session id, with suspend
 * calls to save, read and delete them.
 */
package me.lanleza.ipssdk.common.services.database

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.sensorsManager.SensorTimeJumpData

@Keep
interface TimeJumpsDatabaseService : DiProvidable {
    suspend fun deleteSensorTimeJump(sessionId: String)
    suspend fun getSensorTimeJump(sessionId: String): List<SensorTimeJumpData>
    suspend fun saveSensorTimeJump(data: SensorTimeJumpData)

}
