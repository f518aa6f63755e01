/*
 * Callbacks that the home screen's host implements to move between sections, refresh the unread
 * notification count and switch the home screen, extending IiDVerification; navigateToOffers
 * defaults fromPush to false.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.chaining.home.IiDVerification

interface HomeFragmentListener : IiDVerification {
    fun changeHomeScreenAndUpdateMenuOptions()

    fun navigateToOffers(fromPush: Boolean = false)

    fun navigateToEarnings()

    fun fetchUnReadNotificationsCount(clearCache: Boolean)

    fun navigateToTrainingCertification()

    fun navigateToMyZone()

    fun navigateToWeb(url: String?)

    fun navigateToHome()

    fun navigateToAvailability()

    fun navigateToHealthCareSubsidyScreen()
}
