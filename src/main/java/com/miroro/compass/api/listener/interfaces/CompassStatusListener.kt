package com.miroro.compass.api.listener.interfaces

import com.miroro.compass.api.models.CompassProgress
import com.miroro.compass.api.types.CompassState

/**
 * Only onMapLoaded has a default, so implementers must override onStatus, onProgress and onError.
 */
interface CompassStatusListener {
    /**
     * API to notify compass library status of operation.
     *
     * @param state
     *               One of the values in [CompassState]
     */
    fun onStatus(state: CompassState)

    /**
     * API to notify compass library that map is loaded.
     *
     * @param mapLoaded is true when map is loaded.
     */
    @Deprecated("Don use it")
    fun onMapLoaded(mapLoaded: Boolean) {
        // Does nothing by default.
    }

    /**
     * No default body; each field of the passed progress may be null.
     */
    fun onProgress(
        initProgress: CompassProgress
    )

    /**
     * API to notify compass errors.
     *
     * @param error
     *               Error associated with the operation
     */
    fun onError(error: CompassError)
}
