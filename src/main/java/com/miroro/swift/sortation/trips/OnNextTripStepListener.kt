package com.miroro.swift.sortation.trips

/**
 * Implemented by SortCenterActivity; each step fragment of the trip flow calls it when its step
 * is done.
 */
interface OnNextTripStepListener {
    fun onNextTripStep()
}
