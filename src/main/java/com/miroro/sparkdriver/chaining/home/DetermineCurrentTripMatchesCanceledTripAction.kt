/*
 * No-argument action whose invoke body is empty, so calling it changes nothing.
 */
package com.miroro.sparkdriver.chaining.home

internal object DetermineCurrentTripMatchesCanceledTripAction : () -> Unit {
    override fun invoke() {
    }
}
