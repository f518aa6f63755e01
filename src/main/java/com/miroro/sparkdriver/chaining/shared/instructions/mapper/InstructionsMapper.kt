/*
 * Turns a Stop into the InstructionsUIModel for an instructions screen. getInstructionsUIModel
 * first sorts the stop into a screen type. That type then selects the image URL, the toolbar title
 * and a fallback drawable, while the note text comes straight from the stop. The steps must run in
 * that order, because getImageRes reads the URL that getImageURL returned and supplies a drawable
 * only when no URL exists. All user-facing strings come from the injected resource wrapper.
 */
package com.miroro.sparkdriver.chaining.shared.instructions.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.shared.instructions.models.InstructionsScreenType
import com.miroro.sparkdriver.chaining.shared.instructions.models.InstructionsUIModel
import com.miroro.sparkdriver.chaining.shared.instructions.wrapper.InstructionsResourceWrapper
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.extensions.storeNote
import com.miroro.sparkdriver.extensions.isBoothReturnOrDropOff
import com.miroro.sparkdriver.extensions.isCustomerPickUp
import com.miroro.sparkdriver.extensions.isFulfillmentTypeBooth
import com.miroro.sparkdriver.extensions.isFulfillmentTypeCurbside
import com.miroro.sparkdriver.extensions.isInStore
import com.miroro.sparkdriver.extensions.isPharmacyCurbsidePickUp
import com.miroro.sparkdriver.extensions.isPharmacyInStorePickUp
import com.miroro.sparkdriver.extensions.isPharmacyReturn
import com.miroro.sparkdriver.extensions.isStorePickUp
import com.miroro.sparkdriver.extensions.isStoreReturnOrDropOff

class InstructionsMapper(private val resourceWrapper: InstructionsResourceWrapper) {

    /**
     * The first matching check wins, so the pharmacy checks run before the store pickup checks. A
     * store pickup that is not curbside, in-store or booth falls through to the return checks, and
     * a stop that matches nothing becomes CURBSIDE_PICKUP.
     */
    private fun getScreenType(stop: Stop): InstructionsScreenType {
        return when {
            stop.isPharmacyInStorePickUp() -> InstructionsScreenType.PHARMACY_IN_STORE_PICK_UP
            stop.isPharmacyCurbsidePickUp() -> InstructionsScreenType.PHARMACY_CURBSIDE_PICK_UP
            stop.isStorePickUp() && stop.isFulfillmentTypeCurbside() -> InstructionsScreenType.CURBSIDE_PICKUP
            stop.isStorePickUp() && stop.isInStore() -> InstructionsScreenType.IN_STORE_PICK_UP
            stop.isStorePickUp() && stop.isFulfillmentTypeBooth() -> InstructionsScreenType.BOOTH_PICKUP
            stop.isCustomerPickUp() -> InstructionsScreenType.COLLECT_RETURN
            stop.isPharmacyReturn() -> InstructionsScreenType.PHARMACY_RETURN_ORDER
            stop.isBoothReturnOrDropOff() -> InstructionsScreenType.BOOTH_RETURN_ORDER
            stop.isStoreReturnOrDropOff() -> InstructionsScreenType.RETURN_ORDER
            else -> InstructionsScreenType.CURBSIDE_PICKUP
        }
    }

    /**
     * Gives a bundled fallback drawable only when no URL is available and null otherwise, so the
     * screen shows one image source. COLLECT_RETURN always gets its drawable, which fits because
     * getImageURL never gives it a URL. This when is used as an expression, so a new enum constant
     * needs a branch here before the code compiles.
     */
    private fun getImageRes(pickUpImageURL: String?, screenType: InstructionsScreenType): Int? {
        return when (screenType) {
            InstructionsScreenType.IN_STORE_PICK_UP -> {
                if (pickUpImageURL == null) {
                    R.drawable.in_store_pick_up_default_instructions_image
                } else {
                    null
                }
            }
            InstructionsScreenType.BOOTH_RETURN_ORDER, InstructionsScreenType.BOOTH_PICKUP -> {
                if (pickUpImageURL == null) {
                    R.drawable.pick_up_or_return_at_booth_default_instructions_image
                } else {
                    null
                }
            }
            InstructionsScreenType.RETURN_ORDER -> {
                if (pickUpImageURL == null) {
                    R.drawable.pick_up_or_return_at_store_default_instructions_image
                } else {
                    null
                }
            }
            InstructionsScreenType.COLLECT_RETURN -> {
                R.drawable.return_at_customer_default_instructions_image
            }
            InstructionsScreenType.PHARMACY_RETURN_ORDER -> {
                if (pickUpImageURL == null) {
                    R.drawable.pharmacy_return_at_store_default_instructions_image
                } else {
                    null
                }
            }
            InstructionsScreenType.CURBSIDE_PICKUP -> {
                if (pickUpImageURL == null) {
                    // CURBSIDE_PICKUP reuses the same store drawable as RETURN_ORDER.
                    R.drawable.pick_up_or_return_at_store_default_instructions_image
                } else {
                    null
                }
            }
            InstructionsScreenType.PHARMACY_CURBSIDE_PICK_UP, InstructionsScreenType.PHARMACY_IN_STORE_PICK_UP ->{
                if (pickUpImageURL == null) {
                    R.drawable.pharmacy_pick_up_default_instructions_image
                } else {
                    null
                }
            }
        }
    }

    /**
     * Every type except COLLECT_RETURN takes the access point's pickup image URL, which may itself
     * be null.
     */
    private fun getImageURL(
        screenType: InstructionsScreenType,
        stop: Stop
    ): String? {
        return when (screenType) {
            InstructionsScreenType.IN_STORE_PICK_UP, InstructionsScreenType.BOOTH_RETURN_ORDER,
            InstructionsScreenType.PHARMACY_RETURN_ORDER, InstructionsScreenType.RETURN_ORDER,
            InstructionsScreenType.CURBSIDE_PICKUP, InstructionsScreenType.BOOTH_PICKUP,
            InstructionsScreenType.PHARMACY_CURBSIDE_PICK_UP,
            InstructionsScreenType.PHARMACY_IN_STORE_PICK_UP-> {
                stop.accessPoint.pickUpImageURL
            }
            InstructionsScreenType.COLLECT_RETURN -> {
                null
            }
        }
    }

    private fun getNotesInstructions(stop: Stop): String {
        val noteDetails = stop.storeNote
        // The default message replaces the note only when it is null, so a note that is present is
        // shown as it stands.
        return noteDetails ?: resourceWrapper.defaultInstructionsMessage
    }

    /**
     * Five pickup types share one title, customer collection has its own, and the three return
     * types share a third.
     */
    private fun getToolbarText(screenType: InstructionsScreenType): String {
        return when (screenType) {
            InstructionsScreenType.PHARMACY_IN_STORE_PICK_UP, InstructionsScreenType.CURBSIDE_PICKUP,
            InstructionsScreenType.BOOTH_PICKUP, InstructionsScreenType.IN_STORE_PICK_UP,
            InstructionsScreenType.PHARMACY_CURBSIDE_PICK_UP->
                resourceWrapper.pickUpNotesTitle
            InstructionsScreenType.COLLECT_RETURN ->
                resourceWrapper.customerReturnNotesTitle
            InstructionsScreenType.BOOTH_RETURN_ORDER, InstructionsScreenType.RETURN_ORDER,
            InstructionsScreenType.PHARMACY_RETURN_ORDER ->
                resourceWrapper.returnNotesTitle
        }
    }

    @Throws(IllegalArgumentException::class)
    fun getInstructionsUIModel(stop: Stop): InstructionsUIModel {
        val screenType = getScreenType(stop)
        val imageURL = getImageURL(screenType, stop)
        val toolbarText = getToolbarText(screenType)
        // This depends on the URL from the line above. A RETURN_ORDER stop with a null URL gets
        // the store drawable, and the same stop with a URL gets null here.
        val imageRes = getImageRes(imageURL, screenType)
        val instructions = getNotesInstructions(stop)
        // For every screen type exactly one of imageRes and imageURL is non-null.
        return InstructionsUIModel(screenType, toolbarText, imageRes, imageURL, instructions)
    }
}
