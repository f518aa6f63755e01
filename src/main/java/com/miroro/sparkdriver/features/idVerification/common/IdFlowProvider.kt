package com.miroro.sparkdriver.features.idVerification.common

import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason

/**
 * Picks the identity check for a reason the driver can't take offers, and the checks of the
 * onboarding and of a trip's stops.
 */
class IdFlowProvider {
    val onboardingFlowType: PersonaIdOnboardingFlowType = PersonaIdOnboardingFlowType

    fun getFlowByReason(reason: BoosterDriverStatusReason): IdFlowType = when (reason) {
        BoosterDriverStatusReason.ID_ONBOARDING_NEEDED,
        BoosterDriverStatusReason.ID_ONBOARDING_IN_PROGRESS -> PersonaIdOnboardingFlowType
        BoosterDriverStatusReason.ID_VERIFICATION_NEEDED,
        BoosterDriverStatusReason.ID_VERIFICATION_FAILED,
        BoosterDriverStatusReason.FORCED_OFFLINE_ID_VERIFICATION -> PersonaIdVerificationFlowType
        else -> UnknownIdFlowType
    }

    fun getOnTripPickupFlow(): OnTripIdVerificationForPickupFlowType = OnTripIdVerificationForPickupFlowType

    fun getOnTripDropOffFlow(): OnTripIdVerificationForDropOffFlowType = OnTripIdVerificationForDropOffFlowType
}
