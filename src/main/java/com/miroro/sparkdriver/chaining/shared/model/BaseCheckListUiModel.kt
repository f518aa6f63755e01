package com.miroro.sparkdriver.chaining.shared.model

import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

/**
 * A checklist row: its zero-based step in the list and its status, which the presenters update in place.
 */
interface BaseCheckListUiModel {
    val step: Int
    var status: CheckListItemStatus
}
