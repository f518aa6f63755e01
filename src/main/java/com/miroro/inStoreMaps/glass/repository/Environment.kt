package com.miroro.inStoreMaps.glass.repository

/**
 * Describes an environment by the base URL it targets.
 */
interface Environment {
    val baseUrl: String
}
