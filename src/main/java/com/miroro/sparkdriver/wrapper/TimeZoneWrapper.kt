/*
 * Gives the ID of the JVM's default time zone as it is at each call.
 */
package com.miroro.sparkdriver.wrapper

import java.util.TimeZone

class TimeZoneWrapper {
    fun getDefaultTimeZoneId(): String = TimeZone.getDefault().id
}
