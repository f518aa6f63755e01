package com.miroro.inStoreMaps.glass.registry.api

/**
 * Exception type carrying only a message string and no cause.
 */
class PlatformApiException(msg: String) : Exception(msg)
