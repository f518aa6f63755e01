package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.miroro.compassSDK.data.CompassMapData

/**
 * Returns the same holder as PositionViewModelShouldFullZoomOut2, so posting to either reaches
 * both.
 */
internal object PositionViewModelResetZoomAndCenter2 : () -> MutableLiveData<Boolean> {
    override fun invoke() = CompassMapData.shouldFullZoomOut
}
