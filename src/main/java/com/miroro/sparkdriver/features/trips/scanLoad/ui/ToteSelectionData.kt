/*
 * Carries one tote selection change; the fragment passes it as the change payload when rebinding
 * the list row at taskIndex.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import com.miroro.sparkdriver.data.model.tote.Tote

data class ToteSelectionData(
    val selectedToteIndex: Int,
    val lasSelectedToteIndex: Int,
    val taskIndex: Int,
    val tote: Tote,
    val taskId: String,
    val toteListSize: Int,
    val isSingleToteInTask: Boolean = false,
    val orderId: String
)
