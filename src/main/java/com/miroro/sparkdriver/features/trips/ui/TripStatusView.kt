/*
 * A ConstraintLayout that shows a task's final status as a label whose text and color come from
 * string and color resources. Delivered and partial delivery use green, while undelivered,
 * returned to store, rejected, reassigned and returned use red. updateViewState checks the task
 * against a fixed order of conditions and the first match wins. A task that matches none of them
 * hides the whole view with gone().
 */
package com.miroro.sparkdriver.features.trips.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.databinding.ViewTripFlowStatusBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.isDelivered
import com.miroro.sparkdriver.extensions.isPartialDelivery
import com.miroro.sparkdriver.extensions.isReassigned
import com.miroro.sparkdriver.extensions.isRejected
import com.miroro.sparkdriver.extensions.isReturned
import com.miroro.sparkdriver.extensions.isReturnedToStore
import com.miroro.sparkdriver.extensions.isUndelivered

class TripStatusView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * The layout is inflated and attached to this view at construction, so the binding is ready
     * before any update call.
     */
    private val binding: ViewTripFlowStatusBinding = ViewTripFlowStatusBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setDeliveredStatus() {
        setStatusState(R.string.delivered, R.color.sw_green_100)
    }

    private fun setPartialDeliveredStatus() {
        setStatusState(R.string.partial_delivered, R.color.sw_green_100)
    }

    private fun setReassignedStatus() {
        setStatusState(R.string.reassigned_orders, R.color.sw_red)
    }

    private fun setRejectedStatus() {
        setStatusState(R.string.rejected, R.color.sw_red)
    }

    private fun setReturnedStatus() {
        setStatusState(R.string.returned, R.color.sw_red)
    }

    private fun setStatusState(
            @StringRes status: Int,
            @ColorRes color: Int
    ) {
        // Text and color are always set together, so the label never keeps the previous status's
        // color.
        with(binding.statusText) {
            setText(status)
            setTextColor(ContextCompat.getColor(context, color))
        }

    }

    private fun setUndeliveredStatus() {
        setStatusState(R.string.undelivered, R.color.sw_red)
    }

    private fun setupStatusForUserThanked(task: Task) {
        if (task.isRejected()) {
            setRejectedStatus()
        } else {
            setDeliveredStatus()
        }
    }

    fun updateViewState(task: Task) {
        // Order decides overlapping cases: a task for which both isDelivered and isRejected hold
        // shows Delivered, because the delivered check comes first.
        when {
            task.isDelivered() -> setDeliveredStatus()
            task.isPartialDelivery() -> setPartialDeliveredStatus()
            task.isUndelivered() || task.isReturnedToStore() -> setUndeliveredStatus()
            task.isRejected() -> setRejectedStatus()
            task.isReassigned() -> setReassignedStatus()
            // taskStatus is compared as a string with the enum constant's name.
            task.taskStatus == TaskStatusType.USER_THANKED.name -> setupStatusForUserThanked(task)
            task.isReturned() -> setReturnedStatus()
            else -> gone()
        }
    }
}
