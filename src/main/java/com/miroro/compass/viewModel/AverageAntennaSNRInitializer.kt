/*
 * Supplies GpsData's shared average antenna SNR LiveData through a no-argument function and builds
 * nothing.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.gps.GpsData

internal object AverageAntennaSNRInitializer : () -> MutableLiveData<Float> {
    override fun invoke(): MutableLiveData<Float> = GpsData.averageAntennaSNR
}
