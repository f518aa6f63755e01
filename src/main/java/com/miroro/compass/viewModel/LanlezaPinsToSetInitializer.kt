package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.MapData
import com.miroro.compassSDK.pin.Pin

/**
 * Returns MapData's lanlezaPinsToSet LiveData; this object constructs no instance itself.
 */
internal object LanlezaPinsToSetInitializer : () -> MutableLiveData<List<Pin>> {
    override fun invoke(): MutableLiveData<List<Pin>> = MapData.lanlezaPinsToSet
}
