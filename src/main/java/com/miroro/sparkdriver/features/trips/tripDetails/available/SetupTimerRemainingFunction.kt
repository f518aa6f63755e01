/*
 * Subtracts each incoming value from the fixed remainingTime: remainingTime 60 with input 15
 * yields 45.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available

import kotlin.jvm.functions.Function1

private class SetupTimerRemainingFunction(private val remainingTime: Long) : Function1<Long, Long> {
    override fun invoke(p1: Long) = remainingTime - p1
}
