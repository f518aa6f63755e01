/*
 * Stores and reads sensor time-jump records through the time-jump queries of a shared
 * IpsCommonDatabase, and logs each call at debug level. Each public method forwards to a single
 * query. Two private mappers convert between SensorTimeJumpData and the DBSensorTimeJumpData row
 * type. In the conversion, the row column sessionStartTimeNano carries the model's firstGyroTime.
 * The suspend methods run their queries on the caller's coroutine context without switching
 * dispatcher.
 */
package me.lanleza.ipssdk.common.services.database

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.sensorsManager.SensorTimeJumpData
import me.lanleza.ipssdk.base.di.di

@Keep
internal class TimeJumpsDatabaseServiceImpl(driverProvider: DatabaseDriverProvider) : TimeJumpsDatabaseService {

    /**
     * Built once from the provider's driver, so every call on this instance shares that driver's
     * connection.
     */
    private val database: IpsCommonDatabase = IpsCommonDatabase(driver = driverProvider.driver)
    private val logger by di.inject<Logger>()

    override suspend fun deleteSensorTimeJump(sessionId: String) {
        logger.d(TAG, "deleteSensorTimeJump() called with: sessionId = [$sessionId]")
        // The query matches with IS, so only rows whose sessionId equals this non-null value are
        // removed; other sessions are untouched.
        database.dbSensorTimeJumpDataQueries.deleteForSession(sessionId = sessionId)
    }

    override suspend fun getSensorTimeJump(sessionId: String): List<SensorTimeJumpData> {
        logger.d(TAG, "getSensorTimeJump() called with: sessionId = [$sessionId]")
        // executeAsList runs the select once and maps every row; a session with no rows yields an
        // empty list.
        return database
            .dbSensorTimeJumpDataQueries
            .getForSession(sessionId = sessionId)
            .executeAsList()
            .map { stjdFromDB(it) }
    }

    override suspend fun saveSensorTimeJump(data: SensorTimeJumpData) {
        logger.d(TAG, "saveSensorTimeJump() called with: data = [$data]")
        // The arguments are positional and must follow the column order of the table's upsert: id,
        // sessionId, the four nanosecond values, jumpCount, then firstGyroTime in the
        // sessionStartTimeNano slot, then sensorType.
        database.dbSensorTimeJumpDataQueries.upsert(
            data.id,
            data.sessionId,
            data.timestampNano,
            data.previousTimestampNano,
            data.timeDeltaNano,
            data.totalJumpNano,
            data.jumpCount,
            data.firstGyroTime,
            data.sensorType,
        )
    }

    /**
     * Maps a row to the model field by field, renaming sessionStartTimeNano back to firstGyroTime.
     */
    private fun stjdFromDB(
        data: DBSensorTimeJumpData,
    ): SensorTimeJumpData {
        return SensorTimeJumpData(
            id = data.id,
            sessionId = data.sessionId,
            timestampNano = data.timestampNano,
            previousTimestampNano = data.previousTimestampNano,
            timeDeltaNano = data.timeDeltaNano,
            totalJumpNano = data.totalJumpNano,
            jumpCount = data.jumpCount,
            firstGyroTime = data.sessionStartTimeNano,
            sensorType = data.sensorType,
        )
    }

    /**
     * Does the reverse of stjdFromDB, putting firstGyroTime into sessionStartTimeNano.
     */
    private fun stjdToDB(
        data: SensorTimeJumpData,
    ): DBSensorTimeJumpData {
        return DBSensorTimeJumpData(
            id = data.id,
            sessionId = data.sessionId,
            timestampNano = data.timestampNano,
            previousTimestampNano = data.previousTimestampNano,
            timeDeltaNano = data.timeDeltaNano,
            totalJumpNano = data.totalJumpNano,
            jumpCount = data.jumpCount,
            sessionStartTimeNano = data.firstGyroTime,
            sensorType = data.sensorType,
        )
    }

    companion object {
        private const val TAG = "TimeJumpsDatabaseServiceImpl"
    }
}
