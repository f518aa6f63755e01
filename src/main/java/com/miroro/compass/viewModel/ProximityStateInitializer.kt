/*
 * Supplies ProximityData's shared proximity state holder when invoked, rather than creating one.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

internal object ProximityStateInitializer : () -> MutableLiveData<Any> {
    override fun invoke() = com.lanleza.proximity.ProximityData.proximityState
}
