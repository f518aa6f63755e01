package com.miroro.sparkdriver.wrapper

import org.joda.time.DateTime
import java.util.Date

/**
 * Reads ISO-8601 date-times with any offset (or none) through Joda-Time.
 */
class DateTimeWrapper {

    fun parseIsoDate(text: String): Date = DateTime.parse(text).toDate()
}
