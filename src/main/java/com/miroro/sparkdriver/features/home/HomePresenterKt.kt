/*
 * Holds string constants for the home feature; only the first two are visible outside this file.
 */
package com.miroro.sparkdriver.features.home

const val MARKET_SUB_CATEGORY = "category"

const val TRAINING_ID = "id"

private const val KEY_EXECUTION_ID = "executionId"

private const val KEY_INCENTIVE_ID = "incentiveId"

private const val TAG = "HomePresenter"

private const val TIME_MASK = "h:mm a"

private const val MEMORY_TRIM_TAG = "MemoryTrimTAG"
