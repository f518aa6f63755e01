/*
 * Shows a freelancer's delivery summary screen, made of a header for the task and a list of
 * delivery instructions fed by FreelancerDeliveryDetailsSummaryPresenter. createInstance puts the
 * Task and Trip into the fragment arguments and sets the progress listener on the instance itself.
 * In setupView, the presenter is attached to the view lifecycle, the list and header are wired,
 * and then the presenter is initialized from the arguments. After that, the presenter drives the
 * screen through the view callbacks here: instruction list, header, dialer, bottom sheets and
 * order-line screen. Header clicks are forwarded back to the presenter.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentDeliveryDetailsSummaryFreelancerBinding
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.tripDetails.AlcoholLicenseBottomSheet
import com.miroro.sparkdriver.features.trips.ui.DeliveryDetailsHeaderView
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.TaskViewUtil
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject

class FreelancerDeliveryDetailsSummaryFragment :
    BaseFragment<FragmentDeliveryDetailsSummaryFreelancerBinding>(),
    FreelancerDeliveryDetailsSummaryView,
    DeliveryDetailsHeaderView.DeliveryDetailsHeaderListener,
    DeliveryDetailsHeaderView.RestrictedItemInfoListener {

    companion object {

        /**
         * Argument keys are prefixed with the class name so they stay distinct inside the shared
         * Bundle.
         */
        private const val TASK_ARGUMENT = "FreelancerDeliveryDetailsSummaryFragment.TASK_ARGUMENT"
        private const val TRIP_ARGUMENT = "FreelancerDeliveryDetailsSummaryFragment.TRIP_ARGUMENT"

        /**
         * The task and trip go into the arguments as Serializable. The listener is kept only in
         * the listener field, not in the Bundle.
         */
        fun createInstance(task: Task, trip: Trip, listener: ProgressVisibilityChangeListener) =
            FreelancerDeliveryDetailsSummaryFragment().apply {
                this.listener = listener
            }.withArgs {
                putSerializable(TASK_ARGUMENT, task)
                putSerializable(TRIP_ARGUMENT, trip)
            }
    }
    /**
     * When this is null, progressBarVisibility does nothing.
     */
    private var listener: ProgressVisibilityChangeListener? = null

    @Inject
    lateinit var presenter: FreelancerDeliveryDetailsSummaryPresenter

    /**
     * The adapter starts with an empty list, and showInstructionList replaces its whole data set.
     */
    private var adapter = FlexibleAdapter<AbstractFlexibleItem<*>>(ArrayList())
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDeliveryDetailsSummaryFreelancerBinding {
        // attachToParent is ignored and false is always passed; the fragment framework attaches
        // the returned view itself.
        return FragmentDeliveryDetailsSummaryFreelancerBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * This is false when arguments is null or when either value is missing or has the wrong type,
     * which guards the unchecked casts in setupArguments.
     */
    private fun hasNecessaryArguments() =
        arguments?.getSerializable(TASK_ARGUMENT) is Task && arguments?.getSerializable(
            TRIP_ARGUMENT
        ) is Trip

    private fun setupArguments() {
        val statusList = resources.getStringArray(R.array.delivery_instructions_unattended)
        val statusAttendedList =
            resources.getStringArray(R.array.delivery_instructions_attended)
        // The icons reach presenter.initialize in this exact order, so reordering them changes
        // which drawable the presenter gets at each index.
        val icons =
            intArrayOf(
                R.drawable.instructions_door,
                R.drawable.instructions_return,
                R.drawable.instructions_navigation,
                R.drawable.instructions_camera,
                R.drawable.instructions_receipts,
                R.drawable.instructions_dollar,
                R.drawable.instructions_info,
                R.drawable.instructions_star,
                R.drawable.instruction_distance,
                R.drawable.instruction_communication
            )

        // Without valid arguments, the presenter is never initialized; the failure is only logged
        // and the instruction list stays empty.
        if (hasNecessaryArguments()) {
            val task: Task = arguments?.getSerializable(TASK_ARGUMENT) as Task
            val trip: Trip = arguments?.getSerializable(TRIP_ARGUMENT) as Trip
            presenter.initialize(task, trip, icons, statusList, statusAttendedList)
        } else {
            logger.printLog("FreelancerDeliveryDetailsSummaryFragment", "Pass all the necessary arguments to $this")
        }
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun launchPhoneDialer(phoneNumber: String) {
        makeCall(phoneNumber)
    }

    override fun onAlcoholInfoClicked() {
        presenter.onAlcoholInfoClicked()
    }

    override fun onCallButtonClicked(task: Task) {
        presenter.onContactCustomerBtnClicked(task)
    }

    override fun onOrderItemLabelClicked(task: Task) {
        presenter.onOrderItemLabelClicked(task)
    }

    /**
     * Progress is not shown in this fragment. It is passed up to whoever created the fragment
     * through createInstance.
     */
    override fun progressBarVisibility(show: Boolean) {
        listener?.onProgressVisibilityChange(show)
    }

    /**
     * This only builds the text and sets no view. text and callCenterNumber fill the
     * call_center_instruction format string in that order.
     */
    override fun setCallCenterNumber(text: String, callCenterNumber: String): String {
        return String.format(getString(R.string.call_center_instruction), text, callCenterNumber)
    }

    /**
     * The restricted-item listener is set only when the presenter asks for it. The header's
     * general listener is set earlier, in setupView.
     */
    override fun setupAlcoholLicenseInfoListener() {
        binding.deliveryDetailsHeader.restrictedItemInfoListener = this
    }

    override fun setupHeader(
        task: Task,
        postDeliveryStart: Boolean
    ) {
        binding.deliveryDetailsHeader.fillNonAssociateHeader(task, postDeliveryStart)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The presenter is attached before setupArguments runs initialize, and it is tied to the
        // view lifecycle rather than the fragment's own lifecycle.
        presenter.attachView(this, this.viewLifecycleOwner.lifecycle)
        binding.instructionList.adapter = adapter
        binding.instructionList.layoutManager = LinearLayoutManager(context)
        binding.deliveryDetailsHeader.listener = this
        setupArguments()
    }

    override fun showAlcoholLicenseInfo(storeName: String, alcoholLicense: String) {
        showBottomSheet(AlcoholLicenseBottomSheet.createInstance(storeName, alcoholLicense))
    }

    override fun showContactCustomerBottomSheet(contactInfo: ContactInfo, tripType: TripTemplateType, sourceScreen: SourceScreen) {
        showBottomSheet(ContactCustomerBottomSheet.createInstance(contactInfo, sourceScreen = sourceScreen))
    }

    override fun showInstructionList(instructionList: List<AbstractFlexibleItem<*>>) {
        adapter.updateDataSet(instructionList)
    }

    /**
     * Nothing happens if the fragment is detached from its activity. The order number falls back
     * to orderId when packageIdentifier is null.
     */
    override fun showOrderLineWarning(task: Task, showOrderLineWarning: Boolean) {
        activity?.let { activity ->
            startActivity(
                OrderLineHostActivity.createInstance(
                    context = activity,
                    taskId = task.id,
                    osn = task.packageIdentifier ?: task.orderId,
                    itemCount = task.itemCount,
                    dropOffBy = TaskViewUtil.dropOffEtaFormatted(task, activity.applicationContext),
                    showOrderlineWarning = showOrderLineWarning
                )
            )
        }
    }

    /**
     * As a fun interface, it lets callers of createInstance pass a lambda.
     */
    fun interface ProgressVisibilityChangeListener {
        fun onProgressVisibilityChange(isVisible: Boolean)
    }
}
