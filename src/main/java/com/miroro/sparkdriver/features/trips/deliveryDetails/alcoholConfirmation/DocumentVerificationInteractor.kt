/*
 * Builds the ordered list of return reasons for rejecting an alcohol delivery. Each entry carries
 * a fixed code and uses REJECT_ALCOHOL. Only the underage entry has text that depends on the
 * input, because it comes from the resource wrapper using the minimum age.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.wrapper.ReturnReasonsResourceWrapper

class DocumentVerificationInteractor(private val resourceWrapper: ReturnReasonsResourceWrapper) {

    /**
     * The order is LMD1108, LMD1109, then LMD1110 only when containsAlcohol is true, then LMD1111.
     * For example, false gives three entries and true gives four, with LMD1111 always last.
     */
    fun getReasonList(containsAlcohol: Boolean, minAgeForVerification: Int): List<ReturnReason> {
        val returnReasons = mutableListOf<ReturnReason>()
        returnReasons.add(ReturnReason("LMD1108", "No ID", RejectActionType.REJECT_ALCOHOL))
        returnReasons.add(ReturnReason("LMD1109", "Invalid ID", RejectActionType.REJECT_ALCOHOL))
        if (containsAlcohol) {
            returnReasons.add(
                    ReturnReason("LMD1110", "Customer appears intoxicated", RejectActionType.REJECT_ALCOHOL)
            )
        }
        // The underage text is looked up on every call from minAgeForVerification, so passing 21
        // or 18 changes only this entry's label.
        returnReasons.add(
                ReturnReason(
                        "LMD1111",
                        resourceWrapper.getCustomerUnderageCopy(minAgeForVerification),
                        RejectActionType.REJECT_ALCOHOL
                )
        )
        return returnReasons
    }


}
