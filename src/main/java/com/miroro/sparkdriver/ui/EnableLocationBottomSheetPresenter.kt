/*
 * Keeps the location prompt's "do not ask me again" choice in step with the stored settings and
 * answers the view's enable button and location requests. On attach it reloads the flag, and with
 * the flag set the button sends the user to system settings; otherwise it asks the view to check
 * the permission. retrieveLastLocation subscribes to the location manager, shows progress while
 * the request runs, passes a location to the view and turns each failure into an error string
 * resource.
 */
package com.miroro.sparkdriver.ui

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.tracking.DeviceLocationException
import com.miroro.sparkdriver.ui.view.IEnableLocationBottomView
import com.miroro.sparkdriver.util.LogMessagesUtil

class EnableLocationBottomSheetPresenter(
    private val settingsRepository: SettingsRepository,
    private val appLocationManager: AppLocationManager
) : LifecyclePresenter<IEnableLocationBottomView>() {

    /**
     * Changed only by attachView and checkDoNotAskMeAgain, so it always matches the last value
     * read from or written to settingsRepository.
     */
    var isCheckedDoNotAskMeAgain: Boolean = false
        private set
    /**
     * Set to true only when the button routes to system settings; nothing in this presenter clears
     * it, so callers reset it through the public setter.
     */
    var wentToSettings = false

    override fun attachView(view: IEnableLocationBottomView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)

        // Read again on every attach, so a choice saved in an earlier session decides the button
        // before the user touches anything.
        isCheckedDoNotAskMeAgain = settingsRepository.getDoNotAskMeAgainAboutLocation()
        setupEnableLocationButton()
    }

    private fun setupEnableLocationButton() {
        // Only the true case changes the view; passing false to checkDoNotAskMeAgain leaves
        // whatever button the view already shows.
        if (isCheckedDoNotAskMeAgain) {
            view?.showGoToSettingsButton()
        }
    }

    fun checkDoNotAskMeAgain(value: Boolean) {
        isCheckedDoNotAskMeAgain = value
        settingsRepository.setDoNotAskMeAgainAboutLocation(value)
        setupEnableLocationButton()
    }

    fun onEnableLocationButtonClicked() =
        if (isCheckedDoNotAskMeAgain) {
            wentToSettings = true
            view?.goToSettingScreen()
        } else {
            view?.checkPermission()
        }

    // getting last location
    @SuppressLint("MissingPermission")
    fun retrieveLastLocation() {
        // The doOnSubscribe and doAfterTerminate pair shows the progress indicator at subscription
        // and hides it after either success or error.
        appLocationManager.retrieveLastLocation()
            .doOnSubscribe { view?.showLoadingProgress(true) }
            .doAfterTerminate { view?.showLoadingProgress(false) }
            .subscribe({
                LogMessagesUtil.printLog("EnableLocationBottomSheetPresenter", "Location has been got successfully")
                view?.onLocationServiceEnabledSuccessful(it)
            }, {
                LogMessagesUtil.printErrorLog("EnableLocationBottomSheetPresenter", it, "Error on getting location")
                handleError(it)
            })
            .autoDispose()
    }

    /**
     * Provider-disabled and permission-missing failures share one message, and any throwable that
     * is not a listed DeviceLocationException falls back to the generic retrieve-location error.
     */
    private fun handleError(throwable: Throwable) =
        when (throwable) {
            is DeviceLocationException.PlayServicesNotAvailableException -> view?.showEnableLocationError(R.string.error_play_service_not_installed)
            is DeviceLocationException.LocationProviderDisabledException -> view?.showEnableLocationError(R.string.error_enable_location_service)
            is DeviceLocationException.LocationPermissionMissingException -> view?.showEnableLocationError(R.string.error_enable_location_service)
            else -> view?.showEnableLocationError(R.string.error_retrieve_location)
        }
}
