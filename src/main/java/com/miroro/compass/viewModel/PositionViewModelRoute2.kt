package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData

import com.lanleza.data.h
import com.lanleza.map.x

/**
 * Exposes h.a directly, so observers receive each value posted there.
 */
internal object PositionViewModelRoute2 : () -> MutableLiveData<x> {
    override fun invoke() = h.a
}
