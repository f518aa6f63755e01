package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.lanleza.data.g
import com.lanleza.model.f

/**
 * Exposes g.f directly, so observers receive each list posted there.
 */
internal object PositionViewModelStoreLocations2 : () -> MutableLiveData<List<f>> {
    override fun invoke() = g.f
}
