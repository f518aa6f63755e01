package com.miroro.compassSDK.models

/**
 * Store contains metadata associated with a store.
 *
 * @param country: Country code associated with the store.
 *
 * @param number: Store number.
 */
data class Store (val country: String, val number: Int)
