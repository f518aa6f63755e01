package com.miroro.sparkdriver.features.trips.scanLoad.ui

import io.reactivex.subjects.f

/**
 * itemsLabelClickObserver is required. The other two may be null and are then skipped.
 */
data class ToteReporter(
    val itemsLabelClickObserver: f<String>,
    val radioBtnClickObserver: f<ToteSelectionData>? = null,
    val taskClickObserver: f<Unit>? = null
)
