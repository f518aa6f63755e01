package com.miroro.sparkdriver.analytics

/**
 * Taps on the home screen's company alert.
 */
class CompanyAlertAnalyticsManager(private val analytics: Analytics) {

    fun companyAlertButtonTapped() = analytics.track(analytics.buildEvent("companyAlert", "buttonTapped"))
}
