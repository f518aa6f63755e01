/*
 * Drives the settings menu: it builds the entries from a string array, drops items whose feature
 * flags are off, and routes every tap through one shared subject by matching the tapped text
 * against string resources. Attaching a view starts loading the driver, and the driver's
 * document-acceptance data decides which document entries stay visible and which URLs they open.
 * `setupViewAccordingToDriver` does nothing until that load has stored a driver. Logout shows
 * progress while the API call runs and then signs out locally.
 */
package com.miroro.sparkdriver.features.settings

import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.util.TermsConditionUtil
import io.reactivex.subjects.PublishSubject

class SettingsListPresenter constructor(
    private val uiAnalyticsManager: UIAnalyticsManager,
    private val credentialsManager: SparkCredentialsManager,
    private val logoutAnalyticsManager: LogoutAnalyticsManager,
    private val interactor: SettingsListInteractor,
    private val resources: Resources,
    private val featureFlagProvider: FeatureFlagProvider
) : LifecyclePresenter<ISettingsListView>() {

    /**
     * One subject is handed to every SettingsListItemView, so a tap on any row emits that row's
     * text here.
     */
    private val _itemClickObserver = PublishSubject.create<String>()
    val itemClickObserver: PublishSubject<String> = _itemClickObserver

    companion object {
        private const val TAG = "SettingsListPresenter"
    }

    /**
     * Stays false until the driver load emits, then mirrors the driver's isSparkContractedFleet.
     */
    var isContractedFleet: Boolean = false
    private var driver: Driver? = null

    override fun attachView(view: ISettingsListView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        loadDriver()
    }

    /**
     * Returns the full resource array; feature-flag filtering happens later in prepareListView.
     */
    fun getResourceList(): ArrayList<String> {
        return getListItems(resources).toCollection(ArrayList())
    }

    /**
     * An item is kept unless it equals the manage-account string while the flag is off; e.g. flag
     * off and [A, manage_account] gives [A].
     */
    private fun filterAccountDeletion(list: List<String>): List<String> {
        return list.filter {
            featureFlagProvider.isAccountDeletionEnabled || it != resources.getString(R.string.manage_account)
        }
    }

    private fun filterPushDiagnostics(list: List<String>): List<String> {
        return list.filter {
            featureFlagProvider.isPushDiagnosticsEnabled || it != resources.getString(R.string.notification_diagnostics)
        }
    }

    fun setUpListItem(resourceList: ArrayList<String>) {
        getView()?.showSettingsList(prepareListView(resourceList))
        // Items are identified by their localized display text, so each entry in the settings
        // array must equal one of these strings exactly; text that matches no branch is silently
        // ignored.
        autoDispose(itemClickObserver.subscribe( { text ->
            when (text) {
                resources.getString(R.string.notification_settings) -> {
                    getView()?.goToNotificationSettings()
                    uiAnalyticsManager.notificationSettingsTapped()
                }
                resources.getString(R.string.turn_off_battery_optimization) -> {
                    getView()?.goToBatteryOptimizationSetting()
                    uiAnalyticsManager.batteryOptimizationTapped()
                }
                resources.getString(R.string.terms_and_condition) -> {
                    getView()?.goToTermsAndConditions()
                    uiAnalyticsManager.trackScreenOpen(OpenScreen.TERMS_AND_CONDITIONS)
                }
                resources.getString(R.string.nda) -> {
                    getView()?.goToNonDisclosureAgreement()
                    uiAnalyticsManager.ndaTapped()
                }
                resources.getString(R.string.privacy_policy_item) -> {
                    getView()?.goToPrivacyPolicy()
                    uiAnalyticsManager.privacyPolicyTapped()
                }
                // Logout emits analytics before starting the request; navigation away happens
                // later in signOutAction.
                resources.getString(R.string.logout) -> {
                    uiAnalyticsManager.logoutMenuTapped()
                    makeSignOutApiRequest()
                }
                resources.getString(R.string.notification_diagnostics) -> {
                    getView()?.goToPushNotificationDiagnostics()
                    uiAnalyticsManager.notificationDiagnosticsTapped()
                }
                resources.getString(R.string.add_on_orders) -> {
                    getView()?.goToDynamicBatchingPreferences()
                    uiAnalyticsManager.addOnOrdersTapped()
                }
                resources.getString(R.string.manage_account) -> {
                    getView()?.goToManageAccount()
                    uiAnalyticsManager.manageAccountTapped()
                }
            }
        }, { err -> logger.printErrorLog(TAG, err) }))
    }

    private fun getListItems(resources: Resources): Array<String> {
        return resources.getStringArray(R.array.settings_items)
    }

    private fun loadDriver() {
        autoDispose(
            applySchedulers(interactor.getDriver()).subscribe(
                {
                    // The driver is stored before any view updates, so document taps after this
                    // point can resolve URLs.
                    driver = it
                    isContractedFleet = it.isSparkContractedFleet
                    handleMenuVisibility(it)
                    // Hides the add-on entry from the feature flag alone; the driver's data plays
                    // no part.
                    handleAddOnPreferenceSettingVisibility()
                    getView()?.setupUI(isContractedFleet)
                },
                { err -> logger.printErrorLog(TAG, err) }
            )
        )
    }

    /**
     * When acceptance is enabled, the URL comes from the first accepted document whose docType
     * equals the enum name; if none matches, no web view opens, but the analytics event is still
     * sent. For example, NDA with acceptance disabled opens nothing yet still reports the event.
     */
    fun setupViewAccordingToDriver(documentType: DocumentType) {
        driver?.let {
            if (it.isDocAcceptanceEnabled) {
                val url = it.acceptedDocuments.firstOrNull { document-> document.docType == documentType.name }?.url
                url?.let { nonNullUrl ->
                    launchWebViewBasedOnDocumentType(documentType, nonNullUrl)
                }
            } else {
                setupViewForContractedFleet(documentType, it)
            }
            sendEventForVisibleDocumentType(documentType)
        }
    }

    /**
     * Only TNC and PR have fallback URLs, chosen by the driver's isContractedFleet, which is a
     * different property from the isSparkContractedFleet field above.
     */
    private fun setupViewForContractedFleet(documentType: DocumentType, it: Driver) {
        if (documentType == DocumentType.TNC) {
            launchWebViewBasedOnDocumentType(
                documentType,
                TermsConditionUtil.getTermsConditionsUri(it.isContractedFleet)
            )
        } else if (documentType == DocumentType.PR) {
            launchWebViewBasedOnDocumentType(
                documentType,
                TermsConditionUtil.getPrivacyPolicyUri(it.isContractedFleet)
            )
        }
    }

    /**
     * With acceptance enabled, each of the three document entries is hidden when no accepted
     * document has its type. Otherwise only the NDA entry is hidden, because TNC and privacy
     * policy can still open their fallback URLs.
     */
    private fun handleMenuVisibility(driver: Driver) {
        if (driver.isDocAcceptanceEnabled) {
            if (driver.acceptedDocuments.find { document -> document.docType == DocumentType.TNC.name } == null) {
                getView()?.hideTermsAndCondition()
            }
            if (driver.acceptedDocuments.find { document -> document.docType == DocumentType.NDA.name } == null) {
                getView()?.hideNonDisclosureDocument()
            }
            if (driver.acceptedDocuments.find { document -> document.docType == DocumentType.PR.name } == null) {
                getView()?.hidePrivacyPolicy()
            }
        } else {
            getView()?.hideNonDisclosureDocument()
        }
    }

    private fun handleAddOnPreferenceSettingVisibility() {
        if (featureFlagProvider.isDynamicBatchingEnabled.not()) {
            getView()?.hideAddonPreference()
        }
    }

    /**
     * TNC and NDA share one web view and differ only in the boolean flag; document types other
     * than these three are ignored.
     */
    private fun launchWebViewBasedOnDocumentType(documentType: DocumentType, url: String) {
        when (documentType) {
            DocumentType.TNC -> getView()?.launchWebView(url, true)
            DocumentType.NDA -> getView()?.launchWebView(url, false)
            DocumentType.PR -> getView()?.launchWebViewForPrivacyPolicy(url)
            else -> {
            }
        }
    }

    private fun sendEventForVisibleDocumentType(documentType: DocumentType) {
        interactor.sendAnalyticsForTermsOfUse(documentType)
    }

    private fun prepareListView(resourceList: ArrayList<String>): List<SettingsListItemView> {
        val finalList: MutableList<SettingsListItemView> = mutableListOf()
        // The push-diagnostics filter runs first and the account-deletion filter second; each
        // removes a different string, so the order does not change the result.
        filterAccountDeletion(filterPushDiagnostics(resourceList)).map { text ->
            finalList.add(SettingsListItemView(text, itemClickObserver))
        }
        return finalList
    }

    private fun makeSignOutApiRequest() {
        autoDispose(
            applySchedulers(interactor.logout())
                .doOnSubscribe { getView()?.showProgressBar() }
                .doFinally {
                    getView()?.hideProgressBar()
                    signOutAction()
                }.subscribe({ }, { err -> logger.printErrorLog(TAG, err) })
        )
    }

    private fun signOutAction() {
        // Clears the silent-login status first, then stops location tracking, before leaving for
        // the splash screen.
        credentialsManager.silentLoginStatus(false)
        getView()?.stopLocationTracking()
        getView()?.navigateToSplashScreen()
    }

}
