/*
 * Returns LanlezaNavigationData's shared route error holder, so every caller observes the same
 * errors.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.lanleza.data.LanlezaNavigationData

import me.lanleza.ipssdk.api.models.IPSError

internal object RouteErrorInitializer : () -> MutableLiveData<IPSError> {
    override fun invoke() = LanlezaNavigationData.routeError
}
