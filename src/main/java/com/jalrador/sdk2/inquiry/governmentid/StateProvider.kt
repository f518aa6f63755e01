package com.jalrador.sdk2.inquiry.governmentid

/**
 * Provides the same step state type, through the accessor state2.
 */
internal interface StateProvider<T : GovernmentIdState> {
    val state2: T
}
