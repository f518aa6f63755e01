/*
 * Pairs one task id with its LoadedLocationType, which may be null.
 */
package com.miroro.sparkdriver.data.model.chaining.loadedLocation

import com.miroro.sparkdriver.data.model.LoadedLocationType

data class LoadedLocationResponse(
    val taskId: String,
    val loadedLocation: LoadedLocationType?
)
