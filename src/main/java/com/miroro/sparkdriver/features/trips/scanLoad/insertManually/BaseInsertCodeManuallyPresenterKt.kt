/*
 * Holds the minimum trimmed input length before an item code is searched.
 */
@file:JvmName("BaseInsertCodeManuallyPresenterKt")

package com.miroro.sparkdriver.features.trips.scanLoad.insertManually

/**
 * A two-character entry such as "AB" resets the item view.
 */
const val SEARCH_CHARACTER_THRESHOLD = 3
