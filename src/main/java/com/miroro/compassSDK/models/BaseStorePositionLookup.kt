/*
 * Base that pairs a store, a lookup location and a position.
 */
package com.miroro.compassSDK.models

import com.miroro.compass.api.models.AbstractLookup

abstract class BaseStorePositionLookup(open val store: Store, open val location: AbstractLookup, open val position: Position)
