/*
 * Declares file-private constants for a default map centre and zoom, extra map padding, a view
 * tag, an intent extra key and a log tag.
 */
package com.miroro.sparkdriver.features.myZone

private const val DEFAULT_LATITUDE = 38.0
private const val DEFAULT_LONGITUDE = -97.0
private const val DEFAULT_MAP_ZOOM = 4.0f
private const val MAP_EXTRA_PADDING = 50
private const val LOCATION_BUTTON_TAG = "GoogleMapMyLocationButton"
private const val EXTRA_LAUNCH_SOURCE = "com.miroro.sparkdriver.features.myZone.source"
private const val TAG = "MyZoneActivity"
