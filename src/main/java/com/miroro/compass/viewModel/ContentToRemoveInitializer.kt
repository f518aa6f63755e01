/*
 * Returns MapData's shared contentToRemove LiveData, a list of String values, whenever invoked.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.MapData

internal object ContentToRemoveInitializer : () -> MutableLiveData<List<String>> {
    override fun invoke(): MutableLiveData<List<String>> = MapData.contentToRemove
}
