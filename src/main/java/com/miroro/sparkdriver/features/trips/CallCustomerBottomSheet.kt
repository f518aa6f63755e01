/*
 * Shows a bottom sheet that counts down before the customer can be called. createInstance stores
 * the trip in the arguments. onCreateDialog reads it back along with the first delivery task's
 * phone number. onStart then asks the presenter to start the timer. The presenter drives the view
 * through ITimerView: showTimerText updates the countdown, timerCompleted runs the handler and
 * closes the sheet, and makeCall dials the saved number.
 */
package com.miroro.sparkdriver.features.trips

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.CallCustomerTimerBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getRemainingTimeString
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

/**
 * The uniqueTag default is also the tag used for this class's log lines.
 */
class CallCustomerBottomSheet(override val uniqueTag: String = "CallCustomerBottomSheet") :
    BottomSheet<CallCustomerTimerBottomSheetBinding>(true), ITimerView {
    lateinit var trip: Trip
    lateinit var phoneNumber: String

    /**
     * Optional callback run when the countdown ends, before the sheet is dismissed.
     */
    var timerFinishedHandler: (() -> Unit)? = null

    @Inject lateinit var presenter: CallCustomerPresenter
    @Inject lateinit var tripAnalyticsManager: TripAnalyticsManager

    companion object {
        private const val TRIP_KEY = "TRIP"
        fun createInstance(trip: Trip): CallCustomerBottomSheet {
            return CallCustomerBottomSheet().withArgs {
                with(this) {
                    putSerializable(TRIP_KEY, trip)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter and tripAnalyticsManager are set
        // before anything in the parent's attach path can use them.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        root: ViewGroup?,
        attach: Boolean
    ): CallCustomerTimerBottomSheetBinding =
        CallCustomerTimerBottomSheetBinding.inflate(layoutInflater, root, attach)

    override fun timerCompleted() {
        timerFinishedHandler?.invoke()
        logger.printLog(uniqueTag, "Timer completed!!")
        this@CallCustomerBottomSheet.dismiss()
    }

    override fun showTimerText(time: Long) {
        // Ticks that arrive while the sheet has no activity are skipped, because formatting the
        // time needs it.
        activity?.let { binding.timerText.text = time.getRemainingTimeString(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast fails if the argument is missing, so instances need to come from
        // createInstance. The number comes from deliveryTasks[0], which throws if the list is
        // empty, and a null contact number becomes an empty string.
        trip = arguments?.getSerializable(TRIP_KEY) as Trip
        phoneNumber = trip.deliveryTasks[0].contactNumber ?: ""
        return dialog
    }

    override fun makeCall() {
        this@CallCustomerBottomSheet.makeCall(phoneNumber)
        this@CallCustomerBottomSheet.dismiss()
    }

    override fun onStart() {
        // trip is set in onCreateDialog, which a dialog fragment runs before onStart.
        super.onStart()
        presenter.startTimer(trip)
    }

    override fun setupView() {
        binding.callButton.clickWithDebounce {
            presenter.onCallBtnPressed()
        }
        // The view's lifecycle is passed along with it, so the presenter can tie its work to this
        // sheet.
        presenter.attachView(this, this.lifecycle)
    }
}
