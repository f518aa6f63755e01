/*
 * Sends referral analytics events through the injected Analytics. Each public method builds an
 * event from a name and an action with buildEvent, attaches its arguments as attributes or a
 * nested map, and passes it to track. The requested, result and error stages of one call share a
 * single event name and differ only in the action. That shared name is referralDetails,
 * incentiveReferralStatus or submitReferralCode.
 */
package com.miroro.sparkdriver.features.earning.referral.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.earnings.ReferralDetails
import com.miroro.sparkdriver.data.model.earnings.toMap
import com.miroro.sparkdriver.data.model.referral.ReferralResponse
import com.lanletra.anivia.Event

/**
 * This class is used for logging referral analytics events
 *
 */
class ReferralAnalyticsManager(
    private val analytics: Analytics
) {

    /**
     * Flattens a status response into one map. The incentive list and pagination are stored as
     * their toString() text, so their format depends on those classes.
     */
    private fun toReferralStatusMap(referralsStatus: ReferralResponse): Map<String, Any?> {
        return mapOf(
            "hasReferrals" to referralsStatus.hasReferrals,
            "earnedReferralAmount" to referralsStatus.earnedReferralAmount,
            "eligibilityDetails" to referralsStatus.referredDriverIncentives.toString(),
            "pagination" to referralsStatus.pagination.toString()
        )
    }

    private fun track(event: Event) = analytics.track(event)

    /**
     * Because with returns its last expression, each of these methods returns whatever track(this)
     * returns.
     */
    fun copyCode(code: String?) = with(analytics.buildEvent("copyReferralCode", "tapped")) {
        addAttribute("referralCode", code)
        track(this)
    }

    /**
     * The errorCode argument is stored under the statusCode key, and null values are passed
     * through as given.
     */
    fun getReferralError(errorMsg: String?, errorCode: String?) =
        with(analytics.buildEvent("referralDetails", "error")) {
            addAttribute("errorMessage", errorMsg)
            addAttribute("statusCode", errorCode)
            track(this)
        }

    fun getReferralRequested() = track(analytics.buildEvent("referralDetails", "requested"))

    fun getReferralResult(referralDetails: ReferralDetails) =
        with(analytics.buildEvent("referralDetails", "result")) {
            // Uses the ReferralDetails toMap extension and nests the result under the
            // referralDetails key.
            putMap(referralDetails.toMap(), "referralDetails")
            track(this)
        }

    fun getReferralStatusError(errorMsg: String?, errorCode: String?) =
        with(analytics.buildEvent("incentiveReferralStatus", "error")) {
            addAttribute("errorMessage", errorMsg)
            addAttribute("statusCode", errorCode)
            track(this)
        }

    fun getReferralStatusRequested() =
        track(analytics.buildEvent("incentiveReferralStatus", "requested"))

    fun getReferralStatusResult(referralsStatus: ReferralResponse) =
        with(analytics.buildEvent("incentiveReferralStatus", "result")) {
            // The flattened map from toReferralStatusMap is nested under
            // incentiveReferralStatusDetails.
            putMap(toReferralStatusMap(referralsStatus), "incentiveReferralStatusDetails")
            track(this)
        }

    fun shareCode(code: String?) = with(analytics.buildEvent("shareReferralCode", "tapped")) {
        addAttribute("referralCode", code)
        track(this)
    }

    /**
     * Unlike the other error events, this one also records the referral code that was submitted.
     */
    fun submitReferralError(code: String?, errorMessage: String?, errorCode: String?) =
        with(analytics.buildEvent("submitReferralCode", "error")) {
            addAttribute("referralCode", code)
            addAttribute("errorMessage", errorMessage)
            addAttribute("statusCode", errorCode)
            track(this)
        }

    fun submitReferralRequested(code: String?) =
        with(analytics.buildEvent("submitReferralCode", "requested")) {
            addAttribute("referralCode", code)
            track(this)
        }

    fun submitReferralResult(code: String?) =
        with(analytics.buildEvent("submitReferralCode", "result")) {
            addAttribute("referralCode", code)
            track(this)
        }
}
