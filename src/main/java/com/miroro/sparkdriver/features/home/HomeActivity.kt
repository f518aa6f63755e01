package com.miroro.sparkdriver.features.home

private const val LOCATION_FRAGMENT_TAG = "EnableTripLocationBottomSheet"
private const val BOOSTER_OFFER_BOTTOM_SHEET_IDENTIFIER = "BoosterOfferBottomSheetIdentifier"
private const val LOCATION_PERMISSION_CHANGE_BOTTOM_SHEET_IDENTIFIER =
    "LocationPermissionChangeBottomSheetIdentifier"

private const val TAG = "HomeActivity"
/**
 * Both positions are zero-based, so 0 is the first menu item and the first header.
 */
private const val FIRST_MENU_ITEM_POSITION = 0
private const val FIRST_HEADER_ITEM_POSITION = 0
