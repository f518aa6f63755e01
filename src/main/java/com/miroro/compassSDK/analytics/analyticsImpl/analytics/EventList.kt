/*
 * Batch header carrying environment, creation time and schema version, exposed as a map through
 * EventData.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics

import com.miroro.compass.api.data.InternalCompassData

class EventList : EventData {
    companion object {
        var eventList: String = "events"
    }
    var env: String?
    var batchStamp: Long
    var schemaVersion: String
    /**
     * Values are fixed at construction; env is null when no config is set, and batchStamp is the
     * creation time in milliseconds.
     */
    init {
        val compassConfig = InternalCompassData.compassConfig
        env = compassConfig?.env?.desc
        batchStamp = System.currentTimeMillis()
        schemaVersion = "batch-1.0-test1"
    }

    override fun toMap(): Map<String, Any?> {
        return mapOf(
                "env" to env,
                "batchTimestamp" to batchStamp,
                "schemaVersion" to schemaVersion
        )
    }
}
