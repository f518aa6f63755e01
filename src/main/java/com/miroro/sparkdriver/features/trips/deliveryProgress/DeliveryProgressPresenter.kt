package com.miroro.sparkdriver.features.trips.deliveryProgress

/**
 * TAG is file-private, so the logger objects repeat this string literally.
 */
private const val TAG = "DeliveryProgressPresenter"

/**
 * 60 seconds × 1000 ms = 60000.
 */
private const val MINUTE_IN_MILLI_SECONDS = 60000
