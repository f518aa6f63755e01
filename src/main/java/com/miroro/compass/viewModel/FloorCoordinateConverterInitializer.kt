package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.ConverterHolder
import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter

/**
 * Returns the converter LiveData held by ConverterHolder; no instance is built here.
 */
internal object FloorCoordinateConverterInitializer : () -> MutableLiveData<IPSFloorCoordinatesConverter> {
    override fun invoke(): MutableLiveData<IPSFloorCoordinatesConverter> = ConverterHolder.converterLiveData
}
