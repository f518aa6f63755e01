/*
 * Runs the full-screen flow that gets location permission, turns on the device location service
 * and then fetches a location, with subclasses supplying the abstract hooks that are called at
 * each step. The enable button goes to the presenter, which calls back into the view methods here.
 * checkPermission either launches the permission request or goes straight to checkLocationService.
 * The service check answers through onSuccess or onFailure, and a settings dialog answers through
 * onActivityResult. A location retrieved by the presenter comes back through
 * onLocationServiceEnabledSuccessful, which publishes it and dismisses the sheet.
 */
package com.miroro.sparkdriver.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding
import com.miroro.sparkdriver.databinding.EnableLocationBottomSheetBinding
import com.miroro.sparkdriver.extensions.changeVisibility
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.isAtLeastStarted
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.ui.view.IEnableLocationBottomView
import javax.inject.Inject

/**
 * The base bottomsheet class to show the enable location panel with permission and service handling.
 */
abstract class EnableLocationBottomSheet :
    DialogFragmentViewBinding<EnableLocationBottomSheetBinding, IEnableLocationBottomView, EnableLocationBottomSheetPresenter>(),
    IEnableLocationBottomView,
    OnSuccessListener<LocationSettingsResponse>,
    OnFailureListener {

    /**
     * Filled in by onAttach, which injects before calling super, so it is ready before any flow
     * method runs.
     */
    @Inject
    lateinit var appLocationManager: AppLocationManager

    /**
     * The callback to get the result from the location request
     */
    var onSuccessListener: ((Location) -> Unit)? = null

    @Inject
    lateinit var permissionManager: PermissionManager

    override fun inflateBinding(): EnableLocationBottomSheetBinding =
        EnableLocationBottomSheetBinding.inflate(layoutInflater)

    /**
     * Each abstract hook below is called just before its step or just after its outcome:
     * tryingRetrieveLastLocation before the presenter fetch, userTappedGoToSettings after the
     * settings screen is launched, and the permission hooks from the permission result branches.
     */
    abstract fun tryingRetrieveLastLocation()
    abstract fun userTappedGoToSettings()
    abstract fun userAskedToNotShowPermissionDialogAgain()
    abstract fun userDeniedEnablingLocation()
    /**
     * Called when the settings check finds location already usable. The isAtLeastStarted guard
     * means a result that arrives after the sheet has stopped is logged but otherwise ignored.
     */
    override fun onSuccess(result: LocationSettingsResponse?) {
        logger.printErrorLog(
            "EnableLocationBottomSheet",
            message = "checkLocationService:OnSuccessListener current state: ${lifecycle.currentState}"
        )
        if (isAtLeastStarted()) {
            locationServiceHasBeenEnabledAlready()
            retrieveLastLocation()
        }
    }

    abstract fun locationServiceHasBeenEnabledAlready()

    /**
     * Only the result for REQUEST_CHECK_SETTINGS, started by startIntentForResult, is handled.
     * RESULT_OK goes on to retrieve the location, and any other code, such as a cancel, is
     * reported to the hook and shown as a snackbar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                locationServiceEnabledSuccessfully()
                retrieveLastLocation()
            } else {
                /* The location service was not enabled */
                errorOnEnableLocationService(resultCode)

                showEnableLocationError()
            }
        }
    }

    override fun showEnableLocationError(@StringRes stringId: Int) {
        showSnackBar(binding.root, stringId)
    }

    /**
     * Convenience overload that shows the generic enable-location error text.
     */
    private fun showEnableLocationError() {
        showEnableLocationError(R.string.error_enable_location_service)
    }

    override fun showLoadingProgress(isShow: Boolean) {
        binding.loadingProgressBarContainer.root.changeVisibility(isShow)
    }

    abstract fun userGotNonNullLocation(location: Location)

    /**
     * If permission is already held, this goes straight to the service check. Otherwise it
     * requests fine and coarse together, and the answer arrives in locationPermissionRequest.
     */
    override fun checkPermission() {
        if (permissionManager.hasLocationPermission()) {
            checkLocationService()
        } else {
            askingForLocationPermission()
            locationPermissionRequest.launch(LOCATION_PERMISSIONS)
        }
    }

    /**
     * This sheet is passed as both the success and the failure listener, so the outcome comes back
     * through onSuccess or onFailure.
     */
    override fun checkLocationService() {
        checkIfLocationServiceIsEnabled()
        appLocationManager.checkLocationService(this, this)
    }

    abstract fun checkIfLocationServiceIsEnabled()

    /**
     * A ResolvableApiException can be fixed through a system dialog, so the return skips the error
     * path. If sending that dialog fails, or the exception is of any other type, control falls
     * through to report the error and show the snackbar.
     */
    override fun onFailure(exception: Exception) {
        logger.printErrorLog(
            "EnableLocationBottomSheet",
            message = "checkLocationService:OnFailureListener current state: ${lifecycle.currentState}"
        )
        if (isAtLeastStarted()) {
            if (exception is ResolvableApiException) {
                try {
                    askingForEnablingLocationServiceAccordingCriteria()

                    startIntentForResult(exception)
                    return
                } catch (sendEx: IntentSender.SendIntentException) {
                    logger.printErrorLog(
                        "EnableLocationBottomSheet",
                        throwable = sendEx,
                        message = "Error on trying to resolve ResolvableApiException"
                    )
                    errorOnStartIntentForResult(sendEx)
                }
            }
            errorOnEnableLocationService(exception)

            showEnableLocationError()
        }
    }

    /**
     * Opens this app's details page in system settings, where the user can grant permission by
     * hand; onResume picks the flow up again on return.
     */
    override fun goToSettingScreen() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity?.packageName, null)
        }.also {
            startActivity(it)
        }

        userTappedGoToSettings()
    }

    /**
     * Hands the location out in three ways: the optional callback, then a fragment result that
     * carries the location and the trigger string copied from arguments (null if there was none),
     * then the sheet dismisses itself.
     */
    override fun onLocationServiceEnabledSuccessful(location: Location) {
        onSuccessListener?.invoke(location)
        setFragmentResult(
            ENABLE_LOCATION_FRAGMENT_DATA_REQUEST_KEY,
            bundleOf(
                ENABLE_LOCATION_FRAGMENT_DATA_REQUEST_VALUE_KEY to location,
                ENABLE_LOCATION_FRAGMENT_DATA_TRIGGER_KEY to arguments?.getString(
                    ENABLE_LOCATION_FRAGMENT_DATA_TRIGGER_KEY
                )
            )
        )
        dismiss()
    }

    override fun onUserGetNullLocation() {
        userGotNullLocation()
    }

    abstract fun userGotNullLocation()

    override fun dismissWithStateLoss() {
        dismissAllowingStateLoss()
    }

    /**
     * Changes only the description and button texts; what a click does is still decided by
     * presenter.onEnableLocationButtonClicked.
     */
    override fun showGoToSettingsButton() {
        binding.description.text =
            getString(R.string.enable_location_service_no_permission_settings)
        binding.enableLocationButton.setText(R.string.action_enable_location_service_setting)
    }

    /**
     * Uses the fragment variant so the answer returns to this fragment's onActivityResult with
     * REQUEST_CHECK_SETTINGS; there is no fill-in intent, no flags and no options.
     */
    private fun startIntentForResult(exception: ResolvableApiException) {
        exception.resolution.intentSender.also {
            startIntentSenderForResult(
                it,
                REQUEST_CHECK_SETTINGS,
                null,
                0,
                0,
                0,
                null
            )
        }
    }

    private fun retrieveLastLocation() {
        tryingRetrieveLastLocation()

        presenter.retrieveLastLocation()
    }

    /**
     * Registered in a property initializer because registration has to happen before the fragment
     * is created.
     */
    private val locationPermissionRequest =
        registerForActivityResult(RequestMultiplePermissions()) { result ->
            val fineLocationGranted = result[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
            // A permission missing from the result map counts as not granted.
            val coarseLocationGranted = result[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
            // Both permissions are needed to go on. If only approximate location was granted,
            // control falls to the rationale branch or the don't-ask-again branch. A rationale of
            // true means the user denied but can be asked again, so the sheet just closes.
            // Otherwise the presenter records the don't-ask-again state.
            when {
                fineLocationGranted && coarseLocationGranted -> {
                    userEnabledLocation()
                    checkLocationService()
                }
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                    dismiss()
                    userDeniedEnablingLocation()
                }
                else -> {
                    presenter.checkDoNotAskMeAgain(true)
                    userAskedToNotShowPermissionDialogAgain()
                }
            }
        }

    abstract fun userEnabledLocation()

    /**
     * Resumes the flow only after a trip to settings that ended with permission granted, then
     * clears both presenter flags so the check does not run again on later resumes.
     */
    override fun onResume() {
        super.onResume()
        if (permissionManager.hasLocationPermission() && presenter.wentToSettings) {
            checkLocationService()
            presenter.checkDoNotAskMeAgain(false)
            presenter.wentToSettings = false
        }
    }

    abstract fun askingForEnablingLocationServiceAccordingCriteria()

    override fun getTheme(): Int = R.style.FullScreenDialog

    /**
     * Injection runs before super.onAttach so the injected fields exist before any base-class
     * setup uses them.
     */
    override fun onAttach(context: Context) {
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setupUI()
        return dialog
    }

    abstract fun askingForLocationPermission()

    abstract fun errorOnEnableLocationService(t: Throwable)

    abstract fun errorOnEnableLocationService(resultCode: Int)

    abstract fun errorOnStartIntentForResult(e: IntentSender.SendIntentException)

    abstract fun locationServiceEnabledSuccessfully()

    private fun setupUI() {
        binding.enableLocationButton.clickWithDebounce {
            presenter.onEnableLocationButtonClicked()
        }
    }

    companion object {
        /**
         * Must match the code checked in onActivityResult, or settings dialog results are dropped.
         */
        private const val REQUEST_CHECK_SETTINGS = 200
        private const val ENABLE_LOCATION_FRAGMENT_DATA_REQUEST_KEY = "enableLocationFragmentDataRequestKey"
        private const val ENABLE_LOCATION_FRAGMENT_DATA_REQUEST_VALUE_KEY = "enableLocationFragmentDataRequestValue"
        private const val ENABLE_LOCATION_FRAGMENT_DATA_TRIGGER_KEY = "enableLocationFragmentDataTriggerKey"

        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Hides the progress overlay before the view and its binding are torn down.
     */
    override fun onDestroyView() {
        showLoadingProgress(false)
        super.onDestroyView()
    }
}
