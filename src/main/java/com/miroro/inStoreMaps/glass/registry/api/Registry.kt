package com.miroro.inStoreMaps.glass.registry.api

/**
 * Modules register lazy factories here, for an API class or for a capability class; either factory
 * may return null.
 */
interface Registry {
    fun <T> registerApi(apiClass: Class<T>, factoryFunction: () -> T?)
    fun <T> registerCapability(capabilityClass: Class<T>, capabilityFunction: () -> T?)
}
