package com.miroro.sparkdriver.features.idVerification.common

/**
 * Reason codes a dropped-trip event carries when the trip was dropped for the driver's identity
 * check. Only the in-review code is told apart (chaining/newTrip shows the in-review sheet for it,
 * the not-completed sheet for any other code). The code's value is not known from any caller or
 * payload in the tree: it is taken to be the status name the server also sends as
 * BoosterDriverStatusReason.ID_VERIFICATION_IN_REVIEW (a guess).
 */
enum class IdVerificationReasonCodes(val reasonCode: String) {
    ID_VERIFICATION_IN_REVIEW("ID_VERIFICATION_IN_REVIEW")
}
