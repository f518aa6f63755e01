/*
 * Payload of the config response; either part may be absent and then gets defaults.
 */
package com.miroro.data.source.proxyAPI.getConfig.models

data class ConfigData(
    val consumerConfig: ConsumerConfig?,
    val storeConfig: StoreConfig?
)
