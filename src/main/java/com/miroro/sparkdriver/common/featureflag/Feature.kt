package com.miroro.sparkdriver.common.featureflag

/**
 * A setting the feature flag service configures: the key it is stored under and the value used
 * until one is stored (see FeatureFlagRepository).
 */
interface Feature {
    val key: String
    val defaultValue: Any
}
