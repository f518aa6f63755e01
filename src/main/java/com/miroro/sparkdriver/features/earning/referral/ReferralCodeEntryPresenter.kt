/*
 * Validates and submits a referral code for the entry screen. Typing enables submit only for codes
 * longer than one character. Submitting calls the interactor with progress shown and, on success,
 * returns the view to onboarding. Client and server DefaultHttpException failures map to their own
 * messages, and everything else falls back to a generic one. Skip returns without submitting.
 */
package com.miroro.sparkdriver.features.earning.referral

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.common.DefaultHttpException
import com.miroro.sparkdriver.util.LogMessagesUtil

class ReferralCodeEntryPresenter(private val interactor: ReferralInteractor) :
    LifecyclePresenter<IReferralCodeEntryView>() {

    private fun handleReferralSubmitFailure(throwable: Throwable) {
        LogMessagesUtil.printErrorLog(
            "ReferralCodeEntryPresenter",
            "Error: ${throwable.localizedMessage}"
        )

        // Any throwable that is not a DefaultHttpException, or one that is neither client nor
        // server, gets the generic error.
        if (throwable is DefaultHttpException) {
            when {
                throwable.isClientError() -> view?.showClientError()
                throwable.isServerError() -> view?.showServerError()
                else -> view?.showGenericError()
            }
        } else view?.showGenericError()
    }

    private fun handleReferralSubmitSuccess() {
        view?.navigateBackToNextOnboardingCard()
    }

    fun onCharactersTyped(code: String) {
        // Requires at least two characters: "A" disables submit and "AB" enables it; spaces count
        // too.
        val isSubmitButtonEnabled = code.count() > 1
        view?.enableSubmitButton(isSubmitButtonEnabled)
    }

    fun onSkipButtonPressed() = view?.navigateBackToNextOnboardingCard()

    fun onSubmitButtonClicked(code: String) {
        autoDispose(
            applySchedulers(interactor.submitCode(code))
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe({ handleReferralSubmitSuccess() }, ::handleReferralSubmitFailure)
        )
    }
}
