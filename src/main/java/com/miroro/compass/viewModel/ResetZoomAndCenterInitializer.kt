package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.miroro.compassSDK.data.CompassMapData

/**
 * Returns the same holder as ShouldFullZoomOutInitializer, so posting to either reaches
 * both.
 */
internal object ResetZoomAndCenterInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke() = CompassMapData.shouldFullZoomOut
}
