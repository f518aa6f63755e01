package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.time.TimeProvider

/** A failure of the device's sensors. */
class SensorManagerError(override val message: String) : Exception(message)

/** Runs the sensor sessions that positioning and calibration record on. */
interface SensorsDataProvider : DiProvidable {
    interface SessionStartListener {
        fun onSessionStart()
        fun onError(error: SensorManagerError)
    }

    fun startSession(listener: SessionStartListener)

    fun stopSession()

    /** When the running session started (epoch millis), or 0 with no session. */
    fun getSessionStartTimeMilliUTC(): Long
}

/** Keeps the session's start; reading the sensors themselves belongs to the engine, a device this build does not have. */
class SensorsDataProviderImpl(private val timeProvider: TimeProvider) : SensorsDataProvider {
    @Volatile
    private var sessionStartTimeMillis = 0L

    override fun startSession(listener: SensorsDataProvider.SessionStartListener) {
        sessionStartTimeMillis = timeProvider.currentTimeMillis
        listener.onSessionStart()
    }

    override fun stopSession() {
        sessionStartTimeMillis = 0L
    }

    override fun getSessionStartTimeMilliUTC(): Long = sessionStartTimeMillis
}
