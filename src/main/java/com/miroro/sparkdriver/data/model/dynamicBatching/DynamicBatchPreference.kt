package com.miroro.sparkdriver.data.model.dynamicBatching

/**
 * Whether batched offers are accepted for the driver or left to the driver.
 */
enum class DynamicBatchPreference {
    MANUAL_ACCEPT,
    AUTO_ACCEPT
}
