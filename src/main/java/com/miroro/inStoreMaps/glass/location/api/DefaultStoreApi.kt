/*
 * Contract for the current store, exposed as observable state. It offers the default store ID and
 * postal code and updates or clears the cached location.
 */
package com.miroro.inStoreMaps.glass.location.api

import com.miroro.inStoreMaps.glass.registry.api.PlatformApi
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface representing methods for loading and updating stores and relevant caches.
 */
interface DefaultStoreApi : PlatformApi {
    val store: StateFlow<LocationServicesApi.Store?>

    fun getDefaultStoreId(): String?

    fun getDefaultStoreZip(): String?

    fun assertStoreOrLog(client: String, message: String, extras: Map<String, Any?> = emptyMap())

    /**
     * Arguments correspond one-to-one to Store fields, with zip matching postalCode. The optional
     * parts default to null.
     */
    fun updateStoreLocationCache(
        id: String,
        zip: String?,
        pickupStore: LocationServicesApi.PickupStore? = null,
        shippingAddress: LocationServicesApi.ShippingAddress? = null
    )

    /**
     * Clear store data.
     */
    fun clear()
    fun clearOptionalInfo()
}
