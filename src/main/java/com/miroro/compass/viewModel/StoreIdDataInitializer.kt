/*
 * Returns CompassMapData's shared store id holder, so all callers see one value.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.miroro.compassSDK.data.CompassMapData

internal object StoreIdDataInitializer : () -> MutableLiveData<String> {
    override fun invoke() = CompassMapData.storeIdMutableLiveData
}
