package com.miroro.sparkdriver.features.home

private const val TAG = "HomeTripsPresenter"

/**
 * 12-hour clock with AM/PM marker, for example "3:05 PM".
 */
private const val TIME_MASK = "h:mm a"

private const val FIRST_TRIP_POSITION = 1
