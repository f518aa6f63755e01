/*
 * Holds the map type, id type, pins, error and long-press flag for a pin display request. It also
 * turns a coordinate list into an encoded identifier, using the config and location communication
 * held by InternalCompassData.
 */
package com.miroro.compassSDK.payload

import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.listener.interfaces.CompassError
import com.miroro.compass.api.types.IdTypes
import com.miroro.compass.api.types.MapTypes
import com.miroro.compassSDK.encoder.model.LocationComData
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.models.PinPayLoad

data class DisplayPinLocationsPayLoad(
    val mapType: MapTypes?,
    val idType: IdTypes?,
    val pins: List<PinPayLoad>? = null,
    var error: CompassError? = null,
    val longPressed: Boolean? = false,
    var identifier: String? = null
) {
    /**
     * Sets identifier on this instance before returning a new copy that carries the same values,
     * so both objects end up with the encoded result.
     */
    fun encodeLocation(coord: List<CoordinateImpl>?): DisplayPinLocationsPayLoad {
        // Identifier is cleared when there is no configuration or no coordinates
        identifier = InternalCompassData.compassConfig?.let { compassConfig ->
            coord?.let {
                val comData = LocationComData(
                    compassConfig.site,
                    it,
                    1
                )

                // Whatever translateTo returns becomes the identifier.
                InternalCompassData.locationCommunication.translateTo(comData)

            }
        }

        return DisplayPinLocationsPayLoad(
            mapType,
            idType,
            pins,
            error,
            longPressed,
            identifier
        )

    }
}
