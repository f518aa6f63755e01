/*
 * Shows a bottom sheet telling the driver that an order was reassigned, and passes the driver's
 * answer back to the host screen. createInstance packs the task and order IDs into the arguments.
 * setupView reads them back, attaches the presenter and asks it to check the task status. The
 * presenter answers through the OrderReassignedView methods, which fill in the title and message.
 * Tapping OK hands the stored task ID back to the presenter, and its verdict arrives as endTrip,
 * endTripOrNavigateToNext or dismissBottomSheetAndRefresh, each of which forwards to the optional
 * Listener and then closes the sheet.
 */
package com.miroro.sparkdriver.features.trips.order_reassigned

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.SwTripCanceledNotificationBinding
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class OrderReassignedBottomSheet(
    override val uniqueTag: String = "OrderReassignedBottomSheet"
) : BottomSheet<SwTripCanceledNotificationBinding>(false), OrderReassignedView {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SwTripCanceledNotificationBinding {
        return SwTripCanceledNotificationBinding.inflate(inflater, parent, attachToParent)
    }

    @Inject
    lateinit var presenter: OrderReassignedPresenter

    /**
     * When this is left null, the view callbacks below still dismiss the sheet, but nothing is
     * told to end or refresh the trip.
     */
    var listener: Listener? = null
    private lateinit var taskId: String

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is set before later lifecycle
        // callbacks such as setupView use it.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun setupView() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)

        binding.okButton.setOnClickListener { onClickOkButton() }

        // These keys must match the ones written in createInstance. A sheet created without those
        // arguments throws here because of the !! assertions.
        taskId = arguments?.getString("task_ids")!!
        val orderId = arguments?.getString("order_ids")!!
        presenter.checkCurrentTaskStatus(taskId, orderId)
    }

    private fun onClickOkButton() {
        presenter.processReassignment(taskId = taskId)
    }

    override fun currentDelivery(taskId: String) {
        binding.tripCanceledTitle.text = getString(R.string.current_order_reassigned_title)
        binding.tripCanceledMessage.text = getString(R.string.current_order_reassigned_message, taskId)
    }

    override fun noCurrentTask(orderNumber: Int, taskId: String) {
        binding.tripCanceledTitle.text = getString(R.string.order_reassigned_title, orderNumber)
        binding.tripCanceledMessage.text = getString(R.string.order_reassigned_message, taskId)
    }

    override fun endTrip() {
        listener?.endTrip()
        dismiss()
    }

    override fun endTripOrNavigateToNext() {
        listener?.endTripOrNavigateToNext()
        dismiss()
    }

    override fun dismissBottomSheetAndRefresh() {
        listener?.refreshCurrentState()
        dismiss()
    }

    interface Listener {
        fun refreshCurrentState()
        fun endTrip()
        fun endTripOrNavigateToNext()
    }

    companion object {
        fun createInstance(
            taskId: String,
            orderId: String
        ): OrderReassignedBottomSheet {
            val bottomSheet = OrderReassignedBottomSheet()
            val args = Bundle().apply {
                putString("task_ids", taskId)
                putString("order_ids", orderId)
            }
            bottomSheet.arguments = args
            return bottomSheet
        }
    }
}
