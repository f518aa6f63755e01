/*
 * Shows a bottom sheet with a countdown and an OK button that dismisses it. The factory stores the
 * remaining time in the arguments bundle and the timeout callback in a field. onAttach injects the
 * presenter, onCreateDialog starts the timer with the stored time, and setupView attaches this
 * sheet as the presenter's view. The presenter then calls showTimerText once per tick and
 * timerCompleted at the end, which runs the callback and closes the sheet.
 */
package com.miroro.sparkdriver.features.help

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.OrderNotReadyWaitBottomSheetBinding
import com.miroro.sparkdriver.extensions.getRemainingTimeString
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.ITimerView
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

/**
 * uniqueTag defaults to the class's simple name and serves as the log tag in timerCompleted.
 */
class OrderNotReadyWaitTimeBottomSheet(override val uniqueTag: String = OrderNotReadyWaitTimeBottomSheet::class.java.simpleName) :
    BottomSheet<OrderNotReadyWaitBottomSheetBinding>(), ITimerView {

    @Inject
    lateinit var tripAnalyticsManager: TripAnalyticsManager

    @Inject
    lateinit var presenter: OrderNotReadyWaitTimerPresenter

    companion object {
        private const val ORDER_NOT_READY_REMAINING_TIME = "ORDER_NOT_READY_REMAINING_TIME"

        /**
         * Static factory method to create am instance of [OrderNotReadyWaitTimeBottomSheet].
         *
         * @param orderNotReadyConfirmationTimer: Time Remaining for order.
         * @param timeOutHandler: CallBack to be performed after the timer finished.
         */
        fun createInstance(
            orderNotReadyConfirmationTimer: Long,
            timeOutHandler: (() -> Unit)?
        ): OrderNotReadyWaitTimeBottomSheet {

            val orderNotReadyWaitBottomSheet = OrderNotReadyWaitTimeBottomSheet().withArgs {
                putLong(
                    ORDER_NOT_READY_REMAINING_TIME,
                    orderNotReadyConfirmationTimer
                )
            }

            //Assign the callback for further reference
            orderNotReadyWaitBottomSheet.timerFinishedHandler = timeOutHandler
            return orderNotReadyWaitBottomSheet
        }
    }

    //Defining a call back to call it when timer finishes
    var timerFinishedHandler: (() -> Unit)? = null

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        binding.okButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // If arguments are null or lack the key, this falls back to 0, which makes the presenter's
        // countdown complete straight away and so calls timerCompleted at once.
        val remainingTime = arguments?.getLong(ORDER_NOT_READY_REMAINING_TIME) ?: 0
        presenter.startTimer(remainingTime)

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that presenter and tripAnalyticsManager are set
        // before any later lifecycle callback reads these lateinit fields.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): OrderNotReadyWaitBottomSheetBinding = OrderNotReadyWaitBottomSheetBinding.inflate(
        inflater, parent, attachToParent
    )

    /**
     * A tick that arrives while no activity is attached is skipped, because formatting the time
     * needs a context.
     */
    override fun showTimerText(time: Long) {
        activity?.let {
            binding.timerText.text = time.getRemainingTimeString(it)
        }
    }

    override fun timerCompleted() {

        // The callback runs before dismiss. The presenter calls this method both when the
        // countdown completes and when it fails.
        timerFinishedHandler?.invoke()
        logger.printLog(uniqueTag, "Timer completed!!")
        dismiss()

    }
}
