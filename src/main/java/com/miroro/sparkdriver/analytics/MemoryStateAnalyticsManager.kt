/*
 * Reports device memory state as analytics events. Each of the four post methods builds a
 * "memoryState" event whose action names a priority level. It attaches a snapshot of available and
 * total memory taken at call time, then tracks the event. The snapshot comes from the system
 * ActivityManager through getAvailableMemory, and getStateAttributes reduces it to MB figures.
 */
package com.miroro.sparkdriver.analytics

import android.app.ActivityManager
import android.content.Context

import com.lanletra.anivia.Event as c

class MemoryStateAnalyticsManager(
    private val analytics: Analytics,
    private val context: Context
) {
    fun postMemoryLowPriority() {
        val event = analytics.buildEvent(
            event = "memoryState",
            action = "lowPriority"
        ).also {
            it.putAll(getStateAttributes())
        }
        track(event)
    }

    fun postMemoryModeratePriority() {
        val event = analytics.buildEvent(
            event = "memoryState",
            action = "moderatePriority"
        ).also {
            it.putAll(getStateAttributes())
        }
        track(event)
    }

    fun postMemoryHighPriority() {
        val event = analytics.buildEvent(
            event = "memoryState",
            action = "highPriority"
        ).also {
            it.putAll(getStateAttributes())
        }
        track(event)
    }

    fun postMemoryUnknownPriority() {
        val event = analytics.buildEvent(
            event = "memoryState",
            action = "unknownPriority"
        ).also {
            it.putAll(getStateAttributes())
        }
        track(event)
    }


    private fun track(s: c) {
        analytics.track(s)
    }

    /**
     * The safe cast yields null if the service is missing or is not an ActivityManager. Otherwise
     * getMemoryInfo fills the new MemoryInfo in place.
     */
    private fun getAvailableMemory() = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let {
        val memoryInfo = ActivityManager.MemoryInfo()
        it.getMemoryInfo(memoryInfo)
        memoryInfo
    }

    /**
     * Returns an empty map when no memory info is available, so the event then carries no memory
     * fields.
     */
    private fun getStateAttributes(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val memoryAvailable = getAvailableMemory()
        memoryAvailable?.let {
            val availableMemInMB = it.availMem / (1024*1024)
            val totalMemInMB = it.totalMem / (1024*1024)
            // Integer division truncates both values to whole MB before the ratio is taken, and
            // %.0f rounds the result to a whole number as text in the default locale. Example:
            // 1536 MB free of 4096 MB gives 1 - 0.375 = 0.625, stored as "63".
            val percentageMemUsed = String.format("%.0f", (1 - availableMemInMB.toFloat() / totalMemInMB) * 100)
            map["memoryAvailableInMB"] = availableMemInMB
            map["memoryTotalInMB"] = totalMemInMB
            map["memoryUsedInPercentage"] = percentageMemUsed
        }
        return map
    }

}
