/*
 * Pairs a Store with a WalmartLocationLookup, overriding both properties and passing them to the
 * StoreLocationLookup constructor.
 */
package com.miroro.compass.api.models

import com.miroro.compassSDK.models.Store
import com.miroro.compassSDK.models.StoreLocationLookup

data class WalmartStoreLocationLookup(
        override val store: Store,
        override val location: WalmartLocationLookup): StoreLocationLookup(store, location)
