/*
 * Where the disclaimer was opened from: the pickup arrival confirmation or a completed drop-off.
 */
package com.miroro.sparkdriver.features.idVerification.trip.ui

enum class TripIdVerificationDisclaimerBottomSheetSource {
    CONFIRM_ARRIVAL,
    DROPOFF_COMPLETED;
}
