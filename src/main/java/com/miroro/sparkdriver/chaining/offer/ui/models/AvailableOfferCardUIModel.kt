/*
 * Holds the display state of one available-offer card shown in a bottom sheet list, and supplies
 * the list item that renders it. Subjects passed in at construction carry accept, reject,
 * open-details and expiry events, while the CompositeDisposable gathers timer subscriptions. The
 * listItem getter builds one of two item types from a private flag, handing this model to it.
 */
package com.miroro.sparkdriver.chaining.offer.ui.models

import com.miroro.sparkdriver.chaining.home.ui.AvailableOfferBottomSheetListItem
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetRank
import com.miroro.sparkdriver.chaining.home.ui.models.Priority
import com.miroro.sparkdriver.chaining.home.ui.models.StopSummaryListItemUIModel
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.features.home.ui.AvailableOfferListItemV2
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable flags, the subjects and the disposable container. Ranking defaults to the
 * available-offers card rank and priority to LOW.
 */
data class AvailableOfferCardUIModel(
    val offerStatusText: String? = null,
    val offerPayLabel: String,
    val offerDestinationPlace: String? = null,
    val totalStopCountTitle: String,
    val pickupAndDropOffStopCountTitle: String? = null,
    val deliveryTypeInfoList: List<DeliveryTypeInfo>? = null,
    val offerExpiryTime: Long = 0,
    val shouldDisplayTimer: Boolean,
    val offerTagList: TagsProvider,
    var isTakenAlready: Boolean = false,
    var isExpired: Boolean = false,
    val tripDuration:String = "",
    val tripId: String,
    val isOfferAccepted: Boolean = false,
    val showIncludesShopping: Boolean = false,
    val showIncludesReturn: Boolean = false,
    val tripDescription: String? = null,
    val offerExpiryTimeObserver: PublishSubject<Int>? = null,
    val acceptOfferObserver: PublishSubject<ObjectAndPosition<String>>,
    val rejectOfferObserver: PublishSubject<ObjectAndPosition<String>>,
    val openTripDetailsObserver: PublishSubject<ObjectAndPosition<String>>,
    val estimatedDistance: String? = null,
    val otherStopsSummaries: List<StopSummaryListItemUIModel>? = null,
    val isOfferInteractionEnabledOnHomeScreen: Boolean = false,
    val offerRedesignOfferExpiryObserver: PublishSubject<AvailableOfferCardUIModel>? = null,
    val timerSubscriptions: CompositeDisposable = CompositeDisposable(),
    private val isOfferRedesignEnabled: Boolean = false,
    var isOfferExpiredWhileInBackground: Boolean = false,
    override var ranking: Int = BottomSheetRank.AVAILABLE_OFFERS_CARD.rank,
    override val priority: Priority = Priority.LOW,
) : BottomSheetBaseListItemUiModel {

    // The getter runs on every access, so each read builds a new item, but its type never changes
    // because isOfferRedesignEnabled is a private val fixed at construction.
    override val listItem: eu.davidea.flexibleadapter.items.IFlexible<*>
        get() {
        return  if (isOfferRedesignEnabled) AvailableOfferListItemV2(this)
        else AvailableOfferBottomSheetListItem(this)
    }
}
