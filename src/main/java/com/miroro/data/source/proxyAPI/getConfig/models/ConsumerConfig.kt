/*
 * Models a consumer's configuration as read by Jackson, nesting device, consumer and compass specs
 * with creation and update timestamps, all nullable.
 */
package com.miroro.data.source.proxyAPI.getConfig.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ConsumerConfig(
    val consumerId: String?,
    val deviceSpec: DeviceSpec?,
    val consumerSpec: ConsumerSpec?,
    val compassSpec: CompassSpec?,
    val createdAt: Long?,
    val updatedAt: Long?
)
