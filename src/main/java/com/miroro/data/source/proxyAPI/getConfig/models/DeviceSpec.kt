/*
 * Wraps a single nullable frequency value for a consumer configuration.
 */
package com.miroro.data.source.proxyAPI.getConfig.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeviceSpec(
    val frequency: Int?
)
