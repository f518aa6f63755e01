/*
 * Holds SDK feature switches as process-wide state: every field sits in the companion object, so
 * all FeatureProvider instances read and write the same values. Most switches are dedicated fields
 * with a paired setter and getter. The pinNavigate, mapSearch, centerMapButton, locationIngestion
 * and multiPin switches instead go into one string-keyed map, which callers read through
 * getFeatureFlag. blueDot, mockUser and sessionRefreshTimer are public, so code such as
 * CurrentLocation can read them through the class name without creating an instance.
 */
package com.miroro.compassSDK.features

import com.miroro.compass.api.types.MapTypes
import com.miroro.compassSDK.features.models.FeatureConst

class FeatureProvider : FeatureManager {
    private val TAG = "feature"

    companion object {
        private var autoZoomToPin = false
        var blueDot = false
        private var mapInteractive = false
        var mockUser = false

        /**
         * Keys are FeatureConst names. A key that has never been set reads as false.
         */
        private var featureFlags = mutableMapOf<String, Boolean>().withDefault { false }

        private var mapType:MapTypes = MapTypes.WalmartMap
        private var mapPressToDropPin = true
        /**
         * Starts at 900. setSessionRefreshTimer stores whatever Int it is given, with no range
         * check.
         */
        var sessionRefreshTimer = 900
    }

    fun autoZoomToPinEnabled(enable: Boolean) {
        autoZoomToPin = enable
    }

    fun autoZoomToPinEnabled(): Boolean {
        return autoZoomToPin
    }

    fun mapLongPressEnabled(enable: Boolean) {
        mapPressToDropPin = enable
    }

    fun mapLongPressEnabled(): Boolean {
        return mapPressToDropPin
    }

    override fun setMapType(map: MapTypes) {
        mapType = map
    }

    override fun getMapType(): MapTypes {
        return mapType
    }

    fun setBlueDotEnabled(value: Boolean) {
        blueDot = value
    }

    override fun getBlueDotEnabled(): Boolean {
        return blueDot
    }

    fun getTAG(): String {
        return TAG
    }

    fun getFeatureFlag(key: String): Boolean {
        // Indexing with [] does not use the map's withDefault value, so the elvis operator is what
        // turns an unset key into false.
        return featureFlags[key] ?: false
    }

    fun setNavigationToPin(enable: Boolean) {
        featureFlags[FeatureConst.pinNavigate] = enable
    }

    fun setMapSearchEnabled(enable: Boolean) {
        featureFlags[FeatureConst.mapSearch] = enable
    }

    fun setCenterMapEnabled(enabled: Boolean) {
        featureFlags[FeatureConst.centerMapButton] = enabled
    }

    fun setLocationIngestion(enabled: Boolean) {
        featureFlags[FeatureConst.locationIngestion] = enabled
    }

    fun setMapInteractive(enable: Boolean) {
        mapInteractive = enable
    }

    fun getMapInteractive(): Boolean {
        return mapInteractive
    }

    fun setMockUser(enable: Boolean) {
        mockUser = enable
    }

    fun setSessionRefreshTimer(timer: Int) {
        sessionRefreshTimer = timer
    }

    fun getSessionRefreshTimer(): Int {
        return sessionRefreshTimer
    }

    fun setMultiPinEnabled(enabled: Boolean) {
        featureFlags[FeatureConst.multiPin] = enabled
    }


}
