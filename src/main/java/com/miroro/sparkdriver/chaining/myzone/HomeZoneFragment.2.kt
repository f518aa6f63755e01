package com.miroro.sparkdriver.chaining.myzone

private const val DEFAULT_LATITUDE = 38.0
private const val DEFAULT_LONGITUDE = -97.0
private const val DEFAULT_MAP_ZOOM = 4F
private const val LOCATION_BOTTOM_SHEET_IDENTIFIER = "HomeZoneFragmentLocationBottomSheetIdentifier"
private const val HEATMAP_LOAD_NO_SUCCESS = false
private const val STORE_ICON_DIMENSION = 72
private const val MARKER_SCALE_VALUE = 3
private const val MAP_EXTRA_PADDING = 50
private const val TAG = "HomeZoneFragment"
private const val LOCATION_BUTTON_TAG = "GoogleMapMyLocationButton"

/**
 * Public so other screens can use the same request key and value name; renaming either breaks the
 * pairing with their readers.
 */
const val STORE_SELECTED_DATA_REQUEST_KEY = "storeSelectedDataRequestKey"
const val STORE_SELECTED_DATA_VALUE = "storeSelectedDataValue"
