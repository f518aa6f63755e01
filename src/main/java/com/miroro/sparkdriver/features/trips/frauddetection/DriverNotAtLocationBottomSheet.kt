/*
 * Shows a blocking sheet when the driver is not at the expected location, in one of two modes: a
 * regular trip (trip plus optional task) or a chained stop (trip id plus stop id). The companion
 * factories put the inputs into the arguments Bundle, and onCreateDialog reads them back into
 * nullable fields. setupView picks the mode by whether a trip id is present. Only when every
 * needed value exists does it report the display to the presenter and wire the OK and Help
 * buttons. Both buttons dismiss the sheet and report an acknowledgement with a reason string, and
 * Help also posts a fragment result.
 */
package com.miroro.sparkdriver.features.trips.frauddetection

import android.app.Dialog
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.CanNotMarkArrivedAtDestinationBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication

import javax.inject.Inject

/**
 * A parent listening on this key gets an empty bundle only when Help is tapped; tapping OK posts
 * no result.
 */
const val DRIVER_NOT_AT_LOCATION_REQUEST_KEY = "driverNotAtLocationRequestKey"
/**
 * Bundle keys are shared by both factories and onCreateDialog, so a key renamed on one side must
 * be renamed on the other or its field silently stays null.
 */
private const val LOCATION = "LOCATION"
private const val TRIP = "TRIP"
private const val TASK = "TASK"
private const val TRIP_ID = "TRIP_ID"
private const val STOP_ID = "STOP_ID"
private const val FRAUD_CHECK_SOURCE = "FRAUD_CHECK_SOURCE"
private const val VALIDATION_SOURCE = "VALIDATION_SOURCE"

class DriverNotAtLocationBottomSheet(
    override val uniqueTag: String = "DriverNotAtLocationBottomSheet"
) : BottomSheet<CanNotMarkArrivedAtDestinationBottomSheetBinding>(false), IDriverNotAtLocationView {

    /**
     * Set by the injection in onAttach; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: DriverNotAtLocationPresenter

    /**
     * Each field stays null when its key is absent: a chained stop never sets trip or task, and a
     * regular trip never sets tripId or stopId.
     */
    private var trip: Trip? = null
    private var task: Task? = null
    private var location: Location? = null
    private var tripId: String? = null
    private var stopId: String? = null
    private var fraudDetectionSource: FraudDetectionSourceEnum? = null
    private var validationSource: EstimatedArrivalTimeValidationSource? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CanNotMarkArrivedAtDestinationBottomSheetBinding {
        return CanNotMarkArrivedAtDestinationBottomSheetBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * Logs the display before the buttons exist; task may be null and is passed through unchanged.
     */
    private fun trackAlertAndSetupButtons(
        trip: Trip,
        location: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource
    ) {
        presenter.blockerAlertDisplayed(trip, task, location, fraudDetectionSource, validationSource)
        binding.apply {
            okButton.clickWithDebounce {
                dismiss()
                // The reason string is the only thing that tells an OK tap from a Help tap in the
                // acknowledgement log.
                presenter.notAtLocationAcknowledge(trip, task, location, fraudDetectionSource, validationSource, "blockerAlertOkTapped")
            }
            helpButton.clickWithDebounce {
                dismiss()
                presenter.notAtLocationAcknowledge(trip, task, location, fraudDetectionSource, validationSource, "blockerAlertHelpTapped")
                // The empty bundle carries no data; receiving the key alone is the signal to open
                // help.
                setFragmentResult(DRIVER_NOT_AT_LOCATION_REQUEST_KEY, bundleOf())
            }
        }
    }

    // A trip id argument means the sheet was opened for a chained trip stop
    private fun isForChaining(): Boolean {
        return tripId != null
    }

    private fun trackAlertAndSetupButtonsForChaining(
        location: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        tripId: String,
        stopId: String
    ) {
        // fraudDetectionSource is not part of the display report here; it is only passed to the
        // acknowledgements below.
        presenter.blockerAlertDisplayedForChaining(tripId, stopId, location, validationSource)
        binding.apply {
            okButton.clickWithDebounce {
                dismiss()
                presenter.notAtStopAcknowledge(tripId, stopId, location, fraudDetectionSource, validationSource, "blockerAlertOkTapped")
            }
            helpButton.clickWithDebounce {
                dismiss()
                presenter.notAtStopAcknowledge(tripId, stopId, location, fraudDetectionSource, validationSource, "blockerAlertHelpTapped")
                setFragmentResult(DRIVER_NOT_AT_LOCATION_REQUEST_KEY, bundleOf())
            }
        }
    }

    companion object {
        /**
         * Regular mode: no TRIP_ID is stored, so isForChaining is false. A null task is stored as
         * null and read back as null, leaving the field null.
         */
        fun createInstance(
            trip: Trip,
            task: Task?,
            location: Location,
            fraudCheckSource: FraudDetectionSourceEnum,
            validationSource: EstimatedArrivalTimeValidationSource
        ): DriverNotAtLocationBottomSheet {
            return DriverNotAtLocationBottomSheet().withArgs {
                putSerializable(TRIP, trip)
                putSerializable(TASK, task)
                putSerializable(FRAUD_CHECK_SOURCE, fraudCheckSource)
                putSerializable(VALIDATION_SOURCE, validationSource)
                putParcelable(LOCATION, location)
            }
        }

        /**
         * Storing TRIP_ID is what switches setupView to the chained branch, and this factory
         * always stores STOP_ID with it.
         */
        fun createInstanceForChaining(
            tripId: String,
            stopId: String,
            location: Location,
            fraudCheckSource: FraudDetectionSourceEnum,
            validationSource: EstimatedArrivalTimeValidationSource
        ): DriverNotAtLocationBottomSheet {
            return DriverNotAtLocationBottomSheet().withArgs {
                putSerializable(TRIP_ID, tripId)
                putSerializable(STOP_ID, stopId)
                putSerializable(FRAUD_CHECK_SOURCE, fraudCheckSource)
                putSerializable(VALIDATION_SOURCE, validationSource)
                putParcelable(LOCATION, location)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenter is set before any later lifecycle step
        // can use it.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With no arguments every field stays null, so setupView binds no buttons and logs
        // nothing.
        arguments?.apply {
            // Each cast assumes the key holds the type the factory put there; any other type
            // throws ClassCastException.
            getSerializable(TRIP)?.let {
                trip = it as Trip
            }
            getSerializable(TASK)?.let {
                task = it as Task
            }
            getParcelable<Location>(LOCATION)?.let {
                location = it
            }
            getSerializable(FRAUD_CHECK_SOURCE)?.let {
                fraudDetectionSource = it as FraudDetectionSourceEnum
            }
            getSerializable(VALIDATION_SOURCE)?.let {
                validationSource = it as EstimatedArrivalTimeValidationSource
            }
            getSerializable(TRIP_ID)?.let {
                tripId = it as String
            }
            getSerializable(STOP_ID)?.let {
                stopId = it as String
            }
        }
        return dialog
    }

    /**
     * If any required value is null, the sheet still shows but nothing is logged and the buttons
     * have no handlers.
     */
    override fun setupView() {
        if (!isForChaining()) {
            trip?.let { trip ->
                location?.let { location ->
                    fraudDetectionSource?.let { fraudCheckSource ->
                        validationSource?.let { validationSource ->
                            trackAlertAndSetupButtons(trip, location, fraudCheckSource, validationSource)
                        }
                    }
                }
            }
        } else {
            // Requires stopId whenever tripId is set, because stopId!! throws otherwise;
            // createInstanceForChaining always provides both.
            tripId?.let { tripId ->
                location?.let { location ->
                    fraudDetectionSource?.let { fraudCheckSource ->
                        validationSource?.let { validationSource ->
                            trackAlertAndSetupButtonsForChaining(location, fraudCheckSource, validationSource, tripId, stopId!!)
                        }
                    }
                }
            }
        }
    }
}
