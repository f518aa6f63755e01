/*
 * Returns LanlezaNavigationData's shared waypoints-changed holder, which carries a RouteDrawable
 * like the route holder does.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.lanleza.data.LanlezaNavigationData
import com.lanleza.map.RouteDrawable

internal object RouteWaypointsChangedInitializer : () -> MutableLiveData<RouteDrawable> {
    override fun invoke() = LanlezaNavigationData.routeWaypointsChanged
}
