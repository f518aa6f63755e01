package com.miroro.sparkdriver.chaining.stoplist

private const val TAG = "StopListPresenter"
/**
 * 60 * 1000 = 60,000 milliseconds, which is one minute.
 */
private const val MINUTE_IN_MILLI_SECONDS = 60 * 1000
private const val COLD_CHAIN_MAX_RETRY = 3
private const val COLD_CHAIN_RETRY_TIME_IN_MILLI = 1000
