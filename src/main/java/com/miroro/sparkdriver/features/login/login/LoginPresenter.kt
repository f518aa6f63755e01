/*
 * Drives the login screen by turning user actions and credential-manager callbacks into calls on
 * the attached LoginView. A login attempt first runs an optional unsafe-device check, then calls
 * the interactor, stores the credential when asked, and finally routes the driver to onboarding,
 * sortation home or home. Credential retrieval runs either a silent login or a hint that only
 * pre-fills fields. The last logged-in driver is kept in a field that the routing step reads, so
 * routing does nothing until a login has succeeded. Every Rx chain is bound to the presenter
 * lifecycle through autoDispose.
 */
package com.miroro.sparkdriver.features.login.login

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager
import com.miroro.sparkdriver.common.manager.SparkCredentialsResolutionEnum
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.ContractType
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DriverType
import com.miroro.sparkdriver.data.model.common.ChangePasswordException
import com.miroro.sparkdriver.data.model.common.DeviceBlockedException
import com.miroro.sparkdriver.data.model.common.PreviousSessionExistsException
import com.miroro.sparkdriver.data.model.common.UserAuthenticationFailed
import com.miroro.sparkdriver.data.model.common.UserLockedException
import com.miroro.sparkdriver.data.model.common.VersionException
import com.miroro.sparkdriver.data.model.login.LoginType
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor
import com.miroro.sparkdriver.util.DeviceUtil
import io.reactivex.Single

class LoginPresenter(private val interactor: LoginInteractor,
                     private val credentialsManager: SparkCredentialsManager,
                     private val sparkLinkManager: SparkLinkManager,
                     private val uiAnalyticsManager: UIAnalyticsManager,
                     private val featureFlagProvider: FeatureFlagProvider,
                     private val termsConditionsInteractor: TermsConditionsInteractor,
                     private val deviceUtil: DeviceUtil) : LifecyclePresenter<LoginView>() {

    /**
     * Set only by handleLoginResponse; selectFlowByDriverStatus returns early while it is null, so
     * credential-store callbacks cannot navigate before a login succeeds.
     */
    private var driver: Driver? = null

    /**
     * In this class it is only read, as the identifier passed to credential logging; the login
     * call uses the username parameter instead.
     */
    var idOrEmail: String = ""
    var password: String = ""
    /**
     * Read by showFieldsByDriverType to decide which fields the view sets up.
     */
    var contractType: ContractType = ContractType.UNKNOWN

    private fun checkForUnsafeDevice(): Single<Boolean> {
        // fromCallable defers the check until subscription, and the && short-circuits so the
        // device is not inspected while the feature flag is off.
        return Single.fromCallable {
            isUnsafeDeviceCheckEnabled() && deviceUtil.isUnsafeDevice()
        }
    }

    /**
     * With document acceptance disabled the driver goes straight to onboarding; otherwise an
     * updated TNC sends them to onboarding, and if there is none the NDA check runs next.
     */
    private fun checkIfToShowTermsAndConditions(driver: Driver) {
        if (driver.isDocAcceptanceEnabled) {
            termsConditionsInteractor.shouldShowUpdatedDoc(DocumentType.TNC).applySchedulers()
                    .subscribe({ shouldShow ->
                        if (shouldShow) {
                            view?.goToOnboard(driver)
                        } else {
                            checkIfToShowNonDisclosureAgreement(driver)
                        }
                    },{
                        // On a failed TNC lookup, a driver with any previously accepted document
                        // is sent to onboarding, and one with none falls through to the NDA check.
                        if (driver.acceptedDocuments.isNotEmpty()) {
                            view?.goToOnboard(driver)
                        } else {
                            checkIfToShowNonDisclosureAgreement(driver)
                        }
                        logger.printLog(TAG, "Error navigating to terms and conditions for driverType ${driver.driverType}")
                    })
                        .autoDispose()
        } else {
            view?.goToOnboard(driver)
        }
    }

    private fun checkIfToShowNonDisclosureAgreement(driver: Driver) {
        termsConditionsInteractor.shouldShowUpdatedDoc(DocumentType.NDA).applySchedulers()
                .subscribe({ shouldShow ->
                    if (shouldShow) {
                        // The extra true argument marks that the NDA is the document to show; a
                        // lookup error falls back to plain onboarding.
                        view?.goToOnboard(driver, true)
                    } else {
                        view?.goToOnboard(driver)
                    }
                }, { error ->
                    logger.printErrorLog(TAG, error)
                    view?.goToOnboard(driver)
                })
                .autoDispose()
    }

    private fun doSilentLogin(){
        // A retrieved credential is logged in with store = false and silent = true, so it is not
        // saved again; a resolvable failure is handed to the view as a READ resolution.
        credentialsManager.requestCredentials { task ->
            if (task.isSuccessful) {
                attemptLoginWithRetrievedCredential(task.result?.credential)
            }
            // The exception is checked separately from isSuccessful rather than in an else branch.
            val exception = task.exception
            if (exception != null) {
                if (exception is ResolvableApiException) {
                    view?.startCredentialsResolution(exception, SparkCredentialsResolutionEnum.READ)
                } else {
                    logCredentialError(exception.fillInStackTrace())
                }
            }
        }
    }

    private fun goLogin(username: String, password: String, store: Boolean = true, silent: Boolean = false){

        // Progress is shown on subscribe and dismissed in doFinally, so it closes on both success
        // and error.
        interactor.login(username, password, silent)
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }.doFinally {
                view?.dismissProgress()
            }
            .subscribe({ driver ->
                this.handleLoginResponse(username, password, driver, store)
            }, {
                this.handleError(it)
            })
            .autoDispose()
    }

    /**
     * Each known login exception gets its own view reaction; any other throwable shows the generic
     * retry message.
     */
    private fun handleError(exception: Throwable) =
        when(exception) {
            is ChangePasswordException -> view?.goToCreatePassword()
            is UserAuthenticationFailed -> view?.setPasswordError(R.string.wrong_email_or_password)
            is UserLockedException -> view?.showError(R.string.error_user_locked)
            is PreviousSessionExistsException -> view?.showMultipleDeviceLoginAlert()
            is DeviceBlockedException -> view?.showDeviceBlockedError()
            else -> {
                view?.showError(R.string.error_try_again)
            }
        }

    /**
     * With store true, navigation waits for storeCredential's callback; with store false, routing
     * happens immediately.
     */
    private fun handleLoginResponse(username: String, password: String, driver: Driver, store: Boolean){

        // Assigned before branching because both paths reach selectFlowByDriverStatus, which reads
        // this field.
        this.driver = driver

        if (store){
            storeCredential(username, password)
        } else {
            selectFlowByDriverStatus()
        }
    }

    private fun handleLoginTypeResponse(loginType: LoginType) {
        // The response value is not inspected, so success and handleTypeError end in the same
        // field setup.
        setupNonAssociateFields()
    }

    private fun handleTypeError(throwable: Throwable){
        logger.printErrorLog(TAG, throwable)
        setupNonAssociateFields()
    }

    private fun ResolvableApiException.isSignIn(): Boolean {
        // Returns false when the exception has no message.
        return message?.contains("4") ?: false
    }

    private fun isUnsafeDeviceCheckEnabled(): Boolean {
        return featureFlagProvider.isUnsafeDeviceCheckEnabled
    }

    private fun selectFlowByDriverStatus() {
        val driver = this.driver ?: return

        // For example, a non-sortation driver with onboarding incomplete goes through the document
        // checks, while a sortation driver or one who finished onboarding is routed by type.
        if (!driver.isSortation && !driver.isOnboardingCompleted ) {
            checkIfToShowTermsAndConditions(driver)
        } else {
            selectFlowByDriverType(driver)
        }
    }

    private fun selectFlowByDriverType(driver: Driver){
        // Only SORTATION drivers get the sortation home; every other type goes to the regular
        // home.
        when(driver.driverType) {
            DriverType.SORTATION -> {
                view?.goToSortationHome(driver)
            }
            else -> {
                view?.goToHome(driver)
            }
        }
    }

    private fun setupNonAssociateFields() {
        // validateLoginType shows progress without a doFinally, so this call is what closes it on
        // both its success and error paths.
        view?.dismissProgress()
        view?.setupNonAssociateFields()
        shouldShowForgotPassword()
    }

    private fun shouldShowForgotPassword() {
        if(featureFlagProvider.isForgotPasswordEnabled){
            view?.setupForgotPasswordTextView()
        }
    }

    private fun showHintLogin() {
        // Unlike doSilentLogin, a retrieved credential only fills the view's fields and no login
        // is started.
        credentialsManager.requestCredentials { task ->
            if (task.isSuccessful) {
                task.result?.credential?.let { credential ->
                    view?.setupCredentialFields(credential)
                }
            }
            val exception = task.exception
            if (exception != null) {
                if (exception is ResolvableApiException) {
                    // Sign-in-required resolutions are not shown as a hint
                    if (!exception.isSignIn()) {
                        view?.startCredentialsResolution(exception, SparkCredentialsResolutionEnum.HINT)
                    }
                } else {
                    logCredentialError(exception.fillInStackTrace())
                }
            }
        }
    }

    private fun storeCredential(username: String, password: String){
        // Success continues through saveCredentialSuccess; a non-resolvable failure is logged and
        // routing still proceeds, while a resolvable one waits on the view's STORE resolution.
        credentialsManager.storeCredential(username, password) { task ->
            if (task.isSuccessful) {
                saveCredentialSuccess()
            }
            val exception = task.exception
            if (exception != null) {
                if (exception is ResolvableApiException) {
                    view?.startCredentialsResolution(exception, SparkCredentialsResolutionEnum.STORE)
                } else {
                    logCredentialError(exception.fillInStackTrace())
                    selectFlowByDriverStatus()
                }
            }
        }
    }

    fun attemptLogin(username: String, password: String, store: Boolean = true, silent: Boolean = false) {
        // An unsafe device shows a warning carrying only the username and no login is made; an
        // error in the check is only logged, with no view feedback.
        checkForUnsafeDevice()
            .applySchedulers()
            .subscribe({ unsafe ->
                when(unsafe) {
                    true -> view?.showUnsafeDeviceWarningBottomSheet(username)
                    else -> goLogin(username, password, store, silent)
                }
            }, { error ->
                logger.printErrorLog(TAG, error)
            })
            .autoDispose()
    }

    fun attemptLoginWithRetrievedCredential(credential: Credential?) {
        // A null credential does nothing; a missing password becomes an empty string before the
        // silent, non-storing login.
        credential?.let {
            val username = it.id
            val password = it.password ?: ""

            attemptLogin(username, password, store = false, silent = true)
        }
    }

    fun logCredentialError(throwable: Throwable) {
        // Logged against idOrEmail, which can differ from the username that was actually
        // submitted.
        credentialsManager.logSaveCredentialError(idOrEmail, throwable)
    }

    fun onCreate() {
        val isProd = deviceUtil.isProdEnvironment()
        // The secure flag is set only in the production environment.
        if (isProd) {
            view?.setSecureFlag()
        }
    }

    fun onPrivacyStatementViewClicked() {
        view?.launchWebViewForPrivacyPolicy()
    }

    fun onSignUpClick(title: String, url: String) {
        // Opens the link and then records the sign-up tap in analytics.
        sparkLinkManager.openInAppLink(title, url)
        uiAnalyticsManager.signUpButtonTapped()
    }

    fun removeVersionException() {
        interactor.removeVersionException()
    }

    fun saveCredentialSuccess() {
        // Records silent-login status as true and logs the save before routing the driver.
        credentialsManager.silentLoginStatus(true)
        credentialsManager.logSaveCredentialSuccess(idOrEmail)
        selectFlowByDriverStatus()
    }

    fun shouldShowPrivacyStatementButton(url: String?) {
        // The privacy statement view is set up only for a non-null, non-empty URL.
        if (url.isNotNullOrEmpty()) {
            view?.setupPrivacyStatementView()
        }
    }

    fun shouldShowSignUpButton() {
        // The sign-up button appears only when its feature flag is enabled.
        if (featureFlagProvider.isSignUpEnabled) {
            view?.setupSignUpButton()
        }
    }

    fun showFieldsByDriverType() {
        when (contractType) {
            // Only CONTRACTED_FLEET and FREELANCER show the non-associate fields; any other
            // contract type is just logged.
            ContractType.CONTRACTED_FLEET, ContractType.FREELANCER -> view?.setupNonAssociateFields()
            else -> logger.printLog(TAG, "contractType: $contractType")
        }
    }

    fun startCredentialsFlow(){
        // A true flag runs the silent login, and false shows the credential hint.
        val shouldSilentLogin = credentialsManager.getShouldDoSilentLogin()

        if(shouldSilentLogin) {
            doSilentLogin()
        }
        else if(!shouldSilentLogin) {
            showHintLogin()
        }
    }

    fun validateLoginType(userId: String) {
        // Progress is shown on subscribe; both outcomes end in setupNonAssociateFields, which
        // dismisses it.
        interactor.loginType(userId)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.subscribe({ response ->
                    handleLoginTypeResponse(response)
                }, { throwable ->
                    handleTypeError(throwable)
                })
                .autoDispose()
    }

    fun verifyIfThereIsConfigVersionException() {
        // With no stored exception nothing happens; only the outdated OS and outdated app types
        // show an alert, each given the config version info.
        val exception = interactor.getVersionException()
        exception?.let {
            when(it.type) {
                VersionException.Type.OUTDATED_OS -> {
                    view?.showOutdatedOsAlert(it.configVersionInfo)
                }
                VersionException.Type.OUTDATED_APP_VERSION -> {
                    view?.showOutdatedAppAlert(it.configVersionInfo)
                }
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Log tag for every logger call in this presenter.
         */
        private const val TAG = "LoginPresenter"
    }
}
