/*
 * Enters store mode only when a newly built InStoreSession is not active: it posts StoreDetails
 * built by passing the id twice, records the id and sets the store-mode flag.
 */
package com.miroro.compass.viewModel

import com.miroro.inStoreMaps.model.PoiType
import com.miroro.inStoreMaps.model.StoreDetails
import com.miroro.inStoreMaps.store.api.InStoreSession

internal suspend fun PositionViewModel.loadStoreDetails(storeId: String): Unit = if (!InStoreSession(false, null, null, PoiType.STORE).isActive) {
    val details = StoreDetails(
        storeId,
        storeId
    )
    _storeDetails.postValue(details)
    currentStoreId = storeId
    isStoreModeEnabled = true
} else {
    Unit
}
