package com.miroro.compassSDK.models

import com.miroro.compass.api.models.AbstractLookup

/**
 * StoreLocationLookup joins a store and a location.
 *
 * @param store: Store representing the location.
 *
 * @param location: Location within the store.
 */
abstract class StoreLocationLookup(open val store: Store, open val location: AbstractLookup)
