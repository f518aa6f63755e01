package com.miroro.compass.api.implementations

import com.lanleza.position.b
import com.miroro.compass.api.interfaces.CompassPositioning

/**
 * InternalApiImpl.applicationContext must be set before startPositioning or stopPositioning is
 * called.
 */
class CompassPositioningManager: CompassPositioning {

    // get applicationContext from InternalApiImpl

    override suspend fun startPositioning() {
        b.a.b(InternalApiImpl.applicationContext, null, null, null);

    }

    override suspend fun stopPositioning() {
        b.a.e(InternalApiImpl.applicationContext);
    }
    override fun isPositioning(): Boolean {
        return b.b_3.get()
    }


}
