/*
 * Singleton no-op callback; invoking it does nothing at all.
 */
package com.miroro.sparkdriver.features.home

object EmptyCanceledChainingTaskCallback : () -> Unit {
    override fun invoke() {
    }
}
