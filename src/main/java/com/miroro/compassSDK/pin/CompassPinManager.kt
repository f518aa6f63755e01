/*
 * Turns aisle pins, asset ids or an encoded location string into pins for the in-store map, and
 * reports per-id results through an optional callback. Each path logs analytics through
 * AnalyticsHelper. When a path has something to draw, it posts an InternalPinsObj to the shared
 * CompassMapData.pinsToSetOnMap live data, and the map reads its pins from there. Asset and
 * encoded positions arrive in inches and are converted with MapConversionUtil.waspToInstoreMap,
 * where a null result marks that pin as a unit-conversion failure. The encoded path posts pins
 * first, then fills in aisle locations on a background coroutine before calling back.
 */
package com.miroro.compassSDK.pin

import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.listener.interfaces.CompassError
import com.miroro.compass.api.models.DisplayPinConfiguration
import com.miroro.compass.api.types.IdTypes
import com.miroro.compass.api.types.MapTypes
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.AnalyticsHelper
import com.miroro.compassSDK.data.CompassMapData
import com.miroro.compassSDK.encoder.model.LocationComData
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.models.PinPayLoad
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad
import com.miroro.compassSDK.types.UnitType
import com.miroro.data.source.proxyAPI.getAssetDetails.GetAssetDetails
import com.miroro.inStoreMaps.util.MapConversionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompassPinManager {
    val TAG = "CompassPinManager"
    val mapType = MapTypes.WalmartMap

    /**
     * Posting an empty list replaces whatever pins the map currently shows, and config and
     * callback are left at their defaults.
     */
    fun clearPins() {
        CompassMapData.pinsToSetOnMap.postValue(InternalPinsObj(listOf()))
    }

    fun displayPinOnAisle(
        aisles: List<AislePin>,
        config: DisplayPinConfiguration?,
        callback: ((DisplayPinLocationsPayLoad) -> Unit)?
    ) {
        // Aisle pins need no lookup, so the event is always logged as a success; both id strings
        // join zone.aisle.section with commas, so zone 1, aisle 4, section 2 plus zone 2, aisle 9,
        // section 1 gives "1.4.2,2.9.1".
        AnalyticsHelper.trackDisplayPin(
            true,
            false,
            IdTypes.AISLE,
            aisles.joinToString(",") { aisle -> "${aisle.zone}.${aisle.aisle}.${aisle.section}" },
            aisles.joinToString(",") { aisle -> "${aisle.zone}.${aisle.aisle}.${aisle.section}" }
        )
        // Aisles are posted unconverted, and the callback is not called here but travels with the
        // pins.
        CompassMapData.pinsToSetOnMap.postValue(InternalPinsObj(aisles, config, callback))

    }

    /**
     * Assets are looked up one at a time in list order, and the function is suspend so it must run
     * inside a coroutine.
     */
    suspend fun displayPinOnAssets(
        assetIds: List<String>,
        config: DisplayPinConfiguration?,
        callback: ((DisplayPinLocationsPayLoad) -> Unit)?
    ) {
        val coordinates: MutableList<CoordPin> = mutableListOf()
        val pinsPayload = mutableListOf<PinPayLoad>()
        // Every id adds exactly one PinPayLoad, but only converted positions add a coordinate, so
        // coordinates can be shorter than pinsPayload.
        assetIds.forEach { asset ->
            val assetInfo = GetAssetDetails.getAssetDetails(asset)

            // A null record means the lookup found nothing, which yields FETCHING_AISLE_DATA with
            // an empty locations list in the branch below.
            assetInfo?.let { trailerData ->
                val coordinate = MapConversionUtil.waspToInstoreMap(CoordinateImpl(x = trailerData.positionX, y = trailerData.positionY, z = trailerData.positionZ, unit = UnitType.INCHES))
                val payLoad = PinPayLoad(id = asset, locations = trailerData.aisleLocations)
                coordinate?.let {
                    payLoad.success = true
                    coordinates.add(coordinate.toCoordPin())
                    AnalyticsHelper.trackDisplayPin(
                        true,
                        false,
                        IdTypes.ASSET,
                        asset,
                        "${trailerData.positionX},${trailerData.positionY}"
                    )
                } ?: kotlin.run {
                    payLoad.success = false
                    payLoad.error = CommonCompassErrors.UNIT_CONVERSION_ERROR
                    AnalyticsHelper.trackDisplayPin(
                        false,
                        false,
                        IdTypes.ASSET,
                        asset,
                        "${trailerData.positionX},${trailerData.positionY}",
                        payLoad.error
                    )
                }
                pinsPayload.add(payLoad)
            } ?: kotlin.run {
                val payLoad = PinPayLoad(id = asset, locations = emptyList())
                payLoad.success = false
                payLoad.error = CommonCompassErrors.FETCHING_AISLE_DATA
                pinsPayload.add(payLoad)

                AnalyticsHelper.trackDisplayPin(
                    false,
                    false,
                    IdTypes.ASSET,
                    asset,
                    null,
                    payLoad.error
                )
            }

        }
        // The callback runs before the map is updated and even when every id failed, and an empty
        // payload list is sent as null; encodeLocation gets the converted pins mapped back through
        // instoreMapToWasp, dropping any that do not convert back.
        callback?.invoke(
            DisplayPinLocationsPayLoad(
                mapType,
                IdTypes.ASSET,
                pinsPayload.ifEmpty { null },
                null,
                false
            ).encodeLocation(coordinates.mapNotNull { pin -> MapConversionUtil.instoreMapToWasp(CoordinateImpl(x = pin.x, y = pin.y, z = pin.z, unit = pin.unit)) } )
        )
        // Nothing is posted when no asset converted, so the pins already on the map stay.
        if (coordinates.isNotEmpty()) {
            CompassMapData.pinsToSetOnMap.postValue(
                InternalPinsObj(
                    coordinates,
                    config,
                    callback
                )
            )
        }
    }

    /**
     * Only the first entry of assetIds is decoded and the rest are ignored; an empty list reports
     * an empty payload with no error.
     */
    fun displayPinOnEncodedLocation(
        idType: IdTypes = IdTypes.GENERIC,
        assetIds: List<String>,
        config: DisplayPinConfiguration?,
        callback: ((DisplayPinLocationsPayLoad) -> Unit)?
    ) {
        val coordinates = mutableListOf<CoordPin>()
        var error: CompassError? = null
        val pinsPayload = mutableListOf<PinPayLoad>()
        var locationComData: LocationComData? = null
        val id = assetIds.firstOrNull()
        assetIds.firstOrNull()?.let { asset ->
            locationComData = InternalCompassData.locationCommunication.translateFrom(asset)
            locationComData?.let { loc ->
                if (InternalCompassData.compassConfig == null || loc.store != InternalCompassData.compassConfig?.site) {
                    val errorInfo = CommonCompassErrors.ENCODING_NOT_MATCH_STORE
                    val payLoad = DisplayPinLocationsPayLoad(
                        mapType,
                        idType,
                        null,
                        errorInfo,
                        false,
                        id
                    )
                    callback?.invoke(payLoad)
                    AnalyticsHelper.trackDisplayPin(
                        false,
                        false,
                        idType,
                        id,
                        null,
                        errorInfo
                    )
                    return
                }
                // One payload entry is added per decoded coordinate, success or not, which keeps
                // pinsPayload index-aligned with loc.coordinates for the aisle lookup below.
                loc.coordinates.forEach { coord ->
                    val coordinate = MapConversionUtil.waspToInstoreMap(CoordinateImpl(x = coord.x, y = coord.y, z = coord.z, unit = UnitType.INCHES))
                    coordinate?.let {
                        coordinates.add(coordinate.toCoordPin())
                        pinsPayload.add(PinPayLoad(asset, emptyList(),true))
                        AnalyticsHelper.trackDisplayPin(
                            true,
                            false,
                            idType,
                            id,
                            "${coord.x},${coord.y}"
                        )
                    } ?: kotlin.run {
                        // error keeps only the most recent failure, and a later success does not
                        // clear it.
                        error = CommonCompassErrors.UNIT_CONVERSION_ERROR
                        pinsPayload.add(
                            PinPayLoad(
                                asset,
                                emptyList(),
                                false
                            )
                        )
                        AnalyticsHelper.trackDisplayPin(
                            false,
                            false,
                            idType,
                            id,
                            "${coord.x},${coord.y}",
                            error
                        )
                    }
                }
            } ?: kotlin.run {
                // A null result from translateFrom adds no payload entries, so the callback later
                // receives an empty list with DECODING_ERROR.
                error = CommonCompassErrors.DECODING_ERROR
                AnalyticsHelper.trackDisplayPin(
                    false,
                    false,
                    idType,
                    id,
                    null,
                    error
                )
            }

        }

        // Pins are posted before the aisle lookup finishes, so the map can show them while the
        // callback is still pending.
        if (coordinates.isNotEmpty()) {
            CompassMapData.pinsToSetOnMap.postValue(
                InternalPinsObj(
                    coordinates,
                    config,
                    callback
                )
            )
        }
        // The aisle lookup runs on Dispatchers.Default, so the callback fires off the calling
        // thread and after this method has returned.
        CoroutineScope(Dispatchers.Default).launch {
            callback?.let {
                // Look up the aisle of each decoded coordinate, only when every coordinate has its payload entry
                locationComData?.coordinates?.let { locArr ->
                    if (pinsPayload.size == locArr.size) {
                        locArr.forEachIndexed { index, coord ->
                            val res = GetAssetDetails.getAisleWithXY(pinsPayload[index].id, coord.x, coord.y )
                            // A coordinate with no aisle found is labelled "Unknown" instead of
                            // being left with empty locations.
                            pinsPayload[index].locations = res?.aisleLocations ?: listOf("Unknown")
                        }
                    }
                }
                // The payload carries the last recorded error even when other coordinates
                // succeeded.
                val payLoad = DisplayPinLocationsPayLoad(
                    mapType,
                    idType,
                    pinsPayload,
                    error,
                    false,
                    id
                )
                it.invoke(payLoad)
            }
        }
    }
}
