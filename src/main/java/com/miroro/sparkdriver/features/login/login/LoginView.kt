/*
 * Declares what the login screen must offer the flow. This covers navigation to the possible
 * destinations, progress and error display, version and multiple-device alerts, credential field
 * setup and credential resolution.
 */
package com.miroro.sparkdriver.features.login.login

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException
import com.miroro.sparkdriver.common.manager.SparkCredentialsResolutionEnum
import com.miroro.sparkdriver.common.ui.IUnsafeDeviceWarnable
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.version.ConfigVersionInfo

/**
 * Extends IUnsafeDeviceWarnable, so implementations must also provide its members.
 */
interface LoginView: IUnsafeDeviceWarnable {
    fun goToHome(driver: Driver)
    fun goToSortationHome(driver: Driver)
    /**
     * isNdaAvailable defaults to false, so callers may omit it. Overriding implementations inherit
     * that default and cannot redeclare it.
     */
    fun goToOnboard(driver: Driver, isNdaAvailable: Boolean = false)
    fun goToCreatePassword()
    fun setupSignUpButton()
    fun setupForgotPasswordTextView()
    fun setupPrivacyStatementView()
    fun launchWebViewForPrivacyPolicy()
    fun showProgress()
    fun dismissProgress()
    fun showError(errorMsgId: Int)
    fun setPasswordError(errorMsgId: Int)
    fun showOutdatedOsAlert(configVersionInfo: ConfigVersionInfo)
    fun showOutdatedAppAlert(configVersionInfo: ConfigVersionInfo)
    fun showMultipleDeviceLoginAlert()
    fun setupCredentialFields(credential: Credential)
    fun setupNonAssociateFields()
    fun setSecureFlag()
    fun startCredentialsResolution(exception: ResolvableApiException, resolutionEnum: SparkCredentialsResolutionEnum)
    fun showDeviceBlockedError()
}
