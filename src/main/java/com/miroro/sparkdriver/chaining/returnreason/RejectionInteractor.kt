/*
 * Picks the reject action types for a drop-off activity or a whole stop, loads matching return
 * reasons, and decides whether the driver may skip the return wait, which is the longest task wait
 * on the stop checked against the call-customer timer.
 */
package com.miroro.sparkdriver.chaining.returnreason

import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.reason.RejectActionType.REJECT_ALCOHOL
import com.miroro.sparkdriver.data.model.reason.RejectActionType.REJECT_ATTENDED_CHAIN
import com.miroro.sparkdriver.data.model.reason.RejectActionType.REJECT_ATTENDED_CONTACTLESS_CHAIN
import com.miroro.sparkdriver.data.model.reason.RejectActionType.REJECT_CHAIN
import com.miroro.sparkdriver.data.model.reason.RejectActionType.REJECT_PHARMACY_CHAIN
import com.miroro.sparkdriver.data.model.reason.RejectActionType.REJECT_PIN_VALIDATION
import com.miroro.sparkdriver.data.model.reason.RejectActionType.REJECT_UNATTENDED_CHAIN
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository
import com.miroro.sparkdriver.extensions.hasAgeRestriction
import com.miroro.sparkdriver.extensions.hasAlcohol
import com.miroro.sparkdriver.extensions.hasPharmacy
import com.miroro.sparkdriver.extensions.isTypeDropOff
import com.miroro.sparkdriver.features.trips.CallCustomerRepository

import com.miroro.sparkdriver.extensions.Single

class RejectionInteractor(
    private val proofOfDeliveryInteractor: ProofOfDeliveryInteractor,
    private val returnReasonsRepository: ReturnReasonsRepository,
    private val featureFlagProvider: FeatureFlagProvider,
    private val callCustomerRepository: CallCustomerRepository
) {

    fun loadRejectReasonCodes(activity: Activity): Single<List<ReturnReason>> =
        returnReasonsRepository.getRejectReasonCodes(getActivityRejectActions(activity))

    fun loadRejectReasonCodes(stop: Stop): Single<List<ReturnReason>> =
        returnReasonsRepository.getRejectReasonCodes(getRejectActionTypesForStop(stop))

    private fun canSkipDueToReturnFrictionTime(stop: Stop): Boolean =
        getReturnWaitDuration(stop)
            .run {
                // A stop with no wait (0, also returned when no task sets one) can always be
                // skipped; a positive wait only once the timer for that many seconds has elapsed;
                // a negative value never.
                this == 0 || (this > 0 && !shouldWaitToContactCustomer(this.toLong()))
            }

    /**
     * Alcohol and attended-contactless rejections bypass the wait for any code; attended and
     * pharmacy rejections only for the listed codes; other actions never.
     */
    private fun canSkipDueToReturnReason(returnReason: ReturnReason) =
        when (returnReason.action) {
            REJECT_ALCOHOL,
            REJECT_ATTENDED_CONTACTLESS_CHAIN -> true
            REJECT_ATTENDED_CHAIN -> returnReason.code == "3P621"
            REJECT_PHARMACY_CHAIN -> returnReason.code == "3P636" ||
                    returnReason.code == "3P635"
            else -> false
        }

    /**
     * Branches are tried in order and the first match wins, so alcohol outranks contactless.
     * isForSingleActivityStop lets the digital delivery flag pick the alcohol pair even without
     * alcohol.
     */
    private fun getActivityRejectActions(
        activity: Activity,
        isForSingleActivityStop: Boolean = false
    ) = when {
        isAlcoholTaskAndDigitalDeliveryEnabled(activity, isForSingleActivityStop) ->
            listOf(REJECT_ATTENDED_CHAIN, REJECT_ALCOHOL)
        activity.hasPharmacy() && activity.hasAgeRestriction() ->
            listOf(REJECT_ATTENDED_CHAIN, REJECT_PHARMACY_CHAIN)
        activity.taskDetailsList.any { it.taskAttributes.isContactless } ->
            listOf(REJECT_UNATTENDED_CHAIN, REJECT_ATTENDED_CONTACTLESS_CHAIN)
        activity.taskDetailsList.any { it.taskAttributes.unattendedEligibility } ->
            listOf(REJECT_UNATTENDED_CHAIN)
        // Reached only when no earlier rule matches; depends on whether proof of delivery needs
        // PIN validation for these tasks.
        proofOfDeliveryInteractor.isPinValidationForPODRequired(
            activity.isTypeDropOff(),
            activity.taskDetailsList
        ) ->
            listOf(REJECT_ATTENDED_CHAIN, REJECT_PIN_VALIDATION)
        else -> listOf(REJECT_ATTENDED_CHAIN)
    }

    private fun getRejectActionTypesForStop(stop: Stop) =
        stop.activities
            .filter { it.isTypeDropOff() }
            .run {
                // REJECT_CHAIN always comes first; activity actions are added only for exactly one
                // drop-off, so two drop-offs give just REJECT_CHAIN.
                if (this.size == 1)
                    listOf(REJECT_CHAIN) + getActivityRejectActions(this.first(), isForSingleActivityStop = true)
                else
                    listOf(REJECT_CHAIN)
            }

    /**
     * Largest non-null returnWaitDuration across every task of every activity; e.g. tasks with 30,
     * null and 120 give 120, and none give 0.
     */
    private fun getReturnWaitDuration(stop: Stop) =
        stop.activities.map { activity -> activity.taskDetailsList.mapNotNull { it.returnWaitDuration }.maxOrNull() ?: 0 }
            .maxOrNull() ?: 0

    private fun shouldWaitToContactCustomer(returnWaitDurationInSec: Long): Boolean =
        callCustomerRepository.hasTimerNotElapsed(returnWaitDurationInSec)

    /**
     * The reason check short-circuits, so the timer is consulted only when the reason alone does
     * not allow skipping.
     */
    fun canSkipReturnFriction(reason: ReturnReason, stop: Stop): Boolean =
        canSkipDueToReturnReason(reason) || canSkipDueToReturnFrictionTime(stop)

    fun getRemainingTimeToReturnOrder(stop: Stop): Long {
        val returnWaitTime = getReturnWaitDuration(stop).toLong()

        return callCustomerRepository.getRemainingTime(returnWaitTime)
    }

    /**
     * Unlike getRemainingTimeToReturnOrder, the longest wait is first turned into a wait-till
     * value by the repository, and that value is passed to getRemainingTime.
     */
    fun getTimestampToReturnOrder(stop: Stop): Long {
        val returnWaitTime = getReturnWaitDuration(stop).let { callCustomerRepository.getWaitTillTimeForReturn(it.toLong()) }

        return callCustomerRepository.getRemainingTime(returnWaitTime)
    }

    private fun isAlcoholTaskAndDigitalDeliveryEnabled(
        activity: Activity,
        isForSingleActivityStop: Boolean
    ) =
        activity.hasAlcohol() ||
                (isForSingleActivityStop && featureFlagProvider.isDigitalDeliveryEnabled)
}
