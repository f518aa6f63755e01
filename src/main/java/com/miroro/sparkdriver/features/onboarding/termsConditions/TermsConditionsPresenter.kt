/*
 * Runs the terms-and-conditions and NDA onboarding screen. After `initialize` supplies the driver
 * and flags, `attachView` stores the onboarding screen preference, then picks the document to show
 * and the warning dialog to prepare. Agree and reject actions go through interactor Rx calls, held
 * by `autoDispose`, which show a progress bar when the view implements `IProgress`. Acceptance
 * leads to an updated-NDA check and then to one of sortation home, home, back or location, while
 * rejection logs the driver out. `initialize` must run before `attachView`, because `setupView`
 * reads the `lateinit` driver.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.DocumentAcceptanceStatus
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.util.TermsConditionUtil

/**
 * These fragments are matched case-sensitively, so the mixed case of the NDA section must appear
 * exactly like this in a URL.
 */
private const val NDA_PATH_SECTION = "sparkdriveraNDA"

private const val APP_TERMS_PATH_SECTION  = "sparkdriverappterms"

private const val PRIVACY_POLICY_PATH_SECTION = "sparkdriverappprivacypolicy"

private const val TAG = "TermsConditionsPresenter"

internal class TermsConditionsPresenter(
    private val interactor: TermsConditionsInteractor,
    private val featureFlagProvider: FeatureFlagProvider
) : LifecyclePresenter<ITermsConditionsView>() {

    private var launchFromHome = false
    private var isNDAAvailable = false
    /**
     * Reading this before `initialize` throws `UninitializedPropertyAccessException`.
     */
    lateinit var driver: Driver

    fun initialize(driver: Driver, isNDAAvailable: Boolean, launchFromHome: Boolean = false) {
        this.driver = driver
        this.isNDAAvailable = isNDAAvailable
        this.launchFromHome = launchFromHome
    }

    // Legal document pages are loaded inside the app's own web view
    fun shouldLoadUrlLocally(pendingUrl: String): Boolean {
        // This is a substring test, so a fragment anywhere in the URL, including in its query,
        // counts as a match.
        return pendingUrl.contains(NDA_PATH_SECTION)
                || pendingUrl.contains(APP_TERMS_PATH_SECTION) || pendingUrl.contains(PRIVACY_POLICY_PATH_SECTION)
    }

    private fun setupViewAccordingToDriver(driver: Driver) {
        // This path is used when document acceptance is disabled, and the URI depends only on
        // whether the driver is a contracted fleet.
        view?.setWebview(TermsConditionUtil.getTermsConditionsUri(driver.isSparkContractedFleet))
    }

    // Shows the document's URL and picks the warning dialog depending on whether the driver accepted a version before
    private fun setupViewAccordingToDriver(documentType: DocumentType) {
        // The first entry whose `docType` equals the enum name wins. If there is none, or its url
        // is null, the web view is left unset, but analytics and the dialog setup still run.
        driver.acceptedDocuments.firstOrNull {
            it.docType == documentType.name
        }?.url?.let {
            view?.setWebview(it)
        }
        sendAnalyticsForTermsOfUse(documentType)
        if (isNDAAvailable) {
            val status = driver.acceptedDocuments.firstOrNull {
                it.docType == documentType.name
            }?.driverAcceptedVersion
            // A non-null accepted version means the driver accepted some version before, so the
            // "current user" dialog is used.
            if(status != null) {
                view?.setUpNdaWarningDialogForCurrentUser()
            } else {
                view?.setUpNdaWarningDialogFornewUser()
            }

        } else {
            val status = driver.acceptedDocuments.firstOrNull {
                it.docType == documentType.name
            }?.driverAcceptedVersion

            if(status != null) {
                view?.setUpTncWarningDialogCurrentUser()
            } else {
                view?.setUpTncWarningDialogNewUser()
            }
        }
    }

    override fun attachView(
        view: ITermsConditionsView,
        viewLifecycle: Lifecycle
    ) {
        super.attachView(view, viewLifecycle)
        // This runs on every attach, before the view is set up.
        setOnboardingScreenPreference()
        setupView()
    }

    private fun checkIfNdaDocumentAvailable() {
        autoDispose(interactor.shouldShowUpdatedDoc(DocumentType.NDA)
            .applySchedulers()
            .subscribe( {
                // A true result means an updated NDA must be shown first. Errors are only logged,
                // so the screen stays where it is.
                if(it) {
                    view?.goToNDAScreen()
                } else {
                    handleProceedToNextStep()
                }
            },{
                logger.printErrorLog(TAG, it, "Error in check for has accepted documents")
            } ))
    }

    /**
     * For example, `true` gives `NDA` and `false` gives `TNC`.
     */
    private fun getDocumentType(isNDAAvailable: Boolean) = if (isNDAAvailable) DocumentType.NDA else DocumentType.TNC

    private fun handleAction(acceptanceStatus: DocumentAcceptanceStatus) {
        // Any status other than `REJECTED`, such as `ACCEPTED`, continues to the NDA check.
        if (acceptanceStatus == DocumentAcceptanceStatus.REJECTED) {
            view?.doLogout()
        } else {
            checkIfNdaDocumentAvailable()
        }
    }

    private fun handleProceedToNextStep() {
        // Sortation is checked first and takes priority over the onboarding state.
        if (driver.isSortation) {
            view?.goToSortationHome()
        } else {
            if (driver.isOnboardingCompleted) {
                // When the screen was opened from home, `navigateBack` returns there instead of
                // starting a new home screen.
                if (!launchFromHome) {
                    view?.goToHomeScreen()
                } else {
                    view?.navigateBack()
                }
            } else {
                view?.goToLocationScreen()
            }
        }
    }

    private fun rejectLegalDocument(documentType: DocumentType) {
        autoDispose(interactor.rejectLegalDocument(documentType)
            .applySchedulers()
            .doOnSubscribe {
                (view as? IProgress)?.showProgressBar()
            }
            .doOnTerminate {
                (view as? IProgress)?.hideProgressBar()
            }
            .doOnComplete {
                // Both completion and failure lead to logout, so a failed reject call still signs
                // the driver out. The error is also logged below.
                handleAction(DocumentAcceptanceStatus.REJECTED)
            }
            .doOnError {
                handleAction(DocumentAcceptanceStatus.REJECTED)
            }
            .subscribe({}, {
                logger.printErrorLog(TAG, it, "Error in reject legal document")
            }))
    }

    private fun sendAnalyticsForTermsOfUse(documentType: DocumentType) {
        interactor.sendAnalyticsForTermsOfUse(
            documentType,
            launchFromHome
        )
    }

    private fun setOnboardingScreenPreference() {
        interactor.setOnboardingScreenPreference()
    }

    private fun setupView() {
        if(featureFlagProvider.isAgreementAcceptanceWithDriverDetails) {
            view?.showContinueButton()
        }
        // When document acceptance is disabled, the TNC view is shown and `isNDAAvailable` is
        // ignored.
        if (driver.isDocAcceptanceEnabled) {
            if (isNDAAvailable) {
                view?.setUpNdaView()
                setupViewAccordingToDriver(DocumentType.NDA)
            } else {
                view?.setUpTncView()
                setupViewAccordingToDriver(DocumentType.TNC)
            }
        } else {
            view?.setUpTncView()
            setupViewAccordingToDriver(driver)
        }
    }

    /**
     * This uses its own `isNDAAvailable` argument, not the field set by `initialize`.
     */
    fun onAgreeButtonClicked(isNDAAvailable: Boolean) {
        if(featureFlagProvider.isAgreementAcceptanceWithDriverDetails) {
            // With the flag on, nothing is sent to the server here. Confirming the dialog reaches
            // `onUserAcknowledgementAccepted`, which goes straight to `handleAction`.
            view?.showAgreementAcknowledgmentDialog(getDocumentType(isNDAAvailable))
        } else {
            if (driver.isDocAcceptanceEnabled) {
                acceptLegalDocument(getDocumentType(isNDAAvailable))
            } else {
                // This skips the sortation and home checks in `handleProceedToNextStep`.
                view?.goToLocationScreen()
            }
        }
    }

    fun onDisAgreeButtonClicked() {
        view?.showDeclineLogoutBottomSheet()
    }

    fun onRejectDocument(isNDAAvailable: Boolean) {
        rejectLegalDocument(
            getDocumentType(isNDAAvailable)
        )
    }

    fun onUserAcknowledgementAccepted() {
        handleAction(DocumentAcceptanceStatus.ACCEPTED)
    }

    fun acceptLegalDocument(documentType: DocumentType) {
        autoDispose(interactor.acceptLegalDocument(documentType)
            .applySchedulers()
            .doOnSubscribe {
                (view as? IProgress)?.showProgressBar()
            }
            .doOnTerminate {
                (view as? IProgress)?.hideProgressBar()
            }.doOnComplete {
                handleAction(DocumentAcceptanceStatus.ACCEPTED)
            }.doOnError {
                // On failure, the same document type is reported to the view and no navigation
                // happens.
                view?.showDocumentAcceptanceFailure(documentType)
            }.subscribe({}, {
                logger.printErrorLog(TAG, it, "Error in accept legal document")
            }))
    }
}
