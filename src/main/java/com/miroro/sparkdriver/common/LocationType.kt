/*
 * Describes a navigation target as an address or coordinates, each with a mode parameter.
 */
package com.miroro.sparkdriver.common

import com.google.android.gms.maps.model.LatLng

sealed class LocationType {
  data class FromAddress(val address: String, val navMode: String) : LocationType()
  data class FromCoordinates(val latLng: LatLng, val navMode: String) : LocationType()
}
