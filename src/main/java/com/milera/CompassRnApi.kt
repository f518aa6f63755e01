/*
 * Declares the compass operations the React Native side calls, implemented by MileRaImpl. Methods
 * taking a Promise answer JS through it; displayMap returns the Fragment to host, and the rest
 * return nothing.
 */
package com.milera

import android.content.Context
import androidx.fragment.app.Fragment
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

/**
 * The compass SDK as MileRaModule and MapViewManager call it from JS.
 */
interface CompassRnApi {
    fun invalidate()

    fun compassActive(context: Context)

    fun getCompassStatus(promise: Promise)

    fun initialize(
        token: String,
        consumerID: String,
        accountID: String,
        tokenType: String,
        storeId: Int,
        environment: String,
        config: ReadableMap,
        promise: Promise
    )

    fun clearMap()

    fun centerAndZoom(asset: String, zoomLevel: Int)

    fun updateAuthParams(token: String, tokenType: String, consumerID: String, accountID: String)

    fun getLocation(assetId: String, promise: Promise)

    fun updateEvent(eventType: String, eventValue: String, metadata: ReadableMap, promise: Promise)

    /**
     * Each workflow argument may be null; MileRaImpl passes them through unchanged.
     */
    fun displayMap(workflowType: String?, workflowId: String?, workflowValue: String?): Fragment

    /**
     * In MileRaImpl, entries of uuid read as null are skipped.
     */
    fun displayPins(uuid: ReadableArray, type: String, promise: Promise)

    fun displayPinsV2(pins: ReadableArray, config: ReadableMap, promise: Promise)
}
