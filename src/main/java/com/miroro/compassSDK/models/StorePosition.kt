package com.miroro.compassSDK.models

/**
 * [StorePosition] contains metadata associated with a store and its location.
 *
 * @param store [Store] object containing the country code and store number.
 * @param position [Position] containing the x, y, and z inches of navigation processing location.
 */
data class StorePosition (val store: Store, val position: Position)
