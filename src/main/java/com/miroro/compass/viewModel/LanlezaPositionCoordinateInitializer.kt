package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.LanlezaData
import com.miroro.compassSDK.models.CoordinateImpl

/**
 * Returns the positionCoordinate LiveData held by LanlezaData; constructs nothing itself.
 */
internal object LanlezaPositionCoordinateInitializer : () -> MutableLiveData<CoordinateImpl> {
        override fun invoke(): MutableLiveData<CoordinateImpl> = LanlezaData.positionCoordinate
}
