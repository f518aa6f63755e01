/*
 * Holds the display data for one trip card in a bottom sheet list, together with two
 * PublishSubject streams that the built list item can emit start-trip and open-details events
 * into. Callers read listItem to get the adapter item that renders this model.
 */
package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.chaining.home.ui.TripBottomSheetListItem
import com.miroro.sparkdriver.chaining.offer.ui.models.DeliveryTypeInfo
import com.miroro.sparkdriver.features.home.ui.TripListItemV2
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.PublishSubject

/**
 * Ranking defaults to the TRIP_CARD rank and priority to LOW; ranking is a var, so it can be
 * reassigned after construction, while every other field is fixed.
 */
data class TripCardUiModel(
    val tripId: String,
    val estimatedPayLabel: String?,
    val destination: String? = null,
    val totalStopCountTitle: String,
    val primaryStopTitle: String? = null,
    val deliveryTypeInfoList: List<DeliveryTypeInfo> = listOf(),
    val tripTagList: TagsProvider,
    val tripExternalId: String = "",
    val isShopper: Boolean = false,
    val isCustomerReturn: Boolean = false,
    val hasTripStarted: Boolean,
    val tripPickUpTimeText: String? = null,
    val isRandomStartEnabled: Boolean = false,
    val anyTripInProgress: Boolean,
    val isDynamicallyBatched: Boolean = false,
    val tripSummaryText: String,
    val startTripObserver: PublishSubject<String>,
    val openTripDetailsObserver: PublishSubject<Pair<String, Boolean>>,
    val isFirstCard: Boolean,
    val otherStopsSummaries: List<StopSummaryListItemUIModel>? = null,
    val estimatedTime: String? = null,
    private val isForOfferRedesign: Boolean = false,
    override var ranking: Int = BottomSheetRank.TRIP_CARD.rank,
    override val priority: Priority = Priority.LOW
): BottomSheetBaseListItemUiModel {
    /**
     * A custom getter, so every read builds a new item object: true for isForOfferRedesign gives
     * TripListItemV2, and the default false gives TripBottomSheetListItem.
     */
    override val listItem: IFlexible<*>
        get() = if (isForOfferRedesign) TripListItemV2(this)
        else TripBottomSheetListItem(this)

}
