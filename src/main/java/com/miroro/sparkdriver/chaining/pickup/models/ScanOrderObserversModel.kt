package com.miroro.sparkdriver.chaining.pickup.models

import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteSelectionData

import io.reactivex.subjects.f

/**
 * taskClickObserver defaults to null and may be omitted, so readers must handle null.
 */
data class ScanOrderObserversModel(
    val itemsLabelClickObserver: f<String>,
    val radioBtnClickObserver: f<ToteSelectionData>,
    val taskClickObserver: f<Unit>? = null
)
