/*
 * The profile screen's actions that the presenter asks for: opening a map-app chooser from
 * resolved activities, and showing the legal documents either as screens or in a web view.
 */
package com.miroro.swift.sortation.profile

import android.content.pm.ResolveInfo

/**
 * Implemented by ProfileActivity, which ProfilePresenter drives.
 */
interface IProfileView {
    fun launchMapChooser(launchableList: List<ResolveInfo>)

    fun launchWebView(uri: String, isTnc: Boolean)

    fun launchWebViewForPrivacyPolicy(uri: String)

    fun showNonDisclosureDocument()

    fun showPrivacyPolicy()

    fun showTermsAndCondition()
}
