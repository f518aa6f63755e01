/*
 * Shows a geofence alert as a bottom sheet with an embedded map, while an injected presenter makes
 * the decisions. createInstance stores a GeofenceAlertUIModel in the fragment arguments, and
 * setupView reads it back, attaches the presenter to the view lifecycle, initializes it, and then
 * wires up the map and the buttons. Each fragment lifecycle callback is forwarded to the map view,
 * whose onCreate runs in onCreateView. When the map reports it has loaded, the presenter calls
 * back through the view interface to draw the destination, show the driver's location or show a
 * permission toast. Button taps go to the presenter, which either dismisses the sheet or asks for
 * the help screen.
 */
package com.miroro.sparkdriver.features

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import com.google.android.gms.maps.GoogleMap
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.GeofenceAlertBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.BitmapUtils
import javax.inject.Inject

/**
 * Serves both as the default uniqueTag and as the log tag used in
 * showLocationPermissionErrorToast.
 */
private const val TAG = "GeofenceAlertBottomSheet"
/**
 * The map view's saved state is nested under this key inside the fragment's own saved state, and
 * initializeMapView reads it back from there.
 */
private const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
/**
 * Looked up inside the map view's hierarchy to find the my-location button so it can be made
 * visible.
 */
private const val LOCATION_BUTTON_TAG = "GoogleMapMyLocationButton"

class GeofenceAlertBottomSheet(
    override val uniqueTag: String = TAG
) : BottomSheet<GeofenceAlertBottomSheetBinding>(false), IGeofenceAlertBottomSheetView,
    GoogleMap.OnMapLoadedCallback {

    /**
     * All three injected fields are set in onAttach, before super.onAttach, so they are ready
     * before setupView runs.
     */
    @Inject
    lateinit var presenter: GeofenceAlertBottomSheetPresenter

    @Inject
    lateinit var uiAnalyticsManager: UIAnalyticsManager

    @Inject
    lateinit var bitmapUtils: BitmapUtils

    /**
     * Set in showCurrentDriverLocation; stays null if no child with LOCATION_BUTTON_TAG is found.
     */
    private var googleMyLocationButton: ImageView? = null

    companion object {
        private const val GEOFENCE_ALERT_UI_MODEL = "GEOFENCE_ALERT_UI_MODEL"

        /**
         * The model travels in the arguments bundle rather than a constructor parameter, so the
         * framework restores it whenever the fragment is recreated.
         */
        fun createInstance(geofenceAlertUiModel: GeofenceAlertUIModel): GeofenceAlertBottomSheet {
            val fragment = GeofenceAlertBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(GEOFENCE_ALERT_UI_MODEL, geofenceAlertUiModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): GeofenceAlertBottomSheetBinding =
        GeofenceAlertBottomSheetBinding.inflate(inflater, parent, attachToParent)

    private fun initializeMapView(savedInstanceState: Bundle?) {
        // Stays null on a first creation; after recreation it holds only the map's nested bundle,
        // not the whole fragment state.
        var mapViewBundle: Bundle? = null
        savedInstanceState?.let {
            mapViewBundle = it.getBundle(MAPVIEW_BUNDLE_KEY)
        }
        // This is the map view's first lifecycle call, and the start, resume, pause, stop and
        // destroy forwards below depend on it.
        binding.mapView.onCreate(mapViewBundle)
    }

    private fun setupListeners() {
        binding.btnHelp.clickWithDebounce {
            presenter.onHelpButtonClicked()
        }
        binding.btnBack.clickWithDebounce {
            presenter.onGotItButtonClicked()
        }

        // Registers the sheet itself, so the map's loaded event reaches presenter.onMapLoaded
        // through onMapLoaded.
        binding.mapView.onMapLoadedCallback = this
    }


    private fun setupMapView() {
        binding.mapView.apply {
            // Hands the map view the injected bitmap utilities, the base class logger and the host
            // activity; requireActivity throws if the sheet is not attached.
            bitmapUtil = bitmapUtils
            loggerContract = logger
            activity = requireActivity()
        }
    }

    override fun dismissBottomSheet() {
        dismiss()
    }

    override fun navigateToHelpScreen() {
        // Dismisses first, then publishes an empty result under the help request key for whichever
        // listener is registered on the parent fragment manager.
        dismiss()
        parentFragmentManager.setFragmentResult(
            "geofenceAlertHelpRequestKey",
            bundleOf()
        )
    }

    override fun onAttach(context: Context) {
        SparkDriverApplication.getInstance().component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class builds the view first, so the binding exists before the map view is
        // touched.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initializeMapView(savedInstanceState)
        return view
    }

    override fun onDestroyView() {
        // The map is destroyed before super.onDestroyView, while the binding can still be reached.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onMapLoaded() {
        presenter.onMapLoaded()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses an existing nested bundle or creates one and puts it into outState before the map
        // writes to it, so the map state ends up under MAPVIEW_BUNDLE_KEY.
        val mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY) ?: Bundle().apply {
            outState.putBundle(MAPVIEW_BUNDLE_KEY, this)
        }
        this.binding.mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        // The map starts after the fragment and stops before it, mirroring the pause and resume
        // order.
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun setupView() {
        // Uses the view's lifecycle rather than the fragment's, because a bottom sheet's view can
        // be destroyed while the fragment itself lives on.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        arguments?.let { args ->
            val geofenceAlertUIModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(
                    GEOFENCE_ALERT_UI_MODEL,
                    GeofenceAlertUIModel::class.java
                )
            } else {
                (args.getParcelable<Parcelable>(
                    GEOFENCE_ALERT_UI_MODEL
                ) as? GeofenceAlertUIModel)
            }
            // A missing or mistyped model skips initialize, and the presenter's model is then
            // never set.
            if (geofenceAlertUIModel != null) {
                presenter.initialize(geofenceAlertUIModel = geofenceAlertUIModel)
            }
        }
        // The map loaded callback is registered only after the presenter has been initialized, so
        // onMapLoaded finds the model already set.
        setupMapView()
        setupListeners()
    }

    override fun showDestinationLocationWithRadius(geofenceAlertUiModel: GeofenceAlertUIModel) {
        binding.mapView.setDestinationLocationOnMap(geofenceAlertUiModel)
    }

    @SuppressLint("MissingPermission")
    override fun showCurrentDriverLocation() {
        val googleMap = binding.mapView.googleMap
        // If the map is not ready yet, the safe call leaves the my-location layer off, but the
        // button lookup and the location update still run.
        googleMap?.isMyLocationEnabled = true
        googleMyLocationButton =
            binding.mapView.findViewWithTag<ImageView>(LOCATION_BUTTON_TAG)?.apply {
                visible()
            }
        binding.mapView.setCurrentLocationOnMap()
    }

    override fun showLocationPermissionErrorToast() {
        // The failure is logged as well as toasted, so it still shows up after the short toast has
        // gone.
        logger.printLog(TAG, "Location Permission not available")
        Toast.makeText(
            requireContext(),
            "Location Permission not available to show current location",
            Toast.LENGTH_SHORT
        ).show()
    }
}
