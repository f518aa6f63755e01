/*
 * Returns MapData's shared contentToSet LiveData of MapContent lists on invoke, and nothing is
 * constructed here.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.MapData
import com.lanleza.map.MapContent

internal object ContentToSetInitializer : () -> MutableLiveData<List<MapContent>> {
    override fun invoke(): MutableLiveData<List<MapContent>> = MapData.contentToSet
}
