package com.miroro.sparkdriver.rest.wrapper

import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.wrapper.BuildWrapper
import com.miroro.sparkdriver.wrapper.TimeZoneWrapper

/**
 * Contains the wrappers the REST headers read (EvreRen, build, time zone, resources, feature flags).
 */
data class RestHeadersWrappers(
    val pxManager: PXManager,
    val buildWrapper: BuildWrapper,
    val timeZoneWrapper: TimeZoneWrapper,
    val resourcesWrapper: RestHeadersResourceWrapper,
    val featureFlagManager: RestHeadersFeatureFlagManager
)
