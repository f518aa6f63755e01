/*
 * Lists the reasons a driver's booster status can carry and maps incoming strings onto them. Most
 * helpers go through getByValue, so null or unknown text counts as NONE. The isPaymentExpired and
 * isDocumentExpired helpers take an already-parsed constant instead.
 */
package com.miroro.sparkdriver.data.model.availability.realtime

import java.util.Locale

enum class BoosterDriverStatusReason {
    PROP22_INELIGIBLE,
    FORCED_OFFLINE,
    FORCED_OFFLINE_REPEATED_DROPS,
    ELIGIBILITY_CHECK_IN_PROGRESS,
    ID_VERIFICATION_NEEDED,
    ID_VERIFICATION_IN_PROGRESS,
    ID_VERIFICATION_FAILED,
    ID_VERIFICATION_IN_REVIEW,
    ID_ONBOARDING_NEEDED,
    ID_ONBOARDING_IN_PROGRESS,
    DOCUMENT_EXPIRED,
    PAYMENT_EXPIRED,
    FORCED_OFFLINE_ID_VERIFICATION,
    NONE,
  ;

  companion object {
    /**
     * Lookup table from each constant's exact name to the constant, built once.
     */
    private val statusReasons = values().associateBy { it.name }

    /**
     * Uppercases with Locale.ENGLISH so the result does not depend on the device locale. For
     * example, "forced_offline" gives FORCED_OFFLINE, while null or "abc" gives NONE.
     */
    fun getByValue(value: String?) = statusReasons[value?.uppercase(Locale.ENGLISH)] ?: NONE

    fun isProp22Reason(reason: BoosterDriverStatusReason): Boolean {
      // FORCED_OFFLINE counts here, but FORCED_OFFLINE_REPEATED_DROPS and
      // FORCED_OFFLINE_ID_VERIFICATION do not.
      val propReasons = setOf<BoosterDriverStatusReason>(PROP22_INELIGIBLE, FORCED_OFFLINE, ELIGIBILITY_CHECK_IN_PROGRESS)
      return propReasons.contains(reason)
    }

    fun isIdVerification(reason: BoosterDriverStatusReason): Boolean {
      // Six onboarding and verification states. FORCED_OFFLINE_ID_VERIFICATION is not among them.
      val idVerificationReason = setOf<BoosterDriverStatusReason>(ID_ONBOARDING_NEEDED, ID_VERIFICATION_NEEDED, ID_ONBOARDING_IN_PROGRESS,
        ID_VERIFICATION_IN_PROGRESS, ID_VERIFICATION_FAILED, ID_VERIFICATION_IN_REVIEW)
      return idVerificationReason.contains(reason)
    }

    /**
     * True for "none", and also for null or any string that matches no constant.
     */
    fun isReasonNone(reason: String?): Boolean {
      return getByValue(reason) == NONE
    }

    fun isProp22Ineligible(reason: String?): Boolean {
      return getByValue(reason) == PROP22_INELIGIBLE
    }

    fun isEligibilityCheckInProgress(reason: String?): Boolean {
      return getByValue(reason) == ELIGIBILITY_CHECK_IN_PROGRESS
    }

    /**
     * Matches FORCED_OFFLINE_REPEATED_DROPS only.
     */
    fun isOfferPause(reason: String?): Boolean {
      return getByValue(reason) == FORCED_OFFLINE_REPEATED_DROPS
    }

    fun isForcedOffline(reason: String?): Boolean {
      return getByValue(reason) == FORCED_OFFLINE
    }

    fun isForcedOfflineForIdVerification(reason: String?): Boolean {
      return getByValue(reason) == FORCED_OFFLINE_ID_VERIFICATION
    }

    fun isIdVerificationFailed(reason: String?): Boolean {
      return getByValue(reason) == ID_VERIFICATION_FAILED
    }

    /**
     * Takes a parsed constant rather than a string, so it does no name lookup.
     */
    fun isPaymentExpired(reason: BoosterDriverStatusReason): Boolean {
      return reason == PAYMENT_EXPIRED
    }

    fun isDocumentExpired(reason: BoosterDriverStatusReason): Boolean {
      return reason == DOCUMENT_EXPIRED
    }
  }
}
