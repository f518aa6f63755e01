/*
 * Creates a new Date at the current system time on each call, so callers never share one instance.
 */
package com.miroro.sparkdriver.wrapper

import java.util.Date

class DateWrapper {

    fun getCurrentTime() = Date()

}
