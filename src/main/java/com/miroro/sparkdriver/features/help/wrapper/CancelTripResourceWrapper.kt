/*
 * Looks up the cancel-trip texts through a ResourceWrapper. Titles take no arguments. Each
 * description that takes totalPrice passes it on as the one extra argument to getString, so the
 * string resource decides how the price appears. Reason-specific texts come from the resource ids
 * stored on the CancellationReasonCode.
 */
package com.miroro.sparkdriver.features.help.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.help.uiModel.CancellationReasonCode
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * The cancel-trip sheet's titles and descriptions. Descriptions that warn about lost earnings show
 * the trip's total price.
 */
class CancelTripResourceWrapper(private val resourceWrapper: ResourceWrapper) {
    fun getTitle(): String = resourceWrapper.getString(R.string.cancel_current_trip)

    fun getEasyReturnTitle(): String = resourceWrapper.getString(R.string.cancel_easy_return_title)

    fun getGenericTitle(): String = resourceWrapper.getString(R.string.title_are_you_sure)

    fun getDescription(): String = resourceWrapper.getString(R.string.cancel_trip_description)

    fun getGenericDescription(totalPrice: Double): String =
        resourceWrapper.getString(R.string.cancel_trip_generic_description, totalPrice)

    /**
     * Which title appears depends entirely on the titleRes the given code carries, so each reason
     * needs its own resources.
     */
    fun getCancellationReasonCodeTitle(cancellationReasonCode: CancellationReasonCode): String =
        resourceWrapper.getString(cancellationReasonCode.titleRes)

    /**
     * Works like the title lookup but uses descriptionRes and forwards totalPrice as the extra
     * argument. For example, a price of 12.5 reaches getString unchanged as 12.5.
     */
    fun getCancellationReasonCodeDescription(totalPrice: Double, cancellationReasonCode: CancellationReasonCode): String =
        resourceWrapper.getString(cancellationReasonCode.descriptionRes, totalPrice)

    fun getTitleFindingItems(): String = resourceWrapper.getString(R.string.title_delay_finding_items)

    fun getTitlePackedUp(): String = resourceWrapper.getString(R.string.title_delay_packed_up)

    fun getDescriptionFindingItems(totalPrice: Double): String =
        resourceWrapper.getString(R.string.desc_delay_finding_items, totalPrice)

    fun getDescriptionPackedUp(totalPrice: Double): String =
        resourceWrapper.getString(R.string.desc_delay_packed_up, totalPrice)

    fun getDescriptionReady(totalPrice: Double): String =
        resourceWrapper.getString(R.string.desc_delay_order_ready, totalPrice)
}
