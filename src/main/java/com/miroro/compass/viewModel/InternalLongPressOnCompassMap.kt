/*
 * Handles a long press on the compass map by converting the store-map coordinate with
 * MapConversionUtil. When the conversion succeeds, it tracks the pin display and continues through
 * longPressCont. When it fails, it reports a compass error, tracks the failure and answers the
 * pin's callback with an error payload.
 */
package com.miroro.compass.viewModel

import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.types.CompassErrorType
import com.miroro.compass.api.types.MapTypes
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.AnalyticsHelper
import com.miroro.compassSDK.events.models.DisplayPinCache
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad
import com.miroro.compassSDK.pin.CommonCompassErrors
import com.miroro.inStoreMaps.util.MapConversionUtil

internal suspend fun PositionViewModel.internalLongPressOnCompassMap(
    storeMap: CoordinateImpl,
    displayPinCache: DisplayPinCache
) {
    val location = MapConversionUtil.instoreMapToWasp(storeMap)
    if (location != null) {
        // The success event carries the converted point formatted as x,y, so a location with x
        // 12.5 and y 3.0 is sent as 12.5,3.0.
        AnalyticsHelper.trackDisplayPin(
            true,
            true,
            displayPinCache.idType,
            displayPinCache.id,
            "${location.x},${location.y}"
        )
        longPressCont(
            displayPinCache,
            location,
            storeMap
        )
    } else {
        // Without a store offset the coordinate cannot be converted
        InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.NoStoreOffsetData)
        val error = CommonCompassErrors.UNIT_CONVERSION_ERROR

        // The payload has no converted location (null) and carries only the conversion error.
        val response = DisplayPinLocationsPayLoad(
            MapTypes.WalmartMap,
            displayPinCache.idType,
            null,
            error,
            true
        )

        AnalyticsHelper.trackDisplayPin(
            false,
            true,
            displayPinCache.idType,
            displayPinCache.id,
            null,
            error
        )
        // The callback is optional, and when it is null the failure is only reported and tracked.
        displayPinCache.callback?.invoke(response)
    }
}
