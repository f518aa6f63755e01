package com.miroro.sparkdriver.features.home

/**
 * A screen of the trip flow that starts driver tracking when its presenter asks, and can close
 * the app.
 */
interface ITrackingView {
    fun startDriverTacking()
    fun closeApplication() {}
}
