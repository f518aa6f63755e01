/*
 * No-argument action with an empty invoke body; calling it has no effect.
 */
package com.miroro.sparkdriver.chaining.home

internal object FetchChainingTripDetailsAction : () -> Unit {
    override fun invoke() {
    }

}
