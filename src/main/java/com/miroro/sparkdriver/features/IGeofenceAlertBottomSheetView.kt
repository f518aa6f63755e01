/*
 * Screen operations the geofence alert bottom sheet exposes for its map, permission errors and
 * navigation.
 */
package com.miroro.sparkdriver.features

interface IGeofenceAlertBottomSheetView {
    fun dismissBottomSheet()
    fun showDestinationLocationWithRadius(geofenceAlertUiModel: GeofenceAlertUIModel)
    fun showCurrentDriverLocation()
    fun showLocationPermissionErrorToast()
    fun navigateToHelpScreen()
}
