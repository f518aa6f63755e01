package com.miroro.sparkdriver.chaining.offer.ui.models

import com.miroro.sparkdriver.chaining.home.ui.AvailableOfferBottomSheetListItem
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetRank
import com.miroro.sparkdriver.chaining.home.ui.models.Priority
import com.miroro.sparkdriver.chaining.home.ui.models.StopSummaryListItemUIModel
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.features.home.ui.AvailableOfferListItemV2
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import io.reactivex.disposables.a_2
import io.reactivex.subjects.f

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable isTakenAlready, isExpired, isOfferExpiredWhileInBackground and ranking. Changing one of
 * these changes the hash, so an instance held in a hash-based collection should not be mutated.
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
    val offerExpiryTimeObserver: f<Int>? = null,
    val acceptOfferObserver: f<ObjectAndPosition<String>>,
    val rejectOfferObserver: f<ObjectAndPosition<String>>,
    val openTripDetailsObserver: f<ObjectAndPosition<String>>,
    val estimatedDistance: String? = null,
    val otherStopsSummaries: List<StopSummaryListItemUIModel>? = null,
    val isOfferInteractionEnabledOnHomeScreen: Boolean = false,
    val offerRedesignOfferExpiryObserver: f<AvailableOfferCardUIModel>? = null,
    val timerSubscriptions: a_2 = a_2(),
    private val isOfferRedesignEnabled: Boolean = false,
    var isOfferExpiredWhileInBackground: Boolean = false,
    override var ranking: Int = BottomSheetRank.AVAILABLE_OFFERS_CARD.rank,
    override val priority: Priority = Priority.LOW,
) : BottomSheetBaseListItemUiModel {

    override fun getListItem(): eu.davidea.flexibleadapter.items.a_2<*> {
        // isOfferRedesignEnabled alone picks the item type. A new item is built on every call and
        // is given this instance itself, not a copy.
        return  if (isOfferRedesignEnabled) AvailableOfferListItemV2(this)
        else AvailableOfferBottomSheetListItem(this)
    }
}
