/*
 * Turns string resource ids into the localized titles, descriptions and formatted messages for the
 * home bottom sheet, sending every lookup through one ResourceWrapper. The property getters
 * resolve their string again on each read rather than caching it. The functions insert a
 * caller-supplied time text into a format resource. The class holds no state beyond the wrapper,
 * so its members can be called in any order.
 */
package com.miroro.sparkdriver.chaining.home.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class HomeBottomSheetResourceWrapper(private val resourceWrapper: ResourceWrapper) {
    val defaultTitle: String
        get() = resourceWrapper.getString(R.string.spark_now_action_warning_heading)

    val defaultDesc: String
        get() = resourceWrapper.getString(R.string.spark_now_action_warning_desc)

    /**
     * Reads the same resource as locationOffDescription below, so the two properties always return
     * equal text.
     */
    val locationAccessDescription: String
        get() = resourceWrapper.getString(R.string.tier_two_location_off_desc)

    val locationOffDescription: String
        get() = resourceWrapper.getString(R.string.tier_two_location_off_desc)

    val processing: String
        get() = resourceWrapper.getString(R.string.tier_two_identity_verification_in_progress_title)

    /**
     * Fills the format resource with restTime exactly as given. The text is inserted unparsed, so
     * its format is up to the caller.
     */
    fun getRestTimeMessage(restTime: String): String {
        return resourceWrapper.getString(R.string.tier_two_spark_now_turn_on_time, restTime)
    }

    /**
     * Follows the same pattern as getRestTimeMessage, with restTime as the only format argument of
     * the force-offline resource.
     */
    fun getForceOfflineIdVerificationMessage(restTime: String): String {
        return resourceWrapper.getString(R.string.tier_two_identity_verification_force_offline_desc, restTime)
    }

    /**
     * This and getPauseOfferDesc each format their own resource with the same restTime argument.
     */
    fun getPauseOfferMessage(restTime: String): String {
        return resourceWrapper.getString(R.string.tier_two_spark_now_pause_offer_turn_on_time, restTime)
    }

    fun getPauseOfferDesc(restTime: String): String {
        return resourceWrapper.getString(R.string.alert_desc_pause_offer, restTime)
    }

    /**
     * Unlike getRestTimeMessage, this reads the rest-time resource without passing any format
     * arguments.
     */
    val restTime: String
        get() = resourceWrapper.getString(R.string.tier_two_rest_time)

    val identityVerificationFailed: String
        get() = resourceWrapper.getString(R.string.tier_two_identity_verification_failed)

    val identityVerificationFailedDescription: String
        get() = resourceWrapper.getString(R.string.tier_two_identity_verification_failed_desc)

    val needsAttention: String
        get() = resourceWrapper.getString(R.string.tier_two_needs_attention)

    val identityVerificationInProgressDescription: String
        get() = resourceWrapper.getString(R.string.tier_two_identity_verification_in_progress)

    val identityVerificationReviewTitle: String
        get() = resourceWrapper.getString(R.string.tier_two_identity_verification_in_review_title)

    val identityVerificationReviewDescription: String
        get() = resourceWrapper.getString(R.string.tier_two_identity_verification_in_review_desc)

    val mandatoryCourseDescription: String
        get() = resourceWrapper.getString(R.string.tier_two_mandatory_course)

    val zoneUpdateProgress: String
        get() = resourceWrapper.getString(R.string.tier_two_zone_update_progress)

    val zoneUpdateProgressDescription: String
        get() = resourceWrapper.getString(R.string.tier_two_zone_update_progress_desc)

    val accountDeactivatedTitle: String
        get() = resourceWrapper.getString(R.string.tier_two_account_deactivated)

    val accountDeactivatedDescription: String
        get() = resourceWrapper.getString(R.string.tier_two_account_deactivated_desc)

    val sparkNow: String
        get() = resourceWrapper.getString(R.string.redesign_spark_now)

    /**
     * This title and getForceOfflineIdVerificationMessage have Spark Now counterparts further
     * down, which read separate resources with the same call shapes.
     */
    val forceOfflineIdVerificationTitle: String
        get() = resourceWrapper.getString(R.string.tier_two_identity_verification_force_offline_title)

    val offersUntil: String
        get() = resourceWrapper.getString(R.string.redesign_spark_now_offers_until)

    val offerLoading: String
        get() = resourceWrapper.getString(R.string.redesign_spark_now_searching_offers)

    val offerForecastTitle: String
        get() = resourceWrapper.getString(R.string.offer_forecast_title)

    val offerForecastDescription: String
        get() = resourceWrapper.getString(R.string.offer_forecast_desc)

    val pauseOfferTitle: String
        get() = resourceWrapper.getString(R.string.alert_title_pause_offer)

    val pauseOffer: String
        get() = resourceWrapper.getString(R.string.tier_two_pause_offer)

    /**
     * Formats restTime into its own resource, kept apart from
     * getForceOfflineIdVerificationMessage, which uses the tier-two resource.
     */
    fun getSparkNowForceOfflineIdVerificationMessage(restTime: String): String {
        return resourceWrapper.getString(R.string.spark_now_identity_verification_force_offline_desc, restTime)
    }

    val sparkNowForceOfflineIdVerificationTitle: String
        get() = resourceWrapper.getString(R.string.spark_now_identity_verification_force_offline_title)

    val identityVerificationDescription: String
        get() = resourceWrapper.getString(R.string.tier_two_identity_verification)

    /**
     * Carousel texts: each property reads its own resource and takes no format arguments.
     */
    val expiredAutoInsurance: String
        get() = resourceWrapper.getString(R.string.redesign_carousel_document_expiry)

    val earningAccountIssue: String
        get() = resourceWrapper.getString(R.string.redesign_carousel_payment_expiry)

    val carouselHealthCareTitle: String
        get() = resourceWrapper.getString(R.string.redesign_carousel_title_healthcare)

    val carouselHealthCare: String
        get() = resourceWrapper.getString(R.string.redesign_carousel_desc_healthcare)

    val carouseAppUpdateTitle: String
        get() = resourceWrapper.getString(R.string.redesign_carousel_title_app_update)

    val carouseAppUpdateDescription: String
        get() = resourceWrapper.getString(R.string.redesign_carousel_description_app_update)

    val carouselVehicleTitle: String
        get() = resourceWrapper.getString(R.string.redesign_carousel_title_vehicle)

    val carouselVehicle: String
        get() = resourceWrapper.getString(R.string.redesign_carousel_desc_vehicle)
}
