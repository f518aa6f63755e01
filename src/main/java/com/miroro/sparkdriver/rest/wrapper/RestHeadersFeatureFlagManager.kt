package com.miroro.sparkdriver.rest.wrapper

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider

/**
 * Feature flags the REST headers read. Encoder logs are posted while debug logging is enabled.
 */
class RestHeadersFeatureFlagManager(private val featureFlagProvider: FeatureFlagProvider) {
    val postEncoderLogsFlag: Boolean
        get() = featureFlagProvider.isDebugLogEnabled
}
