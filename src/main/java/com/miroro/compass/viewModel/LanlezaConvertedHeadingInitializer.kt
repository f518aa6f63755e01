/*
 * Returns LanlezaData's shared convertedHeading LiveData of MapHeading on invoke, and no new
 * holder is created.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.LanlezaData
import com.lanleza.map.MapHeading

internal object LanlezaConvertedHeadingInitializer : () -> MutableLiveData<MapHeading> {
    override fun invoke(): MutableLiveData<MapHeading> = LanlezaData.convertedHeading
}
