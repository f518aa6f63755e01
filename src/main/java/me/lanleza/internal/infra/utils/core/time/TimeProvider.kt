package me.lanleza.internal.infra.utils.core.time

import me.lanleza.internal.infra.utils.core.DiProvidable

/** Wall-clock time; an interval "since now" is the given time less now (negative in the past). */
interface TimeProvider : DiProvidable {
    val currentTimeMillis: Long

    fun timeIntervalSinceNow(timeMillis: Long): Long = timeMillis - currentTimeMillis

    fun timeIntervalSinceNowInSeconds(timeMillis: Long): Double = timeIntervalSinceNow(timeMillis) / 1000.0
}
