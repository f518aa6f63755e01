/*
 * Groups the subjects that carry label clicks, tote radio selections and an optional task click,
 * which defaults to null.
 */
package com.miroro.sparkdriver.chaining.pickup.models

import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteSelectionData

import io.reactivex.subjects.PublishSubject

data class ScanOrderObserversModel(
    val itemsLabelClickObserver: PublishSubject<String>,
    val radioBtnClickObserver: PublishSubject<ToteSelectionData>,
    val taskClickObserver: PublishSubject<Unit>? = null
)
