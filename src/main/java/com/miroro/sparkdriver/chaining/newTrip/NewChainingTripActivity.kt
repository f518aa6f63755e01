package com.miroro.sparkdriver.chaining.newTrip

/**
 * The tag differs from the class name, so search logs for this text.
 */
private const val TAG = "NewChainedTripActivity"
