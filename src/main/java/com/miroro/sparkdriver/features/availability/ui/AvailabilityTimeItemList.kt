/*
 * Mutable wrapper so the adapter can swap a row's time in place.
 */
package com.miroro.sparkdriver.features.availability.ui

import com.miroro.sparkdriver.data.model.availability.AvailabilityTime

data class AvailabilityTimeItemList(var availabilityTime: AvailabilityTime)
