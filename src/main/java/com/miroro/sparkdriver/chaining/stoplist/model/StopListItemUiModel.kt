/*
 * Holds the display data for one stop-list row; StopListFragment wraps each instance in a
 * StopListItem before handing the rows to its adapter.
 */
package com.miroro.sparkdriver.chaining.stoplist.model

import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel
import com.miroro.sparkdriver.chaining.shared.model.TagsUIModel
import com.miroro.sparkdriver.data.trip.uiModel.ColdChainAwarenessUIModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Because this is a data class, equality and copy cover every field, including the PublishSubject
 * reference; coldChainAwarenessUIModel is the only var and defaults to null.
 */
data class StopListItemUiModel(
    val stopId: String,
    val step: Int,
    val status: CheckListItemStatus,
    val imageRes: Int?,
    val stopDetails: StopDetailsUiModel,
    val showButton: Boolean,
    val tagList: TagsUIModel,
    val proceedNextObserver: PublishSubject<String>,
    var coldChainAwarenessUIModel:ColdChainAwarenessUIModel? = null
)
