/*
 * Handles one step of unattended delivery. It reads a trip and a task from the intent extras and
 * passes them to the presenter. The presenter then calls back through the IConfirmLocationView
 * methods to build the layout, the map and the markers. The presenter is attached before it is
 * initialized, and map data is requested only after the map fragment has loaded. When the picture
 * step succeeds, or the presenter asks to end the trip, the screen returns RESULT_OK to its caller
 * and closes.
 */
package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.ActivityConfirmLocationBinding
import com.miroro.sparkdriver.extensions.bitmapDescriptorFromVector
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.view.ConfirmLocationAdapter
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePictureActivity
import com.miroro.sparkdriver.ui.CheckTripLocationActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import io.reactivex.Observer
import javax.inject.Inject

/**
 * Lets the driver pick where the package was left from [confirmLocationList]
 * and go on to take a picture of it, or confirm that there is no safe
 * location for the package.
 */
class ConfirmLocationActivity : CheckTripLocationActivity<ActivityConfirmLocationBinding>(),
    IConfirmLocationView,
    OnMapsSdkInitializedCallback {
    /**
     * Assigned only inside the getMapAsync callback in setupMap, so it cannot be read before that
     * callback has run.
     */
    private lateinit var map: GoogleMap

    @Inject
    lateinit var presenter: ConfirmLocationPresenter

    override fun inflateBinding(): ActivityConfirmLocationBinding =
        ActivityConfirmLocationBinding.inflate(layoutInflater)

    /**
     * Both extras must be present and of the expected type, under the same keys that
     * createInstance writes.
     */
    private fun hasNecessaryArguments(): Boolean {
        return intent.getSerializableExtra("UnattendedDeliveryActivity.TRIP_ARGUMENT") is Trip &&
            intent.getSerializableExtra("ConfirmLocationActivity.TASK_ARGUMENT") is Task
    }

    private val confirmLocationList: Array<String> by lazy {
        resources.getStringArray(R.array.confirm_location_list)
    }

    private val takePictureActivityResultLauncher =
        onActivityResult { result ->
            when {
                // RESULT_OK from the picture screen is passed up and closes this screen too. A
                // cancel is ignored so the driver stays here, and any other result code shows the
                // camera error.
                result.resultCode == Activity.RESULT_OK -> {
                    setResult(result.resultCode)
                    finish()
                }
                result.resultCode != Activity.RESULT_CANCELED -> {
                    showSnackBar(binding.root, R.string.unable_to_open_camera)
                }
            }
        }

    private fun setupArguments() {
        // If either extra is missing, the presenter is never initialized and only a log line is
        // written.
        if (hasNecessaryArguments()) {
            presenter.initialize(
                intent.getSerializableExtra("UnattendedDeliveryActivity.TRIP_ARGUMENT") as Trip,
                intent.getSerializableExtra("ConfirmLocationActivity.TASK_ARGUMENT") as Task
            )
        } else {
            logger.printLog("ConfirmLocationActivity", "Pass all the necessary arguments to $intent")
        }
    }

    override fun inject() {
        SparkDriverApplication.getInstance()
            .component.inject(this)
    }

    override fun setupView() {
        // The renderer chosen by the SDK arrives later in onMapsSdkInitialized, which passes its
        // name to the presenter.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)
        setContentView(binding.root)
        // Attached before setupArguments, so the presenter already has a view when initialize runs
        // and can call back into it.
        presenter.attachView(this, lifecycle)
        setupArguments()
    }

    private fun setupMap(task: Task) {
        // The camera centres on the customer's coordinates at zoom 14 and is rotated to a 60
        // degree bearing.
        val customerLocation = LatLng(task.customerInfo.latitude, task.customerInfo.longitude)
        val cameraPosition = CameraPosition.builder()
            .bearing(60f)
            .zoom(14f)
            .target(customerLocation)
            .build()

        val options = GoogleMapOptions()
            .camera(cameraPosition)
            .mapType(GoogleMap.MAP_TYPE_NORMAL)
            .compassEnabled(false)

        val fragment = SupportMapFragment.newInstance(options)
        fragment.getMapAsync {
            map = it
            // Marker data is requested only once the map has loaded. All gestures are turned off,
            // so the map is a fixed preview.
            map.setOnMapLoadedCallback { presenter.askForMapData() }
            map.uiSettings.setAllGesturesEnabled(false)
        }

        supportFragmentManager
            .beginTransaction()
            .add(R.id.frameLayoutMap, fragment, null)
            .commit()
    }

    private fun showConfirmNoSafeLocationBottomSheet() {
        // The presenter's retrieveTrip is passed as the callback the bottom sheet receives.
        ReturnInstructionBottomSheet.createInstance(
            R.string.confirm_no_safe_location_bottom_sheet_title,
            presenter::retrieveTrip
        ).show(supportFragmentManager)
    }

    override fun goToEndTripOrNextOrder() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun goToTakePicture(trip: Trip, task: Task, packageLocation: String) {
        takePictureActivityResultLauncher.launch(
            UnattendedTakePictureActivity.createInstance(this, trip, task, packageLocation)
        )
    }

    override fun showNoSafeLocationView() {
        with(binding.confirmPackageLocation) {
            otherOptionsDivider.visible()
            otherOptionsTxt.visible()
            noSafeLocationButton.visible()
            noSafeLocationButton.clickWithDebounce {
                showConfirmNoSafeLocationBottomSheet()
            }
        }
    }

    override fun addMarker(coordinate: LatLng, title: String) {
        // addMarker can return null, so the icon is set only when a marker was actually created.
        val packageLocationMarker = map.addMarker(
            MarkerOptions()
                .position(coordinate)
                .title(title)
        )
        packageLocationMarker?.setIcon(bitmapDescriptorFromVector(R.drawable.drop_pin_dark_blue))
    }

    override fun setupLayout(
        trip: Trip,
        task: Task,
        packageLocationObserver: Observer<String>
    ) {
        setupMap(task)

        binding.customerAddressText.text = task.customerInfo.fullAddress

        binding.packageLocationList.also {
            // Nested scrolling is off so the list scrolls together with the surrounding layout.
            // The adapter is handed the presenter's observer for the selected package location.
            it.isNestedScrollingEnabled = false
            it.adapter = ConfirmLocationAdapter(confirmLocationList, packageLocationObserver)
        }

        binding.proceedButton.clickWithDebounce { presenter.proceedWithDelivery() }
    }

    override fun getLastKnownLocation(trip: Trip) {
        // The base class's location lookup is given presenter::confirmNoSafeLocation as its
        // callback.
        retrieveLastLocation(
            trip,
            presenter::confirmNoSafeLocation
        )
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        presenter.mapsSdkInitialized(renderer.name)
    }

    companion object {
        fun createInstance(context: Context, trip: Trip, task: Task): Intent {
            // Uses the same keys that hasNecessaryArguments and setupArguments read. The task is
            // cast to Serializable so the Serializable overload of putExtra is chosen.
            return Intent(context, ConfirmLocationActivity::class.java)
                .putExtra("UnattendedDeliveryActivity.TRIP_ARGUMENT", trip)
                .putExtra("ConfirmLocationActivity.TASK_ARGUMENT", task as java.io.Serializable)
        }
    }
}
