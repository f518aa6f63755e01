/*
 * Parsed result handed to callers, with both parts always non-null after defaults.
 */
package com.miroro.data.source.proxyAPI.getConfig.models

data class ConfigResponseDetails(
    val consumerConfig: ConsumerConfig,
    val storeConfig: StoreConfig
)
