package com.miroro.compassSDK.position.interfaces

import com.miroro.compassSDK.models.BaseStorePositionLookup
import com.miroro.compassSDK.models.Position
import com.miroro.compassSDK.models.StoreLocationLookup
import com.miroro.compassSDK.models.StorePosition

interface Positionable {
    val currentPosition: StorePosition
    /**
     * Both are read-only here; implementations decide when they change.
     */
    val positionForProduct: BaseStorePositionLookup

    /**
     * Retrieves a store's position data
     *
     * @param storeLocation Contains the requested store positional data. May contain either the store's id or it's
     *                      location coordinates. If it is the later, the caller must specify which of the supported
     *                      geodesy systems it is using.
     * @return The requested data in a [BaseStorePositionLookup].
     */
    fun getPositionForStoreLocation(storeLocation: StoreLocationLookup): BaseStorePositionLookup
    /**
     * The range is in inches, measured from currentPosition to otherPosition.
     */
    fun isCurrentPositionWithinRangeOfPosition(rangeInches: Double, otherPosition: Position): Boolean
    fun startPositioning()
    fun stopPositioning()
}
