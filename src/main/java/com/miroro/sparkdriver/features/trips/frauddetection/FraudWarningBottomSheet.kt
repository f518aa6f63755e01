/*
 * Shows a bottom sheet that asks the driver to confirm a fraud-check warning. It runs in one of
 * two modes, set by the factory that built it: one gets a full Trip and an optional Task, the
 * other (chaining) gets a trip id and a stop id. onCreateDialog reads the arguments into fields.
 * setupView then has the injected FraudWarningPresenter log that the alert was shown and wires the
 * OK and cancel buttons, but only when every required argument is present. Both buttons dismiss
 * the sheet and report the answer to the presenter; OK also asks for a counter reset and posts a
 * fragment result with the location and task.
 */
package com.miroro.sparkdriver.features.trips.frauddetection

import android.app.Dialog
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FraudWarningConfirmationBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

/**
 * Private argument keys that the factories write under and onCreateDialog reads back from; both
 * sides must use the same key for each value.
 */
private const val LOCATION = "LOCATION"
private const val TRIP_ID = "TRIP_ID"
private const val STOP_ID = "STOP_ID"
private const val TRIP = "TRIP"
private const val TASK = "TASK"
private const val FRAUD_CHECK_SOURCE = "FRAUD_CHECK_SOURCE"
private const val VALIDATION_SOURCE = "VALIDATION_SOURCE"
const val GEOFENCE_ALERT_HELP_REQUEST_KEY = "geofenceAlertHelpRequestKey"
/**
 * Public result key and bundle keys posted on an OK tap, so a listener on the parent fragment
 * manager can read the location and task.
 */
const val FRAUD_DETECTION_USER_ACKNOWLEDGE_REQUEST_KEY="fraudDetectionUserAcknowledgeRequestKey"
const val FRAUD_DETECTION_USER_LOCATION="location"
const val FRAUD_DETECTION_USER_TASK="task"


class FraudWarningBottomSheet(override val uniqueTag: String = "FraudWarningBottomSheet") :
    BottomSheet<FraudWarningConfirmationBottomSheetBinding>(false) {

    /**
     * Set by injection in onAttach; since it is lateinit, any use before that throws.
     */
    @Inject
    lateinit var presenter: FraudWarningPresenter

    /**
     * Filled from arguments in onCreateDialog; each stays null when its key is absent. trip and
     * task come only from createInstance, while tripId and stopId come only from
     * createInstanceForChaining.
     */
    private var trip: Trip? = null
    private var location: Location? = null
    private var task: Task? = null
    private var tripId: String? = null
    private var stopId: String? = null
    private var fraudDetectionSource : FraudDetectionSourceEnum? = null
    private var validationSource : EstimatedArrivalTimeValidationSource? = null

    companion object {
        /**
         * Builds a sheet for the non-chaining path; when task is null, the read in onCreateDialog
         * skips it and the field stays null.
         */
        fun createInstance(trip: Trip, task: Task?, location: Location, fraudCheckSource: FraudDetectionSourceEnum,validationSource: EstimatedArrivalTimeValidationSource): FraudWarningBottomSheet {
            return FraudWarningBottomSheet().withArgs {
                putSerializable(TRIP, trip)
                putSerializable(TASK, task)
                putSerializable(FRAUD_CHECK_SOURCE, fraudCheckSource)
                putSerializable(VALIDATION_SOURCE, validationSource)
                putParcelable(LOCATION, location)
            }
        }

        /**
         * Builds a sheet for the chaining path; storing tripId is what makes isChaining true, and
         * stopId is always supplied alongside it, which setupView's non-null assertion relies on.
         */
        fun createInstanceForChaining(tripId: String, stopId: String, location: Location,fraudCheckSource: FraudDetectionSourceEnum,validationSource: EstimatedArrivalTimeValidationSource): FraudWarningBottomSheet {
            return FraudWarningBottomSheet().withArgs {
                putSerializable(TRIP_ID, tripId)
                putSerializable(STOP_ID, stopId)
                putSerializable(FRAUD_CHECK_SOURCE, fraudCheckSource)
                putSerializable(VALIDATION_SOURCE, validationSource)
                putParcelable(LOCATION, location)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FraudWarningConfirmationBottomSheetBinding =
        FraudWarningConfirmationBottomSheetBinding.inflate(inflater, parent, attachToParent)

    override fun onAttach(context: Context) {
        // The presenter is injected from the application component before the base onAttach runs.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The casts assume each key holds the type the factories put there; a value of another
        // type under a key would throw ClassCastException.
        arguments?.getSerializable(TRIP)?.let { trip = it as Trip }
        arguments?.getSerializable(TASK)?.let { task = it as Task }

        arguments?.getSerializable(TRIP_ID)?.let { tripId = it as String }
        arguments?.getSerializable(STOP_ID)?.let { stopId = it as String }

        arguments?.getParcelable<Location>(LOCATION)?.let { location = it }
        arguments?.getSerializable(FRAUD_CHECK_SOURCE)?.let { fraudDetectionSource = it as FraudDetectionSourceEnum }
        arguments?.getSerializable(VALIDATION_SOURCE)?.let { validationSource = it as EstimatedArrivalTimeValidationSource }

        return dialog
    }

    override fun setupView() {
        //Buttons are only wired up when the required arguments are present
        if(!isChaining()) {
            // Properties are copied to locals so the null checks can smart-cast them, which
            // mutable properties do not allow; if any is null, no display event is logged and no
            // click handlers are set.
            val trip = trip
            val location = location
            val fraudDetectionSource = fraudDetectionSource
            val validationSource = validationSource
            if (trip != null && location != null && fraudDetectionSource != null && validationSource != null)
                trackAlertAndSetupButtons(trip,location,fraudDetectionSource,validationSource)
        } else{
            val tripId = tripId
            val location = location
            val fraudDetectionSource = fraudDetectionSource
            val validationSource = validationSource
            if (tripId != null && location != null && fraudDetectionSource != null && validationSource != null)
                // stopId is asserted rather than checked, so a chaining sheet whose arguments lack
                // STOP_ID throws here.
                trackAlertAndSetupButtonsForChaining(tripId,stopId!!,location,fraudDetectionSource,validationSource)
        }
    }

    /**
     * Logs the display first, then wires the buttons: OK reports a yes with resetCounter true and
     * posts the acknowledge result, while cancel reports a no, keeps the counter and posts
     * nothing.
     */
    private fun trackAlertAndSetupButtons(trip: Trip, location: Location, fraudDetectionSource : FraudDetectionSourceEnum,validationSource : EstimatedArrivalTimeValidationSource){
        presenter.userAcknowledgementAlertDisplayed(trip, task, location, fraudDetectionSource,validationSource)
        with(binding) {
            okButton.clickWithDebounce {
                dismiss()
                presenter.clarificationAcknowledge(trip, task, location, fraudDetectionSource,validationSource, reason = "userAcknowledgementAlertYesTapped", resetCounter = true)
                // The result carries the task field, which is null when createInstance was given
                // no task.
                parentFragmentManager.setFragmentResult(
                    FRAUD_DETECTION_USER_ACKNOWLEDGE_REQUEST_KEY,
                    bundleOf(
                        FRAUD_DETECTION_USER_LOCATION to location,
                        FRAUD_DETECTION_USER_TASK to task
                    )
                )
            }
            cancelButton.clickWithDebounce {
                dismiss()
                presenter.clarificationAcknowledge(trip, task, location, fraudDetectionSource,validationSource, reason = "userAcknowledgementAlertNoTapped")
            }
        }
    }
    
    /**
     * Chaining counterpart of trackAlertAndSetupButtons; stopId is passed as the presenter's
     * taskId argument.
     */
    private fun trackAlertAndSetupButtonsForChaining(tripId: String, stopId: String, location: Location, fraudDetectionSource : FraudDetectionSourceEnum,validationSource : EstimatedArrivalTimeValidationSource){
        presenter.userAcknowledgementAlertDisplayedForChaining(tripId, stopId, location, fraudDetectionSource,validationSource)
        with(binding) {
            okButton.clickWithDebounce {
                dismiss()
                presenter.clarificationAcknowledgeForChaining(tripId, stopId, location, fraudDetectionSource,validationSource, reason = "userAcknowledgementAlertYesTapped", resetCounter = true)
                // task is never set on the chaining path, so the task entry of this result is
                // null.
                parentFragmentManager.setFragmentResult(
                    FRAUD_DETECTION_USER_ACKNOWLEDGE_REQUEST_KEY,
                    bundleOf(
                        FRAUD_DETECTION_USER_LOCATION to location,
                        FRAUD_DETECTION_USER_TASK to task
                    )
                )
            }
            cancelButton.clickWithDebounce {
                dismiss()
                presenter.clarificationAcknowledgeForChaining(tripId, stopId, location, fraudDetectionSource,validationSource, reason = "userAcknowledgementAlertNoTapped")
            }
        }
    }

    /**
     * The mode depends only on tripId, and createInstanceForChaining is the only factory that sets
     * it.
     */
    private fun isChaining(): Boolean = tripId != null
}
