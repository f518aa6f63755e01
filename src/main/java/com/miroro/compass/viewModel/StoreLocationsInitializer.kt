/*
 * Returns SearchData's shared store locations holder, so every invocation yields the same list
 * holder.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.lanleza.data.SearchData
import com.lanleza.model.StoreLocation

internal object StoreLocationsInitializer : () -> MutableLiveData<List<StoreLocation>> {
    override fun invoke() = SearchData.storeLocations
}
