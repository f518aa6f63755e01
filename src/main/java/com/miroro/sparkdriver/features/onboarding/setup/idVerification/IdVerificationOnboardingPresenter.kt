/*
 * Runs the onboarding ID verification step. initialize stores the driver and entry screen. The
 * proceed click records consent acceptance through the terms interactor, and on success builds
 * inquiry data and hands it to the view to start verification. Verification results come back
 * through the success and failure callbacks, which go to home or to the next onboarding step
 * depending on the stored source screen. initialize must run before the proceed click, or no
 * driver is set and acceptance leads nowhere.
 */
package com.miroro.sparkdriver.features.onboarding.setup.idVerification

import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor

class IdVerificationOnboardingPresenter(
    private val inquiryDataManager: DriverInquiryDataManager,
    private val idFlowProvider: IdFlowProvider,
    private val interactor: TermsConditionsInteractor,
) : LifecyclePresenter<IdVerificationOnboardingView>() {

    private var driver: Driver? = null
    /**
     * Defaults to HOME, so callbacks that arrive before initialize route as if the step was
     * entered from home.
     */
    private var sourceScreen: SourceScreen = SourceScreen.HOME

    fun initialize(driver: Driver, sourceScreen: SourceScreen) {
        this.driver = driver
        this.sourceScreen = sourceScreen
        view?.setOnboardingCardTitle()
    }

    fun onProceedClicked() {
        acceptIdVerificationConsentDocument()
    }

    fun onIdVerificationSuccess(inquiryData: DriverInquiryData?, inquiryId: String?, startTimeInUTC: String?) {
        logger.printLog(
            "IdVerificationOnboardingPresenter",
            "Id verification status inquiryData: $inquiryData inquiryId: $inquiryId startTimeInUTC: $startTimeInUTC"
        )
        navigateToNextStep()
    }

    /**
     * A failure that is not a decline moves forward just like a success; only a decline goes home
     * (home entry) or signs the user out (any other entry).
     */
    fun onIdVerificationFailure(isIdVerificationDeclined: Boolean) {
        if (!isIdVerificationDeclined) {
            navigateToNextStep()
        } else if (SourceScreen.HOME == sourceScreen) {
            // Declined from the home entry point: return to home
            view?.navigateToHome()
        } else {
            // Declined from any other entry point: sign the user out
            view?.signOut()
        }
    }

    private fun acceptIdVerificationConsentDocument() {
        // The progress bar shows on subscribe and hides in doFinally, so it clears after both the
        // success and the error path.
        interactor
            .acceptLegalDocument(documentType = DocumentType.CONSENT)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                { handleSubmissionSuccess() },
                { handleSubmissionFailure() }
            )
            .autoDispose()
    }

    private fun handleSubmissionSuccess() {
        // If initialize never set a driver, consent acceptance succeeds but nothing navigates and
        // no error is shown.
        driver?.let { driver ->
            val data = inquiryDataManager.prepareDriverInquiryData(driver, idFlowProvider.onboardingFlowType)
            view?.navigateToIdVerification(data)
        }
    }

    private fun handleSubmissionFailure() {
        view?.showConsentAcceptanceErrorBottomSheet()
    }

    private fun navigateToNextStep() {
        if (SourceScreen.HOME == sourceScreen) {
            view?.navigateToHome()
        } else {
            view?.navigateToNextOnboardingStep()
        }
    }
}
