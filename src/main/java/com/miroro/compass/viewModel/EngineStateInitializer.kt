/*
 * Returns EngineData's shared engineState LiveData of Int values on invoke and builds nothing.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.EngineData

internal object EngineStateInitializer : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = EngineData.engineState
}
