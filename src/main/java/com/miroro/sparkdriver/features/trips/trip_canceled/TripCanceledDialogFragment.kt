/*
 * Shows a bottom sheet telling the driver that a trip was canceled. Callers build it with
 * createInstance, which stores the message, launch flag, trip id and button text as arguments.
 * setupView reads these arguments back into fields and fills the views, falling back to string
 * resources when the values are null. Pressing OK publishes a fragment result under
 * TRIP_CANCELLED_DATA_REQUEST_KEY with an acknowledged flag and the trip id, then dismisses the
 * sheet.
 */
package com.miroro.sparkdriver.features.trips.trip_canceled

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.SwTripCanceledNotificationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.withArgs

/**
 * Argument keys, private to this file, are written by createInstance and read in setupView.
 */
private const val TAG = "TripCanceledDialogFragment"
private const val CANCELED_TRIP_MESSAGE = "canceledTripMessage"
private const val LAUNCH_FROM_HOME = "launchFromHome"
private const val TRIP_ID = "tripId"
private const val BUTTON_TEXT = "buttonText"

/**
 * Public keys let a listener register for the result and read its bundle.
 */
const val TRIP_CANCELLED_DATA_REQUEST_KEY = "tripCancelledDataRequestKey"
const val TRIP_CANCELLED_ACKNOWLEDGED = "tripCancelAcknowledged"
/**
 * This key has the same text as the private TRIP_ID, but it names an entry in the result bundle,
 * not in the arguments.
 */
const val TRIP_CANCELLED_TRIP_ID = "tripId"

class TripCanceledDialogFragment(override val uniqueTag: String = TAG) :
    BottomSheet<SwTripCanceledNotificationBinding>(false) {

    /**
     * These fields start empty and are set from the arguments in setupView.
     */
    private var canceledTripMessage: String? = null
    private var buttonText: String? = null
    private var launchFromHome: Boolean = false
    private var tripId: String? = null

    companion object {
        fun createInstance(
            canceledTripMessage: String,
            launchFromHome: Boolean = false,
            tripId: String? = null,
            buttonText: String? = null
        ): TripCanceledDialogFragment {
            // Null values are stored in the arguments as-is, and setupView later reads them back
            // as null, which triggers its defaults.
            return TripCanceledDialogFragment().withArgs {
                putString(CANCELED_TRIP_MESSAGE, canceledTripMessage)
                putBoolean(LAUNCH_FROM_HOME, launchFromHome)
                putString(TRIP_ID, tripId)
                putString(BUTTON_TEXT, buttonText)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SwTripCanceledNotificationBinding {
        return SwTripCanceledNotificationBinding.inflate(inflater, container, attachToRoot)
    }

    override fun setupView() {
        // With no arguments, the fields keep their initial values and the message views are left
        // untouched.
        arguments?.let { bundle ->
            binding.tripCanceledTitle.text = getString(R.string.trip_canceled)
            canceledTripMessage = bundle.getString(CANCELED_TRIP_MESSAGE)
            binding.tripCanceledMessage.text =
                canceledTripMessage ?: getString(R.string.trip_canceled_message_prepickup)
            binding.tripCanceledMessage.setTextColor(
                binding.tripCanceledMessage.getColor(R.color.color_dark_grey)
            )
            launchFromHome = bundle.getBoolean(LAUNCH_FROM_HOME)
            tripId = bundle.getString(TRIP_ID)
            buttonText = bundle.getString(BUTTON_TEXT)
        }

        // This line sits outside the arguments block, so the button gets text even when no
        // arguments exist.
        binding.okButton.text = buttonText ?: getString(R.string.back_to_home)

        binding.okButton.clickWithDebounce {
            // The result is set before dismiss. tripId can be null when none was passed to
            // createInstance.
            setFragmentResult(
                TRIP_CANCELLED_DATA_REQUEST_KEY, bundleOf(
                    TRIP_CANCELLED_ACKNOWLEDGED to true,
                    TRIP_CANCELLED_TRIP_ID to tripId
                )
            )
            dismiss()
        }
    }
}
