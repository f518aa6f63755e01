/*
 * Location-services contract that exposes the default store as a StateFlow, with a snapshot getter
 * that reads its current value. It also holds the models for a store with optional pickup and
 * shipping details, an error holder with all-nullable fields, and shared error constants. Only
 * PickupStore and ShippingAddress are marked for Moshi adapter generation, so they are the models
 * here that have generated JSON adapters.
 */
package com.miroro.inStoreMaps.glass.location.api

import com.squareup.moshi.JsonClass
import com.miroro.inStoreMaps.glass.registry.api.PlatformApi
import kotlinx.coroutines.flow.StateFlow

interface LocationServicesApi : PlatformApi {
    /**
     * Provides the default store information.
     *
     * @return the default store data, null when not loaded yet.
     */
    val defaultStore: StateFlow<DefaultStore?>

    /**
     * Returns the current value of [defaultStore].
     */
    fun getLastKnownDefaultStore(): DefaultStore? = defaultStore.value

    /**
     * Default store information.
     */
    interface DefaultStore {
        val id: String
        val postalCode: String
        val city: String
        val state: String
        val latitude: Double?
        val longitude: Double?
        val type: String
        val countryCode: String
    }

    /**
     * Only id is required. The other fields default to null, so Store("123") is valid with no
     * postal code, pickup store or shipping address.
     */
    data class Store(
        val id: String,
        val postalCode: String? = null,
        val pickupStore: PickupStore? = null,
        val shippingAddress: ShippingAddress? = null
    )

    /**
     * The generated adapter fails when id, city, stateOrProvinceCode or postalCode is missing or
     * null in the JSON. Fields with null defaults may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class PickupStore(
        val id: String,
        val hubNodeId: String? = null,
        val accessType: String? = null,
        val accessPointId: String? = null,
        val displayName: String? = null,
        val addressLineOne: String? = null,
        val city: String,
        val stateOrProvinceCode: String,
        val postalCode: String
    )

    /**
     * Same rule as PickupStore: city, stateOrProvinceCode and postalCode must be present in the
     * JSON, while both address lines may be omitted.
     */
    @JsonClass(generateAdapter = true)
    data class ShippingAddress(
        val addressLineOne: String? = null,
        val addressLineTwo: String? = null,
        val city: String,
        val stateOrProvinceCode: String,
        val postalCode: String
    )

    /**
     * Error data returned by a service.
     */
    class ServiceErrorData(
        val statusCode: Int? = null,
        val errorCode: String? = null,
        val message: String? = null
    )

    /**
     * The two ERROR_NO_* values are mixed-case phrases, while the other two are upper-case codes,
     * so string comparison must match case exactly.
     */
    companion object {
        // Errors codes
        const val ERROR_INVALID_POSTAL_CODE = "INVALID_POSTAL_CODE"
        const val ERROR_NO_STORE_FOUND = "No glass store found"
        const val ERROR_NO_NODE_FOUND = "No Glass Node Found"
        const val CODE_NO_NODE_FOUND = "ERROR_NO_GLASS_NODE_FOUND"

        private const val TAG = "UpdateLocationFailure"
        private const val KEY_ERROR = "error"
    }
}
