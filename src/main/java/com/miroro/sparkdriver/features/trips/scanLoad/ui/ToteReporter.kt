/*
 * Bundles the Rx subjects through which tote rows emit label clicks, selections and task clicks.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import io.reactivex.subjects.Subject

data class ToteReporter(
    val itemsLabelClickObserver: Subject<String>,
    val radioBtnClickObserver: Subject<ToteSelectionData>? = null,
    val taskClickObserver: Subject<Unit>? = null
)
