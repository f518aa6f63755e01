package com.miroro.inStoreMaps.glass.registry.api

/**
 * Lets a module update the implementation held for an API class.
 */
interface ModuleRegistration {
    fun <T> updateApi(apiClass: Class<T>, apiImpl: T)
}
