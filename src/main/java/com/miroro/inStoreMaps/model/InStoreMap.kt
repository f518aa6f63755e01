package com.miroro.inStoreMaps.model

/**
 * Provides publicly facing methods for controlling the map
 */
interface InStoreMap {
    fun requestSinglePin(options: PinOptions)

    fun requestPins(optionsCollection: Collection<PinOptions>)

    fun unSelectPins()

    /**
     * Move pins that were already added to the map
     */
    fun alterPins(optionsCollection: Collection<PinOptions>)

    fun reload()
}
