/*
 * Stores the interval for sending sensor issues to the event log; setELogIntervalMillis overwrites
 * it, and the value sits in a volatile field so a write on one thread is seen on others.
 */
package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.elog.ELog

/** Sends the sensors' issues to the event log, at most once an interval. */
internal interface SensorIssuesELogSender : DiProvidable {
    fun setELogIntervalMillis(intervalMillis: Long)
}

internal class SensorIssuesELogSenderImpl(
    private val elog: ELog,
    private val timeProvider: TimeProvider,
) : SensorIssuesELogSender {
    /**
     * Stays 0 until setELogIntervalMillis is first called.
     */
    @Volatile
    private var intervalMillis = 0L

    override fun setELogIntervalMillis(intervalMillis: Long) {
        this.intervalMillis = intervalMillis
    }
}
