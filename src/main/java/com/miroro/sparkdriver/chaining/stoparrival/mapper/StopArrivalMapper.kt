/*
 * Turns one Stop into the complete StopArrivalUIModel for the arrival screen. The stop is
 * classified once into a StopArrivalScreenType, and that single value then selects the banner, the
 * title, the bottom sheet text, the visibility of the pick up status view and the SMS button. All
 * text comes from StopArrivalResourceWrapper, and the feature flag provider is read only for the
 * cold chain tag. The class keeps no mutable state. getPickUpStatusViewInfo is public and takes an
 * optional status, so the pick up status part can be rebuilt on its own.
 */
package com.miroro.sparkdriver.chaining.stoparrival.mapper

import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel
import com.miroro.sparkdriver.chaining.shared.model.TagsUIModel
import com.miroro.sparkdriver.chaining.stoparrival.models.ContactCustomerInfo
import com.miroro.sparkdriver.chaining.stoparrival.models.PickUpStatusViewInfo
import com.miroro.sparkdriver.chaining.stoparrival.models.StopArrivalBottomSheetViewInfo
import com.miroro.sparkdriver.chaining.stoparrival.models.StopArrivalScreenType
import com.miroro.sparkdriver.chaining.stoparrival.models.StopArrivalToolbarInfo
import com.miroro.sparkdriver.chaining.stoparrival.models.StopArrivalUIModel
import com.miroro.sparkdriver.chaining.stoparrival.models.StopDetailsViewInfo
import com.miroro.sparkdriver.chaining.stoparrival.wrapper.StopArrivalResourceWrapper
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Address
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.trip.ChainingTripPickReadyStatus
import com.miroro.sparkdriver.extensions.addIfNotNull
import com.miroro.sparkdriver.extensions.contactCustomerImageRes
import com.miroro.sparkdriver.extensions.formatDisplayTimeStamp
import com.miroro.sparkdriver.extensions.isAddressTypeTagEnabled
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.isCustomerPickUp
import com.miroro.sparkdriver.extensions.isFulfillmentTypeBooth
import com.miroro.sparkdriver.extensions.isFulfillmentTypeCurbside
import com.miroro.sparkdriver.extensions.isInStore
import com.miroro.sparkdriver.extensions.isNotNullOrBlank
import com.miroro.sparkdriver.extensions.isPharmacyCurbsidePickUp
import com.miroro.sparkdriver.extensions.isPharmacyInStorePickUp
import com.miroro.sparkdriver.extensions.isPharmacyReturn
import com.miroro.sparkdriver.extensions.isStoreReturnOrDropOff
import com.miroro.sparkdriver.extensions.isStorePickUp
import com.miroro.sparkdriver.extensions.isStoreShopper
import com.miroro.sparkdriver.features.tripTags.TagsProvider

import io.reactivex.subjects.PublishSubject

/**
 * Maps a stop to the UI models consumed by the stop arrival screen, such as the banner,
 * the stop details, the tags, the pick up status and the bottom sheet.
 */
class StopArrivalMapper(
    private val resourceWrapper: StopArrivalResourceWrapper,
    private val featureFlagProvider: FeatureFlagProvider
) {
    /**
     * Every part of the model is derived from the one screenType computed first, so the parts
     * cannot disagree about the kind of stop. The pick up status is built here without a status,
     * so its stored status defaults to LOADING.
     */
    @Throws(IllegalArgumentException::class)
    fun getStopArrivalUIModel(
        stop: Stop,
        tripId: String,
        tripDisplayId: String,
        isDriverSmsConversationEnabled: Boolean,
        callButtonObserver: PublishSubject<String>,
        navigateButtonObserver: PublishSubject<String>,
        lastTimeUpdatedForPickUpStatusView: Long
    ): StopArrivalUIModel {
        val screenType = getScreenType(stop)

        return StopArrivalUIModel(
            stopId = stop.stopId,
            tripId = tripId,
            screenType = screenType,
            toolbarInfo = getToolbarInfo(stop, tripDisplayId),
            bannerImage = getBannerImage(screenType),
            stopDetailsUIModel = getStopDetailsUIModel(
                stop,
                screenType,
                isDriverSmsConversationEnabled,
                callButtonObserver,
                navigateButtonObserver
            ),
            tags = getStopArrivalTags(stop),
            pickUpStatusViewInfo = getPickUpStatusViewInfo(screenType, lastTimeUpdatedForPickUpStatusView),
            bottomSheetViewInfo = getStopArrivalBottomSheetViewInfo(screenType)
        )
    }

    /**
     * The toolbar shows the display id passed in, not the internal tripId that the model also
     * stores.
     */
    private fun getToolbarInfo(stop: Stop, tripDisplayId: String) =
        StopArrivalToolbarInfo(
            stopNumber = stop.seqNo,
            tripId = tripDisplayId
        )

    /**
     * Both buttons are always shown, and the two observers are passed on with actionId set to the
     * stopId. If the stop has no phone or no number, phoneNumber falls back to an empty string.
     */
    private fun getStopDetailsUIModel(
        stop: Stop,
        screenType: StopArrivalScreenType,
        isDriverSmsConversationEnabled: Boolean,
        contactButtonObserver: PublishSubject<String>,
        navigateButtonObserver: PublishSubject<String>
    ): StopDetailsViewInfo {
        // The formatted timestamp is passed on to every title. Only the two return types check
        // whether it is empty.
        val stopDetailsTitle = getStopDetailsTitle(screenType, stop.formatDisplayTimeStamp())

        return StopDetailsViewInfo(
            stopDetailsUiModel = StopDetailsUiModel(
                title = stopDetailsTitle,
                title2 = stop.accessPoint.name,
                subtitle = getAddress(stop.accessPoint.address),
                subtitle2 = null,
                showFirstButton = true,
                actionId = stop.stopId,
                firstButtonObserver = contactButtonObserver,
                firstButtonRes = stop.contactCustomerImageRes,
                firstButtonLabel = resourceWrapper.getContactLabel(),
                showSecondButton = true,
                secondButtonObserver = navigateButtonObserver,
                secondButtonLabel = resourceWrapper.getNavigateLabel(),
                secondButtonRes = R.drawable.ic_navigate_icon,
                orderLabelInfo = stop.orderLabelInfo
            ),
            phoneNumber = stop.accessPoint.phone?.number.orEmpty(),
            addressLatLong = LatLng(stop.accessPoint.latLong.lat, stop.accessPoint.latLong.lng),
            useAddressForNavigation = stop.accessPoint.useAddressForNavigation,
            contactCustomerInfo = getContactCustomerInfo(screenType, isDriverSmsConversationEnabled, stop),
            latLongSource = stop.accessPoint.latLongSource,
            isReverseGeocodeVerified = stop.accessPoint.isReverseGeocodeVerifiedWithGoogleApi
        )
    }

    /**
     * Converts the entire address to a single string representation
     */
    private fun getAddress(address: Address) = arrayListOf<String>().apply {
        addIfNotNull(address.line1)
        addIfNotNull(address.line2)
        // The template always yields a non-null String, so this entry is always included, and a
        // null city, state or zip shows up in it as the text "null". For example, line1 "A", line2
        // "B", city "C", state "S" and zip "Z" join into "A B C, S Z".
        addIfNotNull("${address.city}, ${address.state} ${address.zip}")
    }.joinToString(separator = " ")

    /**
     * The when has no else branch, so adding a StopArrivalScreenType value fails to compile until
     * it gets a banner. The two pharmacy pick up types share one banner.
     */
    private fun getBannerImage(screenType: StopArrivalScreenType): Int =
        when (screenType) {
            StopArrivalScreenType.SHOPPING -> R.drawable.img_stop_arrival_shopping_banner
            StopArrivalScreenType.PHARMACY_IN_STORE_PICK_UP, StopArrivalScreenType.PHARMACY_CURBSIDE_PICK_UP ->
                R.drawable.img_stop_arrival_pharmacy_pick_up_banner
            StopArrivalScreenType.CURBSIDE_PICK_UP -> R.drawable.img_stop_arrival_curbside_pick_up_banner
            StopArrivalScreenType.IN_STORE_PICK_UP -> R.drawable.img_stop_arrival_in_store_pick_up_banner
            StopArrivalScreenType.BOOTH_PICK_UP -> R.drawable.img_stop_arrival_booth_pick_up_banner
            StopArrivalScreenType.COLLECT_RETURN -> R.drawable.img_stop_arrival_collect_return_banner
            StopArrivalScreenType.CUSTOMER_DROP_OFF -> R.drawable.img_stop_arrival_consumer_drop_off_banner
            StopArrivalScreenType.PHARMACY_RETURN -> R.drawable.img_stop_arrival_pharmacy_return_banner
            StopArrivalScreenType.RETURN_ORDER_TO_STORE -> R.drawable.img_stop_arrival_return_to_store_banner
        }

    /**
     * Branches are tested in order and the first match wins. The pharmacy checks come before the
     * generic store pick up checks, so a pharmacy stop gets a pharmacy type even if a store pick
     * up check would also match. A stop matching nothing, including a store pick up that is
     * neither curbside, in store nor booth, falls to the else branch and becomes CURBSIDE_PICK_UP.
     */
    private fun getScreenType(
        stop: Stop
    ): StopArrivalScreenType = when {
        stop.isStoreShopper() -> StopArrivalScreenType.SHOPPING
        stop.isPharmacyInStorePickUp() -> StopArrivalScreenType.PHARMACY_IN_STORE_PICK_UP
        stop.isPharmacyCurbsidePickUp() -> StopArrivalScreenType.PHARMACY_CURBSIDE_PICK_UP
        stop.isStorePickUp() && stop.isFulfillmentTypeCurbside() -> StopArrivalScreenType.CURBSIDE_PICK_UP
        stop.isStorePickUp() && stop.isInStore() -> StopArrivalScreenType.IN_STORE_PICK_UP
        stop.isStorePickUp() && stop.isFulfillmentTypeBooth() -> StopArrivalScreenType.BOOTH_PICK_UP
        stop.isCustomerDropOff() -> StopArrivalScreenType.CUSTOMER_DROP_OFF
        stop.isCustomerPickUp() -> StopArrivalScreenType.COLLECT_RETURN
        stop.isPharmacyReturn() -> StopArrivalScreenType.PHARMACY_RETURN
        stop.isStoreReturnOrDropOff() -> StopArrivalScreenType.RETURN_ORDER_TO_STORE
        else -> StopArrivalScreenType.CURBSIDE_PICK_UP
    }

    /**
     * The sheet is hidden only for SHOPPING and CUSTOMER_DROP_OFF. Text is still chosen for those
     * types, and they get the pick up notes.
     */
    private fun getStopArrivalBottomSheetViewInfo(
        screenType: StopArrivalScreenType
    ) = StopArrivalBottomSheetViewInfo(
        isBottomSheetVisible = screenType != StopArrivalScreenType.SHOPPING &&
                screenType != StopArrivalScreenType.CUSTOMER_DROP_OFF,
        text = when (screenType) {
            // Only these three return types get return notes. Every other type gets pick up notes.
            StopArrivalScreenType.COLLECT_RETURN,
            StopArrivalScreenType.PHARMACY_RETURN,
            StopArrivalScreenType.RETURN_ORDER_TO_STORE -> resourceWrapper.getReturnNotes()

            else -> resourceWrapper.getPickUpNotes()
        }
    )

    /**
     * Creates the stop tags
     */
    private fun getStopArrivalTags(
        stop: Stop
    ): TagsUIModel {
        // The comparison with true means a null isContainAlcohol counts as no alcohol.
        val containsAlcohol = stop.activities.any { activity ->
            activity.featureFlag.restrictionInfo.isContainAlcohol == true
        }
        // The flag is checked first and && short-circuits, so the activities are not scanned for
        // perishables while cold chain awareness is off.
        val containsPerishables =
            featureFlagProvider.isColdChainAwarenessEnabled &&
            stop.activities.any { activity ->
                activity.taskDetailsList.any { it.taskAttributes.hasPerishable == true }
            }
        // Unlike the perishable tag, the pharmacy tag has no feature flag gate.
        val containsPharmacy = stop.activities.any {activity ->
            activity.taskDetailsList.any { it.taskAttributes.hasPharmacy == true }
        }
        val isAddressTypeTagEnabled = stop.isAddressTypeTagEnabled()
        // This is a one-element list when the address type tag is enabled and null otherwise.
        val addressTypes =
            if (isAddressTypeTagEnabled) listOf(AddressType.getByValue(stop.accessPoint.addressType)) else null
        val tagsProvider = TagsProvider(
            isAlcoholTagEnabled = containsAlcohol,
            addressTypeList = addressTypes,
            isAddressTypeTagEnabled = isAddressTypeTagEnabled,
            isColdChainTagEnabled = containsPerishables,
            isPharmacyTagEnabled = containsPharmacy
        )
        // Tags are shown only when the provider yields a non-empty taxonomy, even if some flags
        // above were true.
        return TagsUIModel(
            showTags = tagsProvider.getTagsTaxonomy().isNotEmpty(),
            tags = tagsProvider
        )
    }

    /**
     * The visibility and reload checks use the raw pickReadyStatus, but the stored status replaces
     * null with LOADING. The view is shown only for the two curbside types, and hidden there only
     * when the status is DISABLED.
     */
    fun getPickUpStatusViewInfo(
        screenType: StopArrivalScreenType,
        lastTimeUpdatedForPickUpStatusView: Long,
        pickReadyStatus: ChainingTripPickReadyStatus? = null
    ) = PickUpStatusViewInfo(
        shouldShowPickUpStatusView =
        isCurbsidePickup(screenType) && pickReadyStatus != ChainingTripPickReadyStatus.DISABLED,
        shouldShowPickUpStatusViewReloadButton = showPickUpStatusViewInfoReloadButton(pickReadyStatus, screenType),
        chainingTripPickReadyStatus = pickReadyStatus ?: ChainingTripPickReadyStatus.LOADING,
        lastTimeUpdatedForPickUpStatusView = lastTimeUpdatedForPickUpStatusView
    )

    /**
     * Pharmacy curbside and plain curbside are the only types treated as curbside.
     */
    private fun isCurbsidePickup(screenType: StopArrivalScreenType) =
        screenType == StopArrivalScreenType.PHARMACY_CURBSIDE_PICK_UP || screenType == StopArrivalScreenType.CURBSIDE_PICK_UP

    /**
     * The reload button needs a curbside screen and a status outside LOADING, PREP_COMPLETED and
     * DISABLED. A null status is not in that list, so it passes the second check.
     */
    private fun showPickUpStatusViewInfoReloadButton(
        status: ChainingTripPickReadyStatus?,
        screenType: StopArrivalScreenType
    ) = isCurbsidePickup(screenType) && status !in listOf(
        ChainingTripPickReadyStatus.LOADING,
        ChainingTripPickReadyStatus.PREP_COMPLETED,
        ChainingTripPickReadyStatus.DISABLED
    )

    private fun getContactCustomerInfo(
        screenType: StopArrivalScreenType,
        isDriverSmsConversationEnabled: Boolean,
        stop: Stop
    ): ContactCustomerInfo {
        // This is the first task id of the first activity, or "" when there are no activities or
        // no task ids.
        val taskId = stop.activities.firstOrNull()?.taskIds?.firstOrNull() ?: ""
        // The button needs the SMS flag, a drop off or collect return screen, and a non-blank
        // taskId. The "" fallback above therefore hides it.
        val shouldShowSendSmsButton = isDriverSmsConversationEnabled
                && (screenType == StopArrivalScreenType.CUSTOMER_DROP_OFF
                || screenType == StopArrivalScreenType.COLLECT_RETURN)
                && taskId.isNotNullOrBlank()
        // Only CUSTOMER_DROP_OFF maps to DELIVERY. Every other type maps to RETURN, including
        // types where the SMS button is hidden.
        val tripTemplateType = if (screenType == StopArrivalScreenType.CUSTOMER_DROP_OFF)
            TripTemplateType.DELIVERY
        else
            TripTemplateType.RETURN

        // Only the first activity's tasks are searched, and the first task whose id equals taskId
        // supplies the name. The result is null when no task matches.
        val customerName = stop.activities.firstOrNull()?.taskDetailsList?.firstOrNull { task ->
            task.taskId == taskId
        }?.tenantName
        return ContactCustomerInfo(
            shouldShowSendSmsButton = shouldShowSendSmsButton,
            taskId = taskId,
            tripTemplateType = tripTemplateType,
            customerName = customerName
        )
    }

    /**
     * The when is exhaustive over the screen types, so each one needs a title here.
     */
    private fun getStopDetailsTitle(
        screenType: StopArrivalScreenType,
        formatDisplayTimeStamp: String
    ): String = when (screenType) {
        StopArrivalScreenType.SHOPPING -> resourceWrapper.shoppingTitle(formatDisplayTimeStamp)
        StopArrivalScreenType.PHARMACY_IN_STORE_PICK_UP -> resourceWrapper.inStorePharmacyPickUpTitle(
            formatDisplayTimeStamp
        )

        StopArrivalScreenType.PHARMACY_CURBSIDE_PICK_UP -> resourceWrapper.curbsidePharmacyPickUpTitle(
            formatDisplayTimeStamp
        )

        StopArrivalScreenType.CURBSIDE_PICK_UP -> resourceWrapper.curbsidePickUpTitle(
            formatDisplayTimeStamp
        )

        StopArrivalScreenType.IN_STORE_PICK_UP -> resourceWrapper.inStorePickUpTitle(
            formatDisplayTimeStamp
        )

        StopArrivalScreenType.BOOTH_PICK_UP -> resourceWrapper.boothPickUpTitle(
            formatDisplayTimeStamp
        )

        StopArrivalScreenType.COLLECT_RETURN -> resourceWrapper.collectReturnTitle(
            formatDisplayTimeStamp
        )

        StopArrivalScreenType.CUSTOMER_DROP_OFF -> resourceWrapper.dropOffTitle(
            formatDisplayTimeStamp
        )

        // With an empty timestamp, a pharmacy return uses a title that takes no time argument.
        // Otherwise the time is formatted into the title.
        StopArrivalScreenType.PHARMACY_RETURN -> {
            if (formatDisplayTimeStamp.isNotEmpty()) {
                resourceWrapper.completePharmacyReturnTitle(
                    formatDisplayTimeStamp
                )
            } else {
                resourceWrapper.getPharmacyDriverReturnTitle()
            }
        }

        // The store return follows the same rule: an empty timestamp selects the title without a
        // time.
        StopArrivalScreenType.RETURN_ORDER_TO_STORE -> {
            if (formatDisplayTimeStamp.isNotEmpty()) {
                resourceWrapper.completeReturnTitle(formatDisplayTimeStamp)
            } else {
                resourceWrapper.getDriverReturnTitle()
            }
        }
    }
}
