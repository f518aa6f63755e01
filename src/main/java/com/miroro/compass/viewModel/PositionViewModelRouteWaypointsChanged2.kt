package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.lanleza.data.h
import com.lanleza.map.x

/**
 * Exposes h.c directly, so observers receive each value posted there.
 */
internal object PositionViewModelRouteWaypointsChanged2 : () -> MutableLiveData<x> {
    override fun invoke() = h.c
}
