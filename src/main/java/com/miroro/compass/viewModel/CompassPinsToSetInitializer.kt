/*
 * Returns CompassMapData's pinsToSetOnMap LiveData of InternalPinsObj when invoked, handing out
 * the shared instance rather than creating one.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.miroro.compassSDK.data.CompassMapData
import com.miroro.compassSDK.pin.InternalPinsObj

internal object CompassPinsToSetInitializer :
    () -> MutableLiveData<InternalPinsObj> {
    override fun invoke(): MutableLiveData<InternalPinsObj> =
        CompassMapData.pinsToSetOnMap
}
