/*
 * Lists seven point-of-interest kinds, one of them named UNKNOWN.
 */
package com.miroro.inStoreMaps.model

enum class PoiType {
    FUEL_STATION, ON_PREMISE_FUEL_STATION, PICKUP_LOCATION, STORE, STORE_PROPERTY, SAMS_CLUB, UNKNOWN
}
