/*
 * Returns MapData's shared locationMap LiveData of FloorMap on invoke, creating no new holder.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.MapData
import com.lanleza.model.FloorMap

internal object LocationMapInitializer : () -> MutableLiveData<FloorMap> {
    override fun invoke(): MutableLiveData<FloorMap> = MapData.locationMap
}
