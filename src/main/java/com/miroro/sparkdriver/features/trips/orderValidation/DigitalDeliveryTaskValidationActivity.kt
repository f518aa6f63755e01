/*
 * Shows a list of delivery checks and a swipe button so the driver can validate one task, then
 * returns the outcome to the calling screen. `createInstance` packs the trip and task into the
 * Intent, and `setupView` reads them back and attaches the presenter. From then on the presenter
 * drives the screen through the view interface: it refreshes the rows, enables or disables the
 * swipe button, opens the return or ID dialogs and closes the screen with a result. Dialog buttons
 * feed their choices back into the same presenter.
 */
package com.miroro.sparkdriver.features.trips.orderValidation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.ActivityDigitalDeliveryTaskValidationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import java.io.Serializable
import javax.inject.Inject

class DigitalDeliveryTaskValidationActivity : BaseActivity<ActivityDigitalDeliveryTaskValidationBinding>(),
    IDigitalDeliveryTaskValidationView {

    companion object {
        /**
         * The extra keys must match the ones `setupView` reads back. Casting `task` to
         * `Serializable?` makes Kotlin pick the Serializable overload of `putExtra`.
         */
        fun createInstance(context: Context, trip: Trip?, task: Task?): Intent {
            return Intent(context, DigitalDeliveryTaskValidationActivity::class.java)
                .putExtra("DigitalDeliveryTaskValidationActivity.TRIP", trip)
                .putExtra("DigitalDeliveryTaskValidationActivity.TASK", task as Serializable?)
        }
    }

    private var trip: Trip? = null
    private var task: Task? = null

    override fun inflateBinding(): ActivityDigitalDeliveryTaskValidationBinding {
        return ActivityDigitalDeliveryTaskValidationBinding.inflate(layoutInflater)
    }

    /**
     * The presenter calls this to allow or block signing, so the swipe button only follows the
     * presenter's state.
     */
    override fun changeSignButtonStatus(enabled: Boolean) {
        if (enabled) {
            binding.swipeButton.enable()
        } else {
            binding.swipeButton.disable()
        }
    }

    @Inject
    lateinit var presenter: DigitalDeliveryTaskValidationPresenter

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * Closes the screen on the return path: the reason travels in the result Intent under its own
     * key. Result code 110 lets the caller tell this apart from a verified task.
     */
    override fun nextReturnedTaskStep(returnReason: ReturnReason) {
        val data = Intent()
        data.putExtra("DigitalDeliveryTaskValidationActivity.DIGITAL_DELIVERY_RETURN_REASON", returnReason)
        setResult(110, data)
        finish()
    }

    /**
     * The verified path sends `RESULT_OK` with no data, so the caller relies on the result code
     * alone.
     */
    override fun nextVerifiedTaskStep() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.includedProgressBar.loadingProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private lateinit var adapter: FlexibleAdapter<AbstractFlexibleItem<*>>

    /**
     * Order matters here: the extras must be read and the presenter attached before
     * `setupDigitalDeliveryTaskValidation`, because the presenter may call back into this view at
     * once.
     */
    override fun setupView() {
        trip = intent.getSerializableExtra("DigitalDeliveryTaskValidationActivity.TRIP") as Trip?
        task = intent.getSerializableExtra("DigitalDeliveryTaskValidationActivity.TASK") as Task?
        presenter.attachView(this, lifecycle)
        // The list starts empty and is filled through `updateTaskValidationList`. Since `adapter`
        // is lateinit, that call would throw if it came before this line.
        adapter = FlexibleAdapter(arrayListOf())
        binding.digitalDeliveryTaskValidationList.adapter = adapter
        binding.digitalDeliveryTaskValidationList.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom)
        // If either extra is missing, no validation is set up and the swipe button gets no
        // handler. The list then stays empty.
        if (trip != null && task != null) {
            presenter.setupDigitalDeliveryTaskValidation(task = task!!)
            binding.swipeButton.clickWithDebounce {
                presenter.signTaskValidated()
            }
        }
    }

    override fun showIdTypeBottomSheet() {
        // Both handlers are method references bound to this presenter. Whatever the driver picks
        // in the sheet goes straight back to the presenter: verified adds the proof of delivery,
        // not verified clears the alcohol check.
        val dialogFragment = DigitalDeliveryIdTypeBottomSheet.createInstance(task!!)
        dialogFragment.idVerifiedHandler = presenter::addAlcoholProofOfDeliveryAndVerifyItems
        dialogFragment.idNotVerifiedHandler = presenter::uncheckAlcoholValidation
        showBottomSheet(dialogFragment)
    }

    override fun showTaskValidationAlcoholDialog() {
        val dialogFragment = DigitalDeliveryTaskValidationDialog.createInstance(
            title = R.string.digital_delivery_alcohol_cancel_order_title,
            message = R.string.digital_delivery_alcohol_cancel_order_text,
            confirmButtonText = R.string.digital_delivery_alcohol_cancel_order_confirm,
            cancelButtonText = R.string.digital_delivery_alcohol_cancel_order_cancel
        )
        // Confirming means giving up on the alcohol items and returning them.
        dialogFragment.confirmButtonHandler = {
            presenter.returnAlcoholItems()
        }
        // Cancelling sends the driver back to verifying the alcohol items instead.
        dialogFragment.cancelButtonHandler = {
            presenter.verifyReturnAlcoholItems()
        }
        showDialog(dialogFragment, dialogFragment.tag)
    }

    override fun showTaskValidationPaymentDialog() {
        val dialogFragment = DigitalDeliveryTaskValidationDialog.createInstance(
            title = R.string.digital_delivery_payment_cancel_order_title,
            message = R.string.digital_delivery_payment_cancel_order_text,
            confirmButtonText = R.string.digital_delivery_payment_cancel_order_confirm,
            cancelButtonText = R.string.digital_delivery_payment_cancel_order_cancel
        )
        // Only a confirm handler is set here, so dismissing this dialog with cancel tells the
        // presenter nothing. Returning the task also needs a non-null task.
        dialogFragment.confirmButtonHandler = {
            task?.let {
                presenter.returnTask(it)
            }
        }
        showDialog(dialogFragment, dialogFragment.tag)
    }

    override fun showTaskValidationPharmacyDialog() {
        val dialogFragment = DigitalDeliveryTaskValidationDialog.createInstance(
            title = R.string.digital_delivery_pharmacy_cancel_order_title,
            message = R.string.digital_delivery_pharmacy_cancel_order_text,
            confirmButtonText = R.string.digital_delivery_pharmacy_cancel_order_confirm,
            cancelButtonText = R.string.digital_delivery_pharmacy_cancel_order_cancel
        )
        // Like the alcohol dialog, confirm returns items and cancel goes back to verifying. Here
        // the task is passed in and must be non-null.
        dialogFragment.confirmButtonHandler = {
            task?.let {
                presenter.returnPharmacyItems(it)
            }
        }
        dialogFragment.cancelButtonHandler = {
            presenter.verifyReturnPharmacyItems()
        }
        showDialog(dialogFragment, dialogFragment.tag)
    }

    override fun updateTaskValidationList(taskValidationItem: List<AbstractFlexibleItem<*>>) {
        // Replaces the whole list with the presenter's current rows. Rows are matched by the
        // items' `equals`, which compares resources only.
        adapter.updateDataSet(taskValidationItem)
    }
}
