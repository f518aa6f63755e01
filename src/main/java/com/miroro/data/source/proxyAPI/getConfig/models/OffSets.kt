/*
 * Pairs nullable x and y values, used as StoreConfig.offset.
 */
package com.miroro.data.source.proxyAPI.getConfig.models

/**
 * Unlike its sibling models, it has no ignoreUnknown annotation.
 */
data class OffSets(
    val x : Double?,
    val y : Double?
)
