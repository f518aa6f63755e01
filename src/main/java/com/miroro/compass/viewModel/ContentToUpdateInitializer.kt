/*
 * Returns MapData's shared contentToUpdate LiveData of MapContent lists on invoke, creating no new
 * holder.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.MapData
import com.lanleza.map.MapContent

internal object ContentToUpdateInitializer : () -> MutableLiveData<List<MapContent>> {
    override fun invoke(): MutableLiveData<List<MapContent>> = MapData.contentToUpdate
}
