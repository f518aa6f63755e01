package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

private const val TAG = "ScanPickupItemsFragment"
private const val CANCELLED_TRIP_ID = "cancelledTripId"

/**
 * The TAG prefix keeps these keys distinct from unprefixed keys such as IS_CHAINING_SCAN.
 */
const val CURRENT_TRIP = "${TAG}.CURRENT_TRIP"
const val CURRENT_TRIP_ID = "${TAG}.CURRENT_TRIP_ID"
const val CURRENT_STOP_ID = "${TAG}.CURRENT_STOP_ID"
const val CURRENT_ACTIVITY_ID = "${TAG}.CURRENT_ACTIVITY_ID"
const val TASK_LIST = "${TAG}.TASK_LIST"
private const val IS_CHAINING_SCAN = "isChainingScan"
const val RETURN_SCAN_REQUEST_KEY = "returnScanRequestKey"
const val RETURN_SCAN_DISMISS = "returnScanDismiss"

/**
 * These are fractional guideline positions: 0.5f is halfway and 0f is the edge.
 */
private const val GUIDE_LINE_GONE = 0f
private const val GUIDE_LINE_VISIBLE = 0.5f
