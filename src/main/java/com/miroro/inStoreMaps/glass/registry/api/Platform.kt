package com.miroro.inStoreMaps.glass.registry.api

/**
 * Looks up platform APIs, general APIs and capability sets by class, and hands each module its own
 * registration handle.
 */
interface Platform {
    fun <ApiType : PlatformApi> getPlatformApi(apiClass: Class<ApiType>): ApiType?
    fun <ApiType> getApi(apiClass: Class<ApiType>): ApiType?
    fun <Capability> getCapabilities(capabilityClass: Class<Capability>): Set<Capability>
    fun getRegistrationApi(module: Module): ModuleRegistration
}
