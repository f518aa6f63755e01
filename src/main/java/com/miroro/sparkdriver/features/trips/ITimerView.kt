/*
 * Receives timer ticks and completion; placing a call is optional.
 */
package com.miroro.sparkdriver.features.trips

interface ITimerView {
    fun showTimerText(time: Long)
    fun timerCompleted()
    fun makeCall() {}
}
