/*
 * Turns trip stops into stop-list rows, using the injected resource wrapper for every piece of
 * text. getStopUiModel is the main entry point. Given a stop, its step position and the index of
 * the in-progress step, it derives the checklist status, the arrival banner, the time label, the
 * address, the tags and the status note. It also hands the two PublishSubjects to the row along
 * with the stop id as the action id. The wrapper is the only state the class holds, and the
 * in-progress test is recomputed for each helper from inProgressIndex == step.
 */
package com.miroro.sparkdriver.chaining.stoplist.mapper

import androidx.annotation.DrawableRes

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.shared.model.StatusInfo
import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel
import com.miroro.sparkdriver.chaining.shared.model.TagsUIModel
import com.miroro.sparkdriver.chaining.stoplist.model.StopListItemUiModel
import com.miroro.sparkdriver.chaining.stoplist.wrapper.StopListResourceWrapper
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Address
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus
import com.miroro.sparkdriver.data.trip.uiModel.ColdChainAwarenessUIModel
import com.miroro.sparkdriver.extensions.addIfNotNull
import com.miroro.sparkdriver.extensions.formatDisplayTimeStamp
import com.miroro.sparkdriver.extensions.contactCustomerImageRes
import com.miroro.sparkdriver.extensions.isAddressTypeTagEnabled
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.isCustomerPickUp
import com.miroro.sparkdriver.extensions.isFulfillmentTypeBooth
import com.miroro.sparkdriver.extensions.isFulfillmentTypeCurbside
import com.miroro.sparkdriver.extensions.isInStore
import com.miroro.sparkdriver.extensions.isPharmacyCurbsidePickUp
import com.miroro.sparkdriver.extensions.isPharmacyInStorePickUp
import com.miroro.sparkdriver.extensions.isPharmacyReturn
import com.miroro.sparkdriver.extensions.isStoreReturnOrDropOff
import com.miroro.sparkdriver.extensions.isStoreShopper
import com.miroro.sparkdriver.extensions.isStorePickUp
import com.miroro.sparkdriver.extensions.isCancelled
import com.miroro.sparkdriver.extensions.isRejectedLocallyOrRejected
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.PublishSubject

/**
 * Its only dependency is the resource wrapper, which supplies titles, labels and the formatted
 * time strings.
 */
class StopListMapper(
    private val resourceWrapper: StopListResourceWrapper
) {

    fun getTitle(stopCount: Int): String = resourceWrapper.title(stopCount)

    /**
     * A row counts as in progress only when step equals inProgressIndex and the raw status string
     * equals CREATED's name. A stop is treated as already left when inProgressIndex is -1 or step
     * is lower than it. For example, with inProgressIndex 2, step 1 is left and gets no tags,
     * while step 3 keeps its tags. With -1, every stop counts as left. The contact button shows
     * only for stops whose status string is CREATED.
     */
    fun getStopUiModel(
        stop: Stop,
        step: Int,
        inProgressIndex: Int,
        proceedNextObserver: PublishSubject<String>,
        actionButtonObserver: PublishSubject<String>,
        isColdchainEnabled: Boolean,
        coldChainAwarenessUIModel: ColdChainAwarenessUIModel? = null
    ): StopListItemUiModel = StopListItemUiModel(
        stop.stopId,
        step,
        getStatus(stop.status, inProgressIndex == step),
        getImageResource(stop.status, stop, inProgressIndex == step),
        StopDetailsUiModel(
            getEta(stop),
            stop.accessPoint.name,
            getAddress(stop.accessPoint.address),
            null,
            showFirstButton = stop.status == StopStatus.CREATED.name,
            actionId = stop.stopId,
            firstButtonObserver = actionButtonObserver,
            firstButtonRes = stop.contactCustomerImageRes,
            firstButtonLabel = getContactLabel(),
            showSecondButton = false,
            stopStatusInfo = getStatusInfo(stop = stop),
            orderLabelInfo = stop.orderLabelInfo
        ),
        isStopInProgress(stop.status, inProgressIndex == step),
        getTags(stop, isColdchainEnabled, inProgressIndex == -1 || step < inProgressIndex),
        proceedNextObserver,
        coldChainAwarenessUIModel = coldChainAwarenessUIModel
    )

    fun getNewStopsAddedText(newStops: Int): String {
       return resourceWrapper.newStopsAdded(newStops)
    }

    private fun getEta(
        stop: Stop
    ): String {
        // The same formatted timestamp is passed to every branch; only the wrapper template
        // wrapped around it changes.
        val time = stop.formatDisplayTimeStamp()
        // Branches are tried top to bottom and the first match wins. So a stop that matches
        // several predicates, such as a pharmacy pickup that is also a store pickup, gets the
        // earlier label.
        return when {
            stop.isStoreShopper() -> {
                resourceWrapper.formatShoppingTime(time)
            }
            stop.isPharmacyInStorePickUp() -> {
                resourceWrapper.inStorePharmacyPickUpTitle(time)
            }
            stop.isPharmacyCurbsidePickUp() -> {
                resourceWrapper.curbsidePharmacyPickUpTitle(time)
            }
            stop.isCustomerPickUp() -> {
                resourceWrapper.formatReturnPickupTime(time)
            }
            stop.isPharmacyReturn() -> {
                resourceWrapper.formatPharmacyReturnTime(time)
            }
            stop.isStoreReturnOrDropOff() -> {
                resourceWrapper.formatReturnTime(time)
            }
            stop.isCustomerDropOff() -> {
                resourceWrapper.formatDropOffTime(time)
            }
            // Store pickups are told apart by fulfillment type, in the order in-store, curbside,
            // booth. A store pickup matching none of these falls through to the generic pickup
            // label.
            stop.isStorePickUp() && stop.isInStore() ->
                resourceWrapper.formatInStorePickupTime(time)
            stop.isStorePickUp() && stop.isFulfillmentTypeCurbside() ->
                resourceWrapper.formatCurbsidePickupTime(time)
            stop.isStorePickUp() && stop.isFulfillmentTypeBooth() -> {
                resourceWrapper.formatTimeForDealsPickup(time)
            }
            else -> {
                resourceWrapper.formatPickupTime(time)
            }
        }
    }

    /**
     * The result of getByValue is matched exhaustively, so each StopStatus value must have a
     * branch. A new enum value would stop this from compiling until one is added.
     */
    private fun getStatus(status:String, isStopInProgress: Boolean): CheckListItemStatus {
        return when (StopStatus.getByValue(status)) {
            StopStatus.UNKNOWN -> CheckListItemStatus.NOT_STARTED
            // A CREATED stop shows IN_PROGRESS only on the step currently in progress; CREATED
            // stops on other steps show NOT_STARTED.
            StopStatus.CREATED -> {
                if (isStopInProgress) {
                    CheckListItemStatus.IN_PROGRESS
                } else {
                    CheckListItemStatus.NOT_STARTED
                }
            }
            // ENROUTE and ARRIVED are shown as COMPLETED here, just like finished and rejected
            // stops.
            StopStatus.ENROUTE, StopStatus.ARRIVED,
            StopStatus.COMPLETED, StopStatus.REJECTED,
            StopStatus.REJECTED_LOCALLY -> {
                CheckListItemStatus.COMPLETED
            }
            StopStatus.CANCELLED -> CheckListItemStatus.CANCELLED
        }
    }

    /**
     * A banner is returned only for the in-progress CREATED row. Every other row gets null.
     */
    @DrawableRes
    private fun getImageResource(status:String, stop: Stop, isStepInProgress: Boolean): Int? =
        if (isStopInProgress(status, isStepInProgress)) {
            // The order of checks differs from getEta: curbside store pickup is tested before
            // in-store pickup, and any unmatched stop falls back to the curbside banner.
            when {
                stop.isStoreShopper() -> {
                    R.drawable.img_stop_arrival_shopping_banner
                }
                stop.isPharmacyInStorePickUp() || stop.isPharmacyCurbsidePickUp() -> {
                    R.drawable.img_stop_arrival_pharmacy_pick_up_banner
                }
                stop.isStorePickUp() && stop.isFulfillmentTypeCurbside() -> {
                    R.drawable.img_stop_arrival_curbside_pick_up_banner
                }
                stop.isStorePickUp() && stop.isInStore() -> {
                    R.drawable.img_stop_arrival_in_store_pick_up_banner
                }
                stop.isStorePickUp() && stop.isFulfillmentTypeBooth() -> {
                    R.drawable.img_stop_arrival_booth_pick_up_banner
                }
                stop.isCustomerDropOff() -> {
                    R.drawable.img_stop_arrival_consumer_drop_off_banner
                }
                stop.isCustomerPickUp() -> {
                    R.drawable.img_stop_arrival_collect_return_banner
                }
                stop.isPharmacyReturn() -> {
                    R.drawable.img_pharmacy_return_banner
                }
                stop.isStoreReturnOrDropOff() -> {
                    R.drawable.img_stop_arrival_return_to_store_banner
                }
                else -> {
                    R.drawable.img_stop_arrival_curbside_pick_up_banner
                }
            }
        } else {
            null
        }

    /**
     * Compares the raw status string with the enum name, unlike getStatus, which goes through
     * StopStatus.getByValue.
     */
    private fun isStopInProgress(status:String, isStepInProgress: Boolean): Boolean =
        status == StopStatus.CREATED.name && isStepInProgress

    /**
     * Line1 and line2 are added when present, and city, state and zip always form one final entry
     * that starts with a newline. joinToString separates entries with ", ". For example, "1 Main
     * St", no line2, and "Austin, TX, 78701" gives "1 Main St, \nAustin, TX, 78701".
     */
    private fun getAddress(address: Address): String {
        val saLCAStringList = mutableListOf<String>()
        saLCAStringList.addIfNotNull(address.line1)
        saLCAStringList.addIfNotNull(address.line2)
        val city = address.city
        val state = address.state
        val zip = address.zip
        saLCAStringList.addIfNotNull("\n$city, $state, $zip")
        return saLCAStringList.joinToString()
    }

    /**
     * Drop-offs and store returns get the full tag set, customer pickups get only address-type
     * tags, and left stops or other types get a hidden, empty TagsProvider.
     */
    private fun getTags(
        stop: Stop,
        showColdchain: Boolean,
        isLeftStop: Boolean
    ): TagsUIModel =
        when {
            (stop.isCustomerDropOff() || stop.isStoreReturnOrDropOff()) && !isLeftStop -> {
                stop.checkForTags(showColdChain = showColdchain)
            }
            stop.isCustomerPickUp() && !isLeftStop -> {
                stop.checkForAddressTypeTags()
            }
            else -> {
                TagsUIModel(
                    showTags = false,
                    tags = TagsProvider()
                )
            }
        }

    private fun Stop.checkForTags(showColdChain: Boolean): TagsUIModel {
        // Alcohol is flagged if any activity's restriction info says it contains alcohol.
        val isAlcohol = activities.any { activity ->
            activity.featureFlag.restrictionInfo.isContainAlcohol
        }
        // Perishable needs both the cold-chain switch and at least one task in any activity marked
        // perishable; with the switch off it is always false.
        val isPerishable = showColdChain &&
                activities.any { activity ->
                    activity.taskDetailsList.any { tasksUI ->
                        tasksUI.taskAttributes.hasPerishable
                    }
                }
        val isPharmacy = activities.any { activity ->
            activity.taskDetailsList.any { tasksUI ->
                tasksUI.taskAttributes.hasPharmacy
            }
        }
        val isAddressTypeTagEnabled = isAddressTypeTagEnabled()
        // The address-type list holds the stop's single mapped type, or is null when the
        // address-type tag is off.
        val addressType = if (isAddressTypeTagEnabled) {
            listOf(AddressType.getByValue(accessPoint.addressType))
        } else null
        val tagProvider = TagsProvider(
            addressTypeList = addressType,
            isAddressTypeTagEnabled = isAddressTypeTagEnabled,
            isAlcoholTagEnabled = isAlcohol,
            isColdChainTagEnabled = isPerishable,
            isPharmacyTagEnabled = isPharmacy
        )
        // Tags are shown only when the provider's taxonomy has at least one entry, so a stop with
        // no flags hides the tag row.
        return TagsUIModel(tagProvider.getTagsTaxonomy().isNotEmpty(), tagProvider)
    }

    /**
     * Builds the provider with only the address-type settings, so alcohol, cold-chain and pharmacy
     * tags are not set here.
     */
    private fun Stop.checkForAddressTypeTags(): TagsUIModel {
        val isAddressTagEnabled = isAddressTypeTagEnabled()
        val addressType = if (isAddressTypeTagEnabled()) {
            listOf(AddressType.getByValue(accessPoint.addressType))
        } else null
        val tagProvider = TagsProvider(
            addressTypeList = addressType,
            isAddressTypeTagEnabled = isAddressTagEnabled
        )
        return TagsUIModel(tagProvider.getTagsTaxonomy().isNotEmpty(), tagProvider)
    }

    private fun getContactLabel(): String = resourceWrapper.getContact()

    private fun getStatusInfo(stop: Stop): StatusInfo? {
        // Cancelled is checked before rejected, so a stop matching both shows the removed note. A
        // stop matching neither gets no note.
        return when {
            stop.isCancelled() -> resourceWrapper.getStopRemoved()
            stop.isRejectedLocallyOrRejected() -> resourceWrapper.getReturnInitiated()
            else -> null
        }
    }
}
