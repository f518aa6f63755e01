package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.LanlezaData
import com.miroro.compassSDK.models.CoordinateImpl

/**
 * Returns the convertedCoordinate LiveData held by LanlezaData; constructs nothing itself.
 */
internal object LanlezaConvertedCoordinateInitializer : () -> MutableLiveData<CoordinateImpl> {
    override fun invoke(): MutableLiveData<CoordinateImpl> = LanlezaData.convertedCoordinate
}
