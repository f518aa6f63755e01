/*
 * Holds shared map state as process-wide LiveData: the store id, the pins to show and a full
 * zoom-out flag.
 */
package com.miroro.compassSDK.data

import androidx.lifecycle.MutableLiveData
import com.miroro.compassSDK.pin.InternalPinsObj

object CompassMapData {
    val storeIdMutableLiveData: MutableLiveData<String> = MutableLiveData()
    val pinsToSetOnMap: MutableLiveData<InternalPinsObj> = MutableLiveData()
    val shouldFullZoomOut = MutableLiveData(false)

    fun clearCompassMapData(){
        // postValue applies later on the main thread, so observers may not see null right after
        // this returns; shouldFullZoomOut is left unchanged.
        storeIdMutableLiveData.postValue(null)
        pinsToSetOnMap.postValue(null)
    }
}
