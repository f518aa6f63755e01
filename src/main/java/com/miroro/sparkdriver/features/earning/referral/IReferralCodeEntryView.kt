/*
 * Referral code entry screen contract covering progress, network errors, submit toggling and
 * navigating back.
 */
package com.miroro.sparkdriver.features.earning.referral

import com.miroro.sparkdriver.features.IProgressView

interface IReferralCodeEntryView : IProgressView, INetworkErrorView {
    fun navigateBackToNextOnboardingCard()
    fun enableSubmitButton(enable: Boolean)
}
