/*
 * Looks each banner text up through the given ResourceWrapper when it is read. The properties have
 * custom getters and the functions call straight through, so nothing is cached and every read asks
 * for the string again. The wrapper passed in is the class's only state.
 */
package com.miroro.sparkdriver.features.home.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Texts of the home screen's action-required banner.
 */
class HomeTripsResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    /**
     * A getter, not a stored value: each access resolves this string anew.
     */
    val verifyIdentityBannerText: String get() = resourceWrapper.getString(R.string.verify_identity_home_message)
    val idVerificationRequiredTitle: String get() = resourceWrapper.getString(R.string.id_verification_required_title)
    val verifyIdentityInProgressText: String get() = resourceWrapper.getString(R.string.id_verification_in_progress_message)
    val verifyIdentityInProgressBannerTitle: String get() = resourceWrapper.getString(R.string.id_verification_in_progress_title)
    val needsReviewDescription: String get() = resourceWrapper.getString(R.string.id_verification_in_review_message)
    val needsReviewTitle: String get() = resourceWrapper.getString(R.string.id_verification_in_review_title)

    /**
     * These functions behave like the getter properties above; each call resolves its string
     * again.
     */
    fun getNeedsAttentionText(): String = resourceWrapper.getString(R.string.needs_attention_title)
    fun getDocumentExpiredBannerDescription(): String = resourceWrapper.getString(R.string.auto_insurance_expired_home_message)
    fun getPaymentExpiredBannerDescription(): String = resourceWrapper.getString(R.string.new_earning_account_required_home_message)
    fun getMandatoryCourseBannerText(): String = resourceWrapper.getString(R.string.complete_mandatory_course)
}
