/*
 * Inputs of the config query; each field becomes one URL query parameter.
 */
package com.miroro.data.source.proxyAPI.getConfig.models

data class ConfigRequestBody(
    val store: Int,
    val consumerId: String?,
    val timestamp: Long
)
