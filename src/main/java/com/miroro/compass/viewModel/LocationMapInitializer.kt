package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.MapData
import com.lanleza.model.MapLocation

/**
 * Returns MapData's locationMap LiveData; this object constructs no instance itself.
 */
internal object LocationMapInitializer : () -> MutableLiveData<MapLocation> {
    override fun invoke(): MutableLiveData<MapLocation> = MapData.locationMap
}
