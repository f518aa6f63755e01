/*
 * Holds the data a map view needs for one place. It carries optional address text, required
 * coordinates and optional navigation info, plus flags on using the address for navigation and on
 * reverse geocoding. The navigation mode defaults to driving.
 */
package com.miroro.sparkdriver.common

import com.google.android.gms.maps.model.LatLng
import com.miroro.swift.sortation.model.DefaultNavComponentInfo

data class MapMetadata(val address: String?,
                       val latLng: LatLng,
                       val navInfo: DefaultNavComponentInfo? = null,
                       val useAddressForNavigation: Boolean,
                       val latLongSource: String? = null,
                       val reverseGeoCodeEnabled: Boolean = false,
                       val isReverseGeocodeVerifiedWithGoogleApi: Boolean = false,
                       val navigationMode: MapManager.NavigationMode = MapManager.NavigationMode.NAVIGATION_MODE_DRIVING)
