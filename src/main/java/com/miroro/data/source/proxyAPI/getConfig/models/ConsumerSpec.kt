/*
 * Wraps a single nullable getLocation flag for a consumer configuration.
 */
package com.miroro.data.source.proxyAPI.getConfig.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ConsumerSpec(
    val getLocation: Boolean?
)
