/*
 * Appends each log call to a locked in-memory list, stamped with the wall clock, and drops entries
 * by age on request.
 */
package me.lanleza.ipssdk.common.services.elog

import me.lanleza.internal.services.elog.ELog
import java.util.concurrent.TimeUnit

/** The event log of one [type], held in memory with the time of each entry. */
internal class SdkELog(val type: ELog.Type) : ELog {

    data class Entry(val timeMillis: Long, val level: String, val tag: String, val message: String, val fields: Map<String, Any?>)

    private val entries = mutableListOf<Entry>()

    /**
     * Returns a copy, so callers may iterate while logging goes on.
     */
    val allEntries: List<Entry> get() = synchronized(entries) { entries.toList() }

    override fun d(tag: String, message: String, fields: Map<String, Any?>) = add("d", tag, message, fields)
    override fun i(tag: String, message: String, fields: Map<String, Any?>) = add("i", tag, message, fields)
    override fun e(tag: String, message: String, fields: Map<String, Any?>) = add("e", tag, message, fields)

    override fun clearAllLogs(keepLastMinutes: Int) {
        // Entries older than keepLastMinutes are dropped: 60 keeps the last hour, while 0 drops
        // everything stamped before the current millisecond.
        val oldest = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(keepLastMinutes.toLong())
        synchronized(entries) { entries.removeAll { it.timeMillis < oldest } }
    }

    private fun add(level: String, tag: String, message: String, fields: Map<String, Any?>) {
        synchronized(entries) { entries.add(Entry(System.currentTimeMillis(), level, tag, message, fields)) }
    }
}
