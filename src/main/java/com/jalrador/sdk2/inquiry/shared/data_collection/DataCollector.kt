package com.jalrador.sdk2.inquiry.shared.data_collection

/**
 * Keeps every step's collected data of one inquiry, in the order the steps were submitted, so
 * that the host can be handed all of it at the end.
 */
class DataCollector {
    private val recorded = mutableListOf<DataCollectionStep>()

    val steps: List<DataCollectionStep>
        get() = synchronized(recorded) { recorded.toList() }

    fun record(step: DataCollectionStep) {
        synchronized(recorded) { recorded.add(step) }
    }
}
