package com.miroro.sparkdriver.chaining.home

/**
 * Each request key pairs with the value key below it, and sender and receiver must use the same
 * pair.
 */
const val HOME_NOTIFICATION_DATA_REQUEST_KEY = "homeNotificationDataRequestKey"
const val HOME_NOTIFICATION_DATA_VALUE       = "homeNotificationDataValue"
const val HOME_EVENT_DATA_REQUEST_KEY        = "homeEventDataRequestKey"
const val HOME_EVENT_DATA_VALUE              = "homeEventDataValue"

const val HOME_CONNECTIVITY_DATA_REQUEST_KEY   = "homeConnectivityDataRequestKey"
const val HOME_CONNECTIVITY_DATA_REQUEST_VALUE = "homeConnectivityDataRequestValue"

const val HOME_BOTTOM_SHEET_BEHAVIOR_REQUEST_KEY = "homeBottomSheetBehaviorRequestKey"
const val HOME_BOTTOM_SHEET_BEHAVIOR_VALUE       = "homeBottomSheetBehaviorValue"

const val HOME_BLOCKING_BANNER_STATE_REQUEST_KEY = "homeBlockingBannerStateRequestKey"
const val HOME_BLOCKING_BANNER_STATE_VALUE = "homeBlockingBannerStateValue"

const val HOME_WITH_HEAT_MAP_LOAD_ERROR = "HomeWithHeatMapLoadError"
const val HOME_WITH_HEAT_MAP_LOAD_ERROR_VALUE = "HomeWithHeatMapLoadErrorValue"

const val HOME_WITH_HEAT_MAP_FRAGMENT_TAG = "HomeWithHeatMapFragment"
/**
 * Fraction of full height, so 0.3f means 30%.
 */
const val BOTTOM_SHEET_HALF_EXPAND_RATIO   = 0.3f
private const val TAG = "HomeWithHeatMapFragment"
