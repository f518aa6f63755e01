/*
 * Returns MapData's shared mapLoadSuccess Boolean LiveData on each invoke and builds nothing.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.MapData

internal object MapLoadSuccessInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MapData.mapLoadSuccess
}
