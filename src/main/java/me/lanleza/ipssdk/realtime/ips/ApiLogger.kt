package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.elog.ELog

/** Records the app's calls into the SDK's public API, and the core's events, in the event log. */
internal class ApiLogger(private val eLog: ELog, private val logger: Logger) {
    fun i(tag: String, message: String) {
        logger.i(tag, message)
        eLog.i(tag, message)
    }

    /** [payload] is built only here, when the event is logged. */
    fun i(tag: String, message: String, payload: () -> Map<String, Any?>) {
        logger.i(tag, message)
        eLog.i(tag, message, payload())
    }

    fun e(tag: String, message: String, fields: Map<String, Any?>) {
        logger.e(tag, message)
        eLog.e(tag, message, fields)
    }

    /** [payload] is built only here, when the call is logged. */
    fun api(tag: String, message: String, payload: () -> Map<String, Any?>) {
        logger.d(tag, "API: $message")
        eLog.i(tag, "API: $message", payload())
    }
}
