package com.miroro.sparkdriver.chaining.home

/**
 * File-private, so it is not visible outside this file.
 */
private const val HEIGHT_INDEX = 1
private const val TAG = "HomeBottomSheetFragment"

/**
 * These strings are matched by value wherever they are used, so editing one changes the key
 * itself.
 */
const val BOTTOMSHEET_LOCATION_REQUEST_KEY = "bottomSheetLocationKey"
const val BOTTOMSHEET_LOCATION_OFF = "bottomSheetLocationOff"
const val BOTTOMSHEET_LOCATION_PERMISSION = "bottomSheetLocationPermission"
const val BOTTOMSHEET_LOCATION_VALUE = "bottomSheetLocationValue"
const val BOTTOMSHEET_HALF_EXPAND_RATIO_REQUEST_KEY = "bottomSheetHalfExpandRatioKey"
const val BOTTOMSHEET_HALF_EXPAND_RATIO_VALUE = "bottomSheetHalfExpandRatioValue"

const val TIER_ZERO_BANNER_BUSINESS_CLOSED_KEY = "bannerBusinessClosedKey"
const val TIER_ZERO_BANNER_BUSINESS_CLOSED_VALUE = "bannerBusinessCloseValue"

const val SPARK_NOW_UPDATE_REQUEST_KEY = "sparkNowUpdateRequestKey"

const val INACTIVE_BOTTOM_SHEET_TAG = "DriverInactiveBottomSheet"
