/*
 * Shows the return-to-store screen of a trip and forwards the driver's taps to
 * StoreReturnPresenter, which calls back through the IStoreReturnView methods. Those callbacks
 * fill in the store name, address and title, toggle the progress bar, open the map, navigate on,
 * or show bottom sheets. setupView first attaches the presenter to the view lifecycle and then
 * wires the three buttons. It also registers two child-fragment result listeners. The
 * fraud-warning result carries a location that is passed back to the presenter, while the
 * driver-not-at-location result opens the help dialog. When the presenter reports a fraud warning
 * or a driver away from the store, the matching sheet is shown and the confirm-arrival button is
 * reset.
 */
package com.miroro.sparkdriver.features.trips.storeReturn

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.common.ui.FakeLocationDetectionBottomSheet
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentReturnToStoreBinding
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationBottomSheet
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningBottomSheet
import com.miroro.sparkdriver.features.trips.pickupSpot.InstructionType
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication

import javax.inject.Inject

class StoreReturnFragment : BaseTripFlowFragment<FragmentReturnToStoreBinding>(), IStoreReturnView {

    /**
     * Filled in through inject(); reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: StoreReturnPresenter
    @Inject
    lateinit var tripAnalyticsManager: TripAnalyticsManager

    /**
     * Always passes false for attaching, whatever attachToParent says, so the caller decides where
     * the view is attached.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentReturnToStoreBinding.inflate(inflater, parent, false)

    override fun inject() = SparkDriverApplication.getInstance().component.inject(this)

    override fun askForLocation(trip: Trip) {
        // The last known location goes to the presenter through onLocationRetrieved; the trip is
        // handed along to retrieveLastLocation.
        retrieveLastLocation({ presenter.onLocationRetrieved(it) }, trip)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner's lifecycle, so the presenter follows the view rather than
        // the fragment; it is attached before any button listener exists.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        showToolbar()

        binding.apply {
            btnNavigate.setOnClickListener {
                uiAnalyticsManager.openNavigationTapped()
                // The analytics event fires on every tap, but the presenter is told only when
                // ifHasAnyMapAppInstalled runs its block.
                ifHasAnyMapAppInstalled {
                    presenter.onNavigationTapped()
                }
            }
            btnConfirmArrival.clickWithDebounce {
                presenter.confirmArrivalButtonClicked()
            }
            btnReturnInstructions.clickWithDebounce {
                showDialog(PickupSpotFragment.createInstance(InstructionType.DELIVERY_RETURN_INSTRUCTIONS))
            }
        }

        setupFraudDetectionUserAcknowledgeListener()
        setupDriverNotAtLocationListener()
    }

    private fun confirmArrivalFraudAcknowledge(location: Location) {
        presenter.onConfirmArrivalFraudAcknowledge(location)
    }

    private fun setupFraudDetectionUserAcknowledgeListener() {
        // Results set under this key on childFragmentManager are delivered here while this
        // fragment is at least STARTED, per the Fragment Result API.
        childFragmentManager.setFragmentResultListener(
            "fraudDetectionUserAcknowledgeRequestKey",
            this
        ) { _: String, bundle: Bundle ->
            val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getParcelable is used; older versions use the deprecated
                // untyped form with a safe cast, so a non-Location value becomes null.
                bundle.getParcelable("location", Location::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("location") as? Location
            }
            // A missing or wrong-typed location drops the result, and the presenter is not told.
            location?.let {
                confirmArrivalFraudAcknowledge(it)
            }
        }
    }

    override fun goToDropOffNonAssociateReturnItemsFragment() {
        // listener is a nullable reference; when null, the navigation request is silently skipped.
        listener?.navigateToDropOffNonAssociateReturnItemsFragment()
    }

    override fun updateView(deliveryStartPoint: DeliveryStartPoint, displayTripId: String) {
        binding.apply {
            storeName.text = deliveryStartPoint.storeName
            storeAddress.text = deliveryStartPoint.storeAddress
            // displayTripId is formatted into the trip_return_title string resource.
            setTitle(getString(R.string.trip_return_title, displayTripId))
        }
    }

    override fun showArrivalInstructionsButton() {
        binding.btnReturnInstructions.visible()
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun showFraudWarningConfirmationBottomSheet(
        trip: Trip,
        location: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        task: Task?,
    ) {
        showBottomSheet(
            FraudWarningBottomSheet.createInstance(
                trip,
                task,
                location,
                fraudDetectionSource,
                validationSource
            )
        )
        // The confirm button is reset right after the sheet is shown, so it can be tapped again.
        binding.btnConfirmArrival.resetButtonState()
    }

    override fun showMockLocationDetectedBottomSheet() {
        showBottomSheet(FakeLocationDetectionBottomSheet.createInstance(), tripAnalyticsManager)
    }

    override fun openMap(mapMetadata: MapMetadata) {
        openAddressOnMap(mapMetadata)
    }

    private fun setupDriverNotAtLocationListener() {
        // Any result under this key opens the help dialog; its bundle is ignored.
        childFragmentManager.setFragmentResultListener(
            "driverNotAtLocationRequestKey",
            this
        ) { _: String, _: Bundle ->
            showDialog(HelpDialogFragment.newInstance())
        }
    }

    override fun driverAwayFromLocation(
        trip: Trip,
        location: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        task: Task?,
    ) {
        // Unlike the fraud-warning sheet, this sheet is shown with the analytics manager and the
        // trip passed to showBottomSheet.
        showBottomSheet(
            DriverNotAtLocationBottomSheet.createInstance(
                trip,
                task,
                location,
                fraudDetectionSource,
                validationSource
            ),
            tripAnalyticsManager,
            trip
        )
        binding.btnConfirmArrival.resetButtonState()
    }
}
