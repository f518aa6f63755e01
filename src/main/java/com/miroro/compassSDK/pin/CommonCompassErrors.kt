/*
 * Lists shared Compass errors, each with a numeric code and a message. Codes are not unique:
 * LOCATION_EMPTY and ENCODING_NOT_MATCH_STORE both use 1, and two other entries use 400. Callers
 * should match on the entry, not the code.
 */
package com.miroro.compassSDK.pin

import com.miroro.compass.api.listener.interfaces.CompassError

enum class CommonCompassErrors(override val code:Int, override val message: String):CompassError {

    LOCATION_EMPTY(1, "Locations param is empty"),
    UNIT_CONVERSION_ERROR(5, "Unit Conversion Error"),
    NO_ID_MAPPING_FOUND(3, "Missing mapping to perform task"),
    FETCHING_AISLE_DATA(-1, "No aisle information found"),
    FETCHING_SERVER_DATA(400, "Error fetching data from server"),
    ENCODING_NOT_MATCH_STORE(1, "Encoding does not match store"),
    DECODING_ERROR(400, "Error decoding location string")

}
