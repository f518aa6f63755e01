/*
 * Decides whether to navigate by address or by coordinates and launches the chooser built by
 * MapIntentProvider. openMaps maps metadata flags onto openLocation. openLocation picks a
 * LocationType, optionally pins a component and starts the activity.
 */
package com.miroro.sparkdriver.common

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.extensions.isValid
import com.miroro.swift.sortation.model.DefaultNavComponentInfo

class MapManager(
  private val context: Context,
  private val intentProvider: MapIntentProvider
) {

  /**
   * parameter is the value appended after "mode=" in the map URIs.
   */
  enum class NavigationMode(val parameter: String) {
    NAVIGATION_MODE_DRIVING(parameter = "d"),
    NAVIGATION_MODE_WALKING(parameter = "w")
  }

  fun hasMapsAppInstalled() = intentProvider.canProvideValidMapIntents()

  fun launchMapIntent(mapIntent: Intent) {
    context.startActivity(mapIntent)
  }

  @Throws(Exception::class)
  fun openLocation(
    address: String?,
    latLng: LatLng,
    isUseAddressForNavigation: Boolean = true,
    componentName: DefaultNavComponentInfo? = null,
    navigationMode: NavigationMode = NavigationMode.NAVIGATION_MODE_DRIVING
  ) {
    // The address is used only when it is non-empty and the flag is true. Otherwise coordinates
    // must pass isValid() or an Exception is thrown.
    val type = if (!address.isNullOrEmpty() && isUseAddressForNavigation) {
      LocationType.FromAddress(address, navigationMode.parameter)
    } else {
      if (!latLng.isValid()) throw Exception("Invalid location/address")
      LocationType.FromCoordinates(latLng, navigationMode.parameter)
    }
    val mapIntent = intentProvider.getNavigationIntentChooser(type).apply {
      // With a component set, the chooser intent is sent to that class directly instead of using
      // the default resolution.
      componentName?.run {
        setClassName(packageName, className)
      }
    }
    launchMapIntent(mapIntent)
  }

  @Throws(Exception::class)
  fun openMaps(
    mapMetadata: MapMetadata
  ) {
    // Coordinates are forced only when address navigation is off and reverse geocoding is disabled
    // or not verified. In every other case the address is passed, and openLocation still falls
    // back to coordinates if it is null or empty.
    if (!mapMetadata.useAddressForNavigation && (
      !mapMetadata.reverseGeoCodeEnabled ||
        !mapMetadata.isReverseGeocodeVerifiedWithGoogleApi
      )
    ) {
      openLocation(
        address = null,
        latLng = mapMetadata.latLng,
        componentName = mapMetadata.navInfo,
        navigationMode = mapMetadata.navigationMode
      )
    } else {
      openLocation(
        address = mapMetadata.address,
        latLng = mapMetadata.latLng,
        componentName = mapMetadata.navInfo,
        navigationMode = mapMetadata.navigationMode
      )
    }
  }
}
