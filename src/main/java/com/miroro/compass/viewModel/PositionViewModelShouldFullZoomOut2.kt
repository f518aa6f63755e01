package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.miroro.compassSDK.data.CompassMapData

/**
 * Same holder as PositionViewModelResetZoomAndCenter2 returns; the explicit type adds no
 * conversion.
 */
internal object PositionViewModelShouldFullZoomOut2 : () -> MutableLiveData<Boolean> {
    override fun invoke() : MutableLiveData<Boolean> = CompassMapData.shouldFullZoomOut
}
