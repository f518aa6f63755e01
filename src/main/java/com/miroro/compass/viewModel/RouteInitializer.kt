/*
 * Returns LanlezaNavigationData's shared route holder, so callers observe and post to one
 * instance.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.lanleza.data.LanlezaNavigationData
import com.lanleza.map.RouteDrawable

internal object RouteInitializer : () -> MutableLiveData<RouteDrawable> {
    override fun invoke() = LanlezaNavigationData.route
}
