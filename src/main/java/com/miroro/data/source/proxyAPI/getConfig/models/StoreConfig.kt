/*
 * Describes one store's settings as read by Jackson: position and geofence radius, timestamps,
 * refresh and interval timings, feature flags, map type and an x/y offset.
 */
package com.miroro.data.source.proxyAPI.getConfig.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Every field is nullable, and keys with no matching field are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoreConfig(
    val storeId: Int?,
    val valid: Boolean?,
    val geofenceRadius: Double?,
    val latitude: Double?,
    val longitude: Double?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val sessionRefreshTime: Int?,
    val bluedotEnabled: Boolean?,
    val mapType: String?,
    val offset: OffSets?,
    val analytics: Boolean?,
    val batchInterval: Long?,
    val heartbeatInterval: Long?,
)
