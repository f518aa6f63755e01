/*
 * Shows the onboarding screen that asks the driver for location permission and then moves on to
 * home setup. The screen is opened with a driver through createInstance. setupView attaches the
 * presenter, hands it that driver and records the onboarding screen before wiring the two buttons.
 * Granting, declining with not now, or already holding permission all end in
 * presenter.progressToNextScreen, which calls back goToSetupHome to replace this activity with
 * HomeSetupActivity. A denied or dismissed dialog does not navigate from here.
 */
package com.miroro.sparkdriver.features.onboarding.locationService

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.databinding.ActivityEnableLocationServiceBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity
import com.miroro.sparkdriver.tracking.TrackingServiceManager
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

class EnableLocationServiceActivity :
        BaseActivity<ActivityEnableLocationServiceBinding>(),
        EnableLocationServiceView {

    companion object {
        /**
         * Intent extra key that links createInstance with the lazy driver read below.
         */
        private const val ARGUMENT_DRIVER = "EnableLocationServiceActivity.ARGUMENT_DRIVER"
        /**
         * Request code that onRequestPermissionsResult matches to recognise the answer to this
         * screen's dialog.
         */
        private const val REQUEST_LOCATION_PERMISSION = 199

        fun createInstance(context: Context, driver: Driver): Intent {
            return Intent(context, EnableLocationServiceActivity::class.java)
                    .putExtra(ARGUMENT_DRIVER, driver)
        }
    }

    /**
     * Read on first access, in setupView. The activity must be started with the intent from
     * createInstance, because a missing extra makes the cast throw.
     */
    private val driver: Driver by lazy {
        intent.getSerializableExtra(ARGUMENT_DRIVER) as Driver
    }

    lateinit var presenter: EnableLocationServicePresenter
    lateinit var trackingServiceManager: TrackingServiceManager
    lateinit var permissionManager: PermissionManager
    lateinit var chainingTrackingServiceManager : ChainingTrackingServiceManager

    /**
     * Inflate the Enable Location Service Binding
     * @return the inflated binding
     */
    override fun inflateBinding(): ActivityEnableLocationServiceBinding {
        return ActivityEnableLocationServiceBinding.inflate(layoutInflater)
    }

    /**
     * Enable location service.
     * If we don't have location permission, launch the permission dialog
     * Otherwise, progress to next screen
     */
    private fun enableLocationService() {
        // If permission is already held, no dialog is shown and the flow goes straight to home
        // setup. Otherwise fine and coarse location are requested together, and the answer arrives
        // in onRequestPermissionsResult.
        if (permissionManager.hasLocationPermission()) {
            presenter.progressToNextScreen()
        } else {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    REQUEST_LOCATION_PERMISSION)
        }
    }

    /**
     * Go to the selected activity
     * @param intent The intent for the holding activity
     */
    private fun goToActivityByIntent(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        // Finishing removes this screen from the back stack, so back does not return to the
        // permission prompt.
        finish()
    }

    /**
     * Declined location service
     */
    private fun notNow() {
        presenter.progressToNextScreen()
    }

    /**
     * Enabled location service successfully
     * Display confirmation text. After 1 second, progress to next screen.
     */
    private fun onEnableLocationSuccess() {
        Snackbar.make(binding.root, R.string.enable_location_service_successful_message, Snackbar.LENGTH_LONG)
                .show()

        // The one-second delay gives the Snackbar time to be seen before this activity is
        // replaced.
        postDelayed(1000L, { presenter.progressToNextScreen() })
    }

    /**
     * Setup the click listeners to handle next steps
     */
    private fun setupLayout() {
        with(binding) {

            enableLocationServiceButton.clickWithDebounce { enableLocationService() }

            notNowTextView.clickWithDebounce { notNow() }
        }
    }

    override fun goToSetupHome() {
        goToActivityByIntent(HomeSetupActivity.createInstance(this))
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> {
                // Success needs every requested permission granted. Results of [GRANTED, DENIED]
                // fail the any check. An empty array, which Android returns when the dialog is
                // interrupted, also counts as not granted.
                if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                    // permission was not granted, or dialog was closed
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                } else {
                    //show confirmation
                    onEnableLocationSuccess()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun setupView(){
        // The view is attached before initialize so that its showButtons call can reach this
        // activity; the listeners are set last.
        presenter.attachView(this, lifecycle)
        presenter.initialize(driver)
        presenter.setOnboardingScreenPreference()
        setupLayout()
    }

    override fun showButtons() {
        binding.buttonGroup.visible()
    }
}
