/*
 * Wraps the time-jumps database service's suspending save, read and delete in runBlocking, so Java
 * tests can call them as plain static methods. Each call blocks its thread until the service call
 * returns and hands back its result.
 */
package me.lanleza.ipssdk.common.services.database

import kotlinx.coroutines.runBlocking
import me.lanleza.internal.services.sensorsManager.SensorTimeJumpData

/** Blocking calls for the Java test (the service is suspending). */
object TimeJumpsCalls {
    @JvmStatic
    fun save(service: TimeJumpsDatabaseService, data: SensorTimeJumpData) = runBlocking { service.saveSensorTimeJump(data) }

    @JvmStatic
    fun get(service: TimeJumpsDatabaseService, sessionId: String): List<SensorTimeJumpData> = runBlocking { service.getSensorTimeJump(sessionId) }

    @JvmStatic
    fun delete(service: TimeJumpsDatabaseService, sessionId: String) = runBlocking { service.deleteSensorTimeJump(sessionId) }
}
