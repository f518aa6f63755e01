/*
 * Screen actions the presenter calls: three navigation targets, sign-out, card title and consent
 * error sheet, plus progress display from IProgress.
 */
package com.miroro.sparkdriver.features.onboarding.setup.idVerification

import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData

interface IdVerificationOnboardingView : IProgress {
    fun navigateToNextOnboardingStep()
    fun navigateToIdVerification(driverInquiryData: DriverInquiryData)
    fun navigateToHome()
    fun setOnboardingCardTitle()
    fun signOut()
    fun showConsentAcceptanceErrorBottomSheet()
}
