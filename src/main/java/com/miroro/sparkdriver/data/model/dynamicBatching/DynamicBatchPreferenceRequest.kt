package com.miroro.sparkdriver.data.model.dynamicBatching

/**
 * Body of the auto-accept (dynamic batching) preference call: the preference the driver chose.
 */
data class DynamicBatchPreferenceRequest(
    val batchingPreference: DynamicBatchPreference
)
