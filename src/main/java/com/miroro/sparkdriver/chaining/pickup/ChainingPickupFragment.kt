package com.miroro.sparkdriver.chaining.pickup

private const val TAG = "ChainingPickupFragment"
private const val CANCELLED_TRIP_ID = "cancelledTripId"

/**
 * Public keys, prefixed with the fragment name, usable outside this file.
 */
const val STOP = "ChainingPickupFragment.STOP"
const val ACTIVITY = "ChainingPickupFragment.ACTIVITY"
const val PICKUP_CHECKLIST_STATE = "ChainingPickupFragment.PICKUP_CHECKLIST_STATE"
