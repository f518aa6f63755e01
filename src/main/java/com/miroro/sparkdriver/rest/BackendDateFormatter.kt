package com.miroro.sparkdriver.rest

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The dates the backend sends and takes: UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
 */
class BackendDateFormatter {

    private val format = SimpleDateFormat(BACKEND_DATE_PATTERN, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @Synchronized
    fun format(date: Date): String = format.format(date)

    /** Null when the text is not in the backend's pattern. */
    @Synchronized
    fun parse(text: String): Date? = try {
        format.parse(text)
    } catch (e: ParseException) {
        null
    }

    companion object {
        const val BACKEND_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
