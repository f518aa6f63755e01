/*
 * Returns LanlezaData's shared convertedOrientation LiveData of MapHeading on invoke, and no new
 * holder is created.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.LanlezaData
import com.lanleza.map.MapHeading

internal object LanlezaConvertedOrientationInitializer : () -> MutableLiveData<MapHeading> {
    override fun invoke(): MutableLiveData<MapHeading> = LanlezaData.convertedOrientation
}
