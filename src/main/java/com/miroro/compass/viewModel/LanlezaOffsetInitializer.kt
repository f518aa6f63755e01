package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.LanlezaData
import com.miroro.compassSDK.models.CoordinateImpl

/**
 * Returns the offset LiveData held by LanlezaData; constructs no instance itself.
 */
internal object LanlezaOffsetInitializer :
    () -> MutableLiveData<CoordinateImpl> {
    override fun invoke(): MutableLiveData<CoordinateImpl> =
        LanlezaData.offset
}
