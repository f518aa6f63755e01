/*
 * Holds the scan flags for one item row; isAlreadyScanned defaults to false.
 */
package com.miroro.sparkdriver.features.trips.itemscan

data class ItemParameters(val isScanned : Boolean, val recentScanned : Boolean, val isAlreadyScanned : Boolean = false)
