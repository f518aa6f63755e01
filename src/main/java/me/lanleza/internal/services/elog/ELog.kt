package me.lanleza.internal.services.elog

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The SDK's event log, sent to the backend for diagnostics: each entry has a tag, a message and
 * optional fields. A LOG log holds events, a METRIC log measurements.
 */
interface ELog : DiProvidable {
    fun d(tag: String, message: String, fields: Map<String, Any?> = emptyMap())
    fun i(tag: String, message: String, fields: Map<String, Any?> = emptyMap())
    fun e(tag: String, message: String, fields: Map<String, Any?> = emptyMap())
    fun i(tag: String, message: String, fields: () -> Map<String, Any?>) = i(tag, message, fields())
    fun e(tag: String, message: String, fields: () -> Map<String, Any?>) = e(tag, message, fields())

    /** Drops the stored entries, keeping those of the last [keepLastMinutes] minutes. */
    fun clearAllLogs(keepLastMinutes: Int)

    enum class Type { LOG, METRIC }
}
