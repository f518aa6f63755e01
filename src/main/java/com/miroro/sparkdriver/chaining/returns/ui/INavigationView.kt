package com.miroro.sparkdriver.chaining.returns.ui

import com.miroro.sparkdriver.common.MapMetadata

/**
 * A checklist screen that opens the stop in a maps app and shows the walking navigation tip.
 */
interface INavigationView {
    fun navigateToMaps(mapMetadata: MapMetadata, tripId: String, stopId: String)

    fun showNavigationTipHeader()
}
