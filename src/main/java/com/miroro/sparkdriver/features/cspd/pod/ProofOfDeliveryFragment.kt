/*
 * Shows the order, customer and payment details for review before proof of delivery, and hands the
 * customer-signature tap to the presenter. setupView attaches the presenter to the view lifecycle,
 * then reads the driver, trip and task stored by createInstance and passes them to
 * presenter.initialize. loadData and the two navigate methods are the IProofOfDeliveryView
 * callbacks; signature navigation is forwarded to the listener. The presenter is field-injected
 * through inject(), so it must be set before setupView runs.
 */
package com.miroro.sparkdriver.features.cspd.pod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentProofOfDeliveryBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.DateUtils
import java.util.Date

class ProofOfDeliveryFragment : BaseTripFlowFragment<FragmentProofOfDeliveryBinding>(), IProofOfDeliveryView {
    /**
     * Set by inject() through the application component; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProofOfDeliveryPresenter

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentProofOfDeliveryBinding {
        // Always passes false, ignoring attachToRoot.
        return FragmentProofOfDeliveryBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    companion object {
        private const val TAG = "ProofOfDeliveryFragment"
        /**
         * Argument keys are prefixed with TAG so they cannot collide with keys added by other code
         * to the same Bundle.
         */
        private const val TASK_ARGUMENT = "$TAG.TASK_ARGUMENT"
        private const val TRIP_ARGUMENT = "$TAG.TRIP_ARGUMENT"
        private const val DRIVER_ARGUMENT = "$TAG.DRIVER_ARGUMENT"
        fun createInstance(driver: Driver, trip: Trip, task: Task): ProofOfDeliveryFragment {
            return ProofOfDeliveryFragment().withArgs {
                putSerializable(DRIVER_ARGUMENT, driver)
                putSerializable(TRIP_ARGUMENT, trip)
                putSerializable(TASK_ARGUMENT, task)
            }
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The view is attached before the argument check, so the presenter is attached even when
        // the arguments are missing and initialize is never called.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        // If any argument is missing or has the wrong type, the presenter is not initialized and
        // the fragment only logs the problem.
        if (hasNecessaryArguments()) {
            // These casts hold because hasNecessaryArguments has just checked each value's type.
            val driver = arguments?.getSerializable(DRIVER_ARGUMENT) as Driver
            val trip = arguments?.getSerializable(TRIP_ARGUMENT) as Trip
            val task = arguments?.getSerializable(TASK_ARGUMENT) as Task
            presenter.initialize(driver, trip, task)
        } else {
            logger.printLog(TAG, "Pass all the necessary arguments to $this")
        }
    }

    /**
     * An `is` check is false for null, so this also rejects keys that are absent.
     */
    private fun hasNecessaryArguments(): Boolean {
        return (arguments != null
                && arguments?.getSerializable(DRIVER_ARGUMENT) is Driver
                && arguments?.getSerializable(TRIP_ARGUMENT) is Trip
                && arguments?.getSerializable(TASK_ARGUMENT) is Task)
    }

    /**
     * Business name and payment mode are fixed strings, not task values. A missing payment
     * reference shows the unknown-status text, and a null order total leaves that field empty.
     */
    override fun loadData(task: Task, deliveryTime: Long) {
        setTitle(R.string.review_details)
        baseActivity?.removeToolbarIndicator()
        binding.orderId.text = task.orderId
        binding.customerName.text = task.customerInfo?.fullName
        binding.customerAddress.text = task.customerInfo?.fullAddress
        binding.deliveryDate.text = DateUtils.getYearMonthDay(Date(deliveryTime))
        binding.businessName.text = getString(R.string.business_name_value)
        binding.authorizationNo.text = task.paymentReferenceId ?: getString(R.string.unknown_status)
        binding.orderTotal.text = task.orderTotalAmount?.toString()
        binding.paymentMode.text = getString(R.string.pay_online)
        binding.customerSignatureButton.clickWithDebounce {
            presenter.onCustomerSignatureClicked()
        }
    }

    override fun navigateToPhotoProofOfDelivery(trip: Trip, task: Task) {}

    /**
     * If no listener is set, the safe call means nothing happens.
     */
    override fun navigateToUserSignatureFragment(driver: Driver, trip: Trip, task: Task) {
        listener?.navigateToUserSignatureFragment(driver, trip, task)
    }
}
