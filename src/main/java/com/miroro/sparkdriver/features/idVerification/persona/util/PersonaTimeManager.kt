package com.miroro.sparkdriver.features.idVerification.persona.util

import com.miroro.sparkdriver.extensions.formatToUTC
import java.util.Date

private const val UTC_MASK = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * Times one run of the identity check: when it started, and how long it has taken since.
 */
class PersonaTimeManager {
    private var startTime = Date()

    fun startCountTime() {
        startTime = Date()
    }

    fun getSpentTimeInMs(): Long = System.currentTimeMillis() - startTime.time

    fun getStartTimeInUTC(): String = startTime.formatToUTC(UTC_MASK)
}
