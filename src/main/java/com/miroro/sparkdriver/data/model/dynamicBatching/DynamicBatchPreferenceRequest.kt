package com.miroro.sparkdriver.data.model.dynamicBatching

/**
 * Body of the auto-accept (dynamic batching) preference call; no caller builds one yet.
 */
class DynamicBatchPreferenceRequest
