/*
 * Builds the display models for the chaining drop-off screen from a Stop and its activities. Every
 * text and icon comes from ChainingDropoffResourceWrapper. Most outputs branch on the same stop
 * classification: store return or drop-off, customer drop-off, or neither. getTags first folds the
 * stop's DROPOFF activities into one ActivityTags value. It then hands those flags, plus an
 * optional address type, to TagsProvider. Button observers are passed straight into the models, so
 * clicks are emitted on the caller's subjects.
 */
package com.miroro.sparkdriver.chaining.dropoff.mapper

import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel
import com.miroro.sparkdriver.chaining.shared.model.TagsUIModel
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Address
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.extensions.addIfNotNull
import com.miroro.sparkdriver.extensions.formatDisplayTimeStamp
import com.miroro.sparkdriver.extensions.contactCustomerImageRes
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.isStoreReturnOrDropOff
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.features.tripTags.TagsProvider

import io.reactivex.subjects.PublishSubject

class ChainingDropoffMapper(private val resourceWrapper: ChainingDropoffResourceWrapper) {

    /**
     * Maps the stop's access point to a card with a name, a formatted address and a time line. The
     * second (navigate) button is shown only for customer-type stops, and navigateButtonObserver
     * may be null when that button is not used.
     */
    fun getAccessPointPickupModel(
        stop: Stop,
        contactObserver: PublishSubject<String>,
        navigateButtonObserver: PublishSubject<String>? = null
    ): StopDetailsUiModel {
        val accessPoint = stop.accessPoint
        return StopDetailsUiModel(
            null,
            title2 = accessPoint.name,
            subtitle = getAddress(accessPoint.address),
            subtitle2 = getDisplayTimeWithStopType(stop, stop.formatDisplayTimeStamp()),
            showFirstButton = true,
            actionId = stop.stopId,
            firstButtonObserver = contactObserver,
            firstButtonRes = stop.contactCustomerImageRes,
            firstButtonLabel = resourceWrapper.contact,
            showSecondButton = stop.isTypeCustomer(),
            secondButtonObserver = navigateButtonObserver,
            secondButtonRes = resourceWrapper.navigateIcon,
            secondButtonLabel = resourceWrapper.navigateLabel,
            orderLabelInfo = stop.orderLabelInfo
        )
    }

    /**
     * Store returns or drop-offs get the return wording and every other stop gets the drop-off
     * wording.
     */
    fun getCompleteButtonText(stop: Stop): String {
        return if (stop.isStoreReturnOrDropOff()) {
            resourceWrapper.completeReturn
        } else {
            resourceWrapper.completeDropOff
        }
    }

    fun getCustomerUnderageCopy(age: Int) =
        resourceWrapper.getCustomerUnderageCopy(age)

    /**
     * Returns null for store returns or drop-offs, so callers must handle a missing title.
     */
    fun getDeliveryIssueTitle(stop: Stop): String? {
        return if (stop.isStoreReturnOrDropOff()) {
            null
        } else {
            resourceWrapper.deliveryIssueTitle
        }
    }

    /**
     * Without an activity, the generic drop-off title is returned whatever the stop type. With an
     * activity, the checks run in this order: return title, then contactless title when any task
     * allows unattended or contactless, otherwise in-person.
     */
    fun getDropOffTitle(stop: Stop, activity: Activity? = null): String {
        return if (activity == null) {
            resourceWrapper.dropOffTitle
        } else {
            if (stop.isStoreReturnOrDropOff()) {
                resourceWrapper.returnDropOffTitle
            } else {
                if (stop.isCustomerDropOffUnattendedOrContactless(activity)) {
                    resourceWrapper.dropOffContactlessTitle
                } else {
                    resourceWrapper.dropOffInPersonTitle
                }
            }
        }
    }

    /**
     * Only store returns or drop-offs get a notes title, and all other stops return null.
     */
    fun getNotesText(stop: Stop): String? {
        return if (stop.isStoreReturnOrDropOff()) {
            resourceWrapper.returnNotesTitle
        } else {
            null
        }
    }

    /**
     * Tags are shown only when TagsProvider yields a non-empty taxonomy and the stop is a customer
     * drop-off, so non-customer stops never show tags.
     */
    fun getTags(stop: Stop, isColdChainFlagEnabled: Boolean): TagsUIModel {
        val applicableOrderTags = stop.getApplicableOrderTags(isColdChainFlagEnabled)
        val isCustomerDropOff = stop.isCustomerDropOff()

        // An address-type tag needs both a customer drop-off and a non-empty
        // accessPoint.addressType. In that case it is a single-element list, otherwise null.
        val showAddressTypes = isCustomerDropOff && stop.accessPoint.addressType.isNotNullOrEmpty()
        val addressTypes =
            if (showAddressTypes) listOf(AddressType.getByValue(stop.accessPoint.addressType)) else null

        val tagsProvider = TagsProvider(
            isAlcoholTagEnabled = applicableOrderTags.containsAlcohol,
            isColdChainTagEnabled = applicableOrderTags.hasPerishable,
            isPharmacyTagEnabled = applicableOrderTags.showPharmacyTag,
            addressTypeList = addressTypes,
            isAddressTypeTagEnabled = showAddressTypes
        )

        val canShowOrderTags = tagsProvider.getTagsTaxonomy().isNotEmpty() && stop.isCustomerDropOff()

        return TagsUIModel(canShowOrderTags, tagsProvider)
    }

    /**
     * Collects line1, line2 and the wrapper's city/state/zip text through addIfNotNull.
     * joinToString then joins them with its default ", " separator, so the lines appear in that
     * order, comma-separated.
     */
    private fun getAddress(address: Address): String {
        val stringList = mutableListOf<String>()
        stringList.addIfNotNull(address.line1)
        stringList.addIfNotNull(address.line2)
        stringList.addIfNotNull(
            resourceWrapper.getCityStateZip(
                address.city,
                address.state,
                address.zip
            )
        )
        return stringList.joinToString()
    }

    /**
     * Accumulated tag flags for a stop, all starting false so a stop with no DROPOFF activities
     * shows no order tags.
     */
    data class ActivityTags(
        val containsAlcohol: Boolean = false,
        val showPharmacyTag: Boolean = false,
        val hasPerishable: Boolean = false,
    )

    /**
     * Folds the flags over DROPOFF activities only, using OR, so a flag stays true once any
     * activity sets it. For example, one activity containing alcohol and another with a pharmacy
     * task gives containsAlcohol = true and showPharmacyTag = true. hasPerishable can only become
     * true when isColdChainFlagEnabled is set.
     */
    private fun Stop.getApplicableOrderTags(
        isColdChainFlagEnabled: Boolean
    ): ActivityTags {
        var activityTags = ActivityTags()
        activities.forEach { activity ->
            if (activity.type == ActivityType.DROPOFF) {
                activityTags = activityTags.copy(
                    containsAlcohol = activityTags.containsAlcohol || activity.featureFlag.restrictionInfo.isContainAlcohol,
                    showPharmacyTag = activityTags.showPharmacyTag || activity.taskDetailsList.any { it.taskAttributes.hasPharmacy },
                    hasPerishable = activityTags.hasPerishable || (isColdChainFlagEnabled && activity.taskDetailsList.any { it.taskAttributes.hasPerishable })
                )
            }
        }
        return activityTags
    }

    /**
     * Branch order matters. A customer drop-off always gets the drop-off time text, even with a
     * blank timestamp. A store return uses the return time only when the timestamp is not blank,
     * and otherwise falls back to the plain return label. Any other stop yields null.
     */
    private fun getDisplayTimeWithStopType(stop: Stop, timeStamp: String): String? {
        return when {
            stop.isCustomerDropOff() -> {
                resourceWrapper.getStopDropOffTime(timeStamp)
            }
            stop.isStoreReturnOrDropOff() && timeStamp.isNotBlank() -> {
                resourceWrapper.getStopReturnTime(timeStamp)
            }
            stop.isStoreReturnOrDropOff() -> {
                resourceWrapper.returnLabel
            }
            else -> null
        }
    }

    /**
     * Returns true at the first task that is unattended-eligible or contactless. It returns false
     * for a null activity, for a non-customer drop-off, or for an activity with no tasks.
     */
    private fun Stop.isCustomerDropOffUnattendedOrContactless(activity: Activity?): Boolean {
        if (activity == null) return false
        if (isCustomerDropOff()) {
            activity.taskDetailsList.forEach {
                if (it.taskAttributes.unattendedEligibility || it.taskAttributes.isContactless) {
                    return true
                }
            }
        }
        return false
    }
}
