package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.LanlezaData
import com.lanleza.map.RotatableAccuracyPoint

/**
 * Returns the mapPosition LiveData held by LanlezaData; constructs nothing itself.
 */
internal object MapPositionInitializer : () -> MutableLiveData<RotatableAccuracyPoint> {
    override fun invoke(): MutableLiveData<RotatableAccuracyPoint> = LanlezaData.mapPosition
}
