package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.miroro.compassSDK.data.CompassMapData

/**
 * Same holder as ResetZoomAndCenterInitializer returns; the explicit type adds no
 * conversion.
 */
internal object ShouldFullZoomOutInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke() : MutableLiveData<Boolean> = CompassMapData.shouldFullZoomOut
}
