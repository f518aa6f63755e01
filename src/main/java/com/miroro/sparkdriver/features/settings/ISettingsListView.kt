/*
 * Calls a settings list screen implements: showing the settings entries, moving to each settings
 * or legal screen, opening web views, and hiding entries that do not apply. Progress and location
 * tracking calls come from the two inherited interfaces.
 */
package com.miroro.sparkdriver.features.settings

import com.miroro.sparkdriver.features.ILocationTracking
import com.miroro.sparkdriver.features.home.IProgress

interface ISettingsListView : IProgress, ILocationTracking {
    fun showSettingsList(list: List<SettingsListItemView>)
    fun navigateToSplashScreen()
    fun goToManageAccount()
    fun goToPushNotificationDiagnostics()
    fun goToDynamicBatchingPreferences()
    fun goToNotificationSettings()
    fun goToPrivacyPolicy()
    fun goToNonDisclosureAgreement()
    fun goToTermsAndConditions()
    fun launchWebView(uri: String, isTnc: Boolean)
    fun launchWebViewForPrivacyPolicy(uri: String)
    fun hideNonDisclosureDocument()
    fun hideAddonPreference()
    fun hidePrivacyPolicy()
    fun hideTermsAndCondition()
    fun setupUI(isContractedFleetDriver: Boolean)
    fun goToBatteryOptimizationSetting()
}
