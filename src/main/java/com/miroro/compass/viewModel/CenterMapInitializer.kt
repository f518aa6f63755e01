/*
 * Returns MapData's shared centerMap LiveData of MapContent on each invoke, and no new holder is
 * created.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.MapData
import com.lanleza.map.MapContent

internal object CenterMapInitializer : () -> MutableLiveData<MapContent> {
    override fun invoke(): MutableLiveData<MapContent> = MapData.centerMap
}
