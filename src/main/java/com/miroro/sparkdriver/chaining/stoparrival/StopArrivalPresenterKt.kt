/*
 * Holds constants for the cold chain retry delay and retry count, one minute in milliseconds, a
 * log tag and error messages.
 */
package com.miroro.sparkdriver.chaining.stoparrival

private const val COLD_CHAIN_RETRY_TIME_IN_MILLI = 1000
private const val COLD_CHAIN_MAX_RETRY = 3
/**
 * 60 * 1000 gives 60,000 milliseconds.
 */
private const val MINUTE_IN_MILLI_SECONDS = 60 * 1000
private const val TAG = "StopArrivalPresenter"
private const val THERE_IS_NO_VALID_TRIP = "There is no valid Trip"

private const val THERE_IS_NO_VALID_STOP = "There is no valid Stop"
