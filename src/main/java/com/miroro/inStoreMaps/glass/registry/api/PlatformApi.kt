package com.miroro.inStoreMaps.glass.registry.api

/**
 * Marker type that bounds the class accepted by Platform.getPlatformApi.
 */
interface PlatformApi
