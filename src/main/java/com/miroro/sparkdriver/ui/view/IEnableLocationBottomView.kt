/*
 * Declares callbacks for a location-enabling bottom view: loading state, service and permission
 * checks, errors, settings navigation, location results and dismissal.
 */
package com.miroro.sparkdriver.ui.view

import android.location.Location

interface IEnableLocationBottomView {

    fun showLoadingProgress(state: Boolean)

    fun checkLocationService()

    fun showEnableLocationError(id: Int)

    fun goToSettingScreen()

    fun onUserGetNullLocation()

    fun onLocationServiceEnabledSuccessful(location: Location)

    fun checkPermission()

    fun showGoToSettingsButton()

    fun dismissWithStateLoss()

}
