/*
 * Maps start, stop and the running check onto PositioningController using InternalApiImpl's
 * application context, which must be set first.
 */
package com.miroro.compass.api.implementations

import com.lanleza.position.PositioningController
import com.miroro.compass.api.interfaces.CompassPositioning

class CompassPositioningManager: CompassPositioning {

    // get applicationContext from InternalApiImpl

    override suspend fun startPositioning() {
        // The remaining three arguments are passed as null.
        PositioningController.startPositioning(InternalApiImpl.applicationContext, null, null, null);

    }

    override suspend fun stopPositioning() {
        PositioningController.stopPositioning(InternalApiImpl.applicationContext);
    }
    override val isPositioning: Boolean
        get() = PositioningController.isPositioning.get()


}
