/*
 * String keys under which FeatureProvider stores and looks up its map-based flags.
 */
package com.miroro.compassSDK.features.models

object FeatureConst {
    const val centerMapButton = "CenterMapButton"
    const val multiPin = "MultiPins"
    const val pinNavigate = "PinNavigate"
    const val mapSearch = "MapSearch"
    const val locationIngestion = "LocationIngestion"
}
