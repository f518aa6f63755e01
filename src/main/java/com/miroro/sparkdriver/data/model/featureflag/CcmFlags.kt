package com.miroro.sparkdriver.data.model.featureflag

/**
 *
 * @property isUnsafeDeviceCheckEnabled represents a flag to enable/disable Unsafe Device Support
 */
data class CcmFlags(
    val isUnsafeDeviceCheckEnabled: Boolean
)
