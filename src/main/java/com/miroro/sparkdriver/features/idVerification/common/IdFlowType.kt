package com.miroro.sparkdriver.features.idVerification.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why the driver's identity is checked. type is the status sent to the server when the check is
 * done; analyticsValue names the flow in analytics events.
 */
sealed class IdFlowType(val type: String, val analyticsValue: String) : Parcelable

/** No identity check applies. */
@Parcelize
object UnknownIdFlowType : IdFlowType("unknown", "unknown")

/** A check run through the identity inquiry SDK from the given inquiry template. */
sealed class PersonaFlowType(type: String, analyticsValue: String, val templateId: String) :
    IdFlowType(type, analyticsValue)

/** The driver was taken offline until the identity is verified again. */
@Parcelize
object PersonaIdVerificationFlowType :
    PersonaFlowType("idVerification", "id_verification", "id_verification")

/** The driver's first identity check, during onboarding. */
@Parcelize
object PersonaIdOnboardingFlowType :
    PersonaFlowType("idOnboarding", "id_onboarding", "id_onboarding")

/** A check asked for at a store before the pickup. */
@Parcelize
object OnTripIdVerificationForPickupFlowType :
    PersonaFlowType("onTripPickup", "on_trip_pickup", "on_trip_verification")

/** A check asked for at the customer's before the drop-off. */
@Parcelize
object OnTripIdVerificationForDropOffFlowType :
    PersonaFlowType("onTripDropOff", "on_trip_drop_off", "on_trip_verification")
