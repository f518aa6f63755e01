/*
 * Callbacks the location presenter uses to show buttons and leave for setup.
 */
package com.miroro.sparkdriver.features.onboarding.locationService

interface EnableLocationServiceView {
    fun showButtons()
    fun goToSetupHome()
}
