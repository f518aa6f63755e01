package com.miroro.sparkdriver.chaining.dropoff

/**
 * 5 * 60 = 300 seconds, which is five minutes.
 */
private const val TIMER_THRESHOLD_SECONDS = 5 * 60
private const val WALMART_TENANT = 0
private const val CHECKLIST_TAG = "ReturnChecklistPresenter"
private const val TAG = "ActivityChecklistPresenter"
