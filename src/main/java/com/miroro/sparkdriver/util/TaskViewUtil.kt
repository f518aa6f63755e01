package com.miroro.sparkdriver.util

import android.content.Context
import android.content.res.Resources
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.isExpressDelivery

object TaskViewUtil {

    /**
     * @return The dropoff eta formatted based on the express or economy delivery.
     */
    fun dropOffEtaFormatted(task: Task, context: Context): String {
        // Order matters. An actual dropoff time wins over the ETA, and the scheduler window is
        // used only when both are zero or negative.
        return when {
            task.dropoffTime > 0L -> task.dropoffTime.formatTo("h:mm aa")
            task.dropOffEta > 0L -> task.dropOffEta.formatTo("h:mm aa")
            // Express shows only the window end. Others show start and end through the string
            // resource.
            task.isExpressDelivery() -> task.schedulerEndTime
            else -> context.getString(R.string.task_delivery_time_range, task.schedulerStartTime, task.schedulerEndTime)
        }
    }

    /**
     * @return The dropoff eta formatted based on the express or economy delivery.
     */
    fun dropOffEtaFormatted(
        context: Context,
        dropOffTime: Long,
        dropOffEta: Long,
        isExpressDelivery: Boolean,
        schedulerEndTime: String,
        schedulerStartTime: String
    ): String {
        // Same branches as the Task overload; keep their order in step.
        return when {
            dropOffTime > 0L -> dropOffTime.formatTo("h:mm aa")
            dropOffEta > 0L -> dropOffEta.formatTo("h:mm aa")
            isExpressDelivery -> schedulerEndTime
            else -> context.getString(R.string.task_delivery_time_range, schedulerStartTime, schedulerEndTime)
        }
    }

    /**
     * @return The item/unit count label formatted based on the item count and unit count.
     */
    fun itemCountUnitCountLabel(task: Task, resources: Resources): String {
        // itemCount both picks the plural form and fills the placeholder. For example, unitCount 0
        // gives the item label alone.
        var label = resources.getQuantityString(R.plurals.trip_item_amount_plural, task.itemCount, task.itemCount)
        if (task.unitCount > 0) {
            label += " ( " + resources.getQuantityString(R.plurals.task_unit_plural, task.unitCount, task.unitCount) + " )"
        }
        return label
    }
}
