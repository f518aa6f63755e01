/*
 * Builds the section header for the delivery-progress list. A header holds either a fixed string
 * resource or a task status with a count, and bind picks the title from whichever is set. Statuses
 * map to a fixed or pluralised title, and rejected or returning sections also reveal a warning.
 * Equality and hash use only the status, so headers with the same status but different counts
 * compare equal.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress.view

import android.view.View
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.databinding.TaskHeaderListItemBinding
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class TaskListHeader(
    @StringRes private val firstHeaderResId: Int? = null,
    private val taskStatusType: TaskStatusType? = null,
    private val taskAmount: Int? = null
) : AbstractHeaderItem<TaskListHeader.ViewHolder>() {

    init {
        // Switched off so the adapter treats the header as neither enabled nor selectable.
        isEnabled = false
        isSelectable = false
    }
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(taskStatusType, taskAmount, firstHeaderResId)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean = (other as? TaskListHeader)?.taskStatusType == taskStatusType

    override fun getLayoutRes() = R.layout.task_header_list_item

    /**
     * A null status hashes to 0. Two first headers with different resource ids and no status are
     * therefore equal and hash the same.
     */
    override fun hashCode(): Int = taskStatusType?.hashCode() ?: 0

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        private val binding = TaskHeaderListItemBinding.bind(containerView)

        /**
         * Besides returning a title, this shows the reject warning for rejected and returning
         * sections. That is why bind must hide the warning before calling it.
         */
        private fun getTaskHeader(taskStatusType: TaskStatusType, size: Int): String? {
            return when(taskStatusType) {
                TaskStatusType.ENROUTE_TO_DROPOFF -> {
                    getString(R.string.orders_in_progress)
                }
                TaskStatusType.DELIVERED,
                TaskStatusType.PARTIAL_DELIVERY -> {
                    // Delivered and partial deliveries share one plural. For example, size 2
                    // selects the plural form for 2 and formats 2 into it.
                    getPlural(R.plurals.completed_orders_amount, size, size)
                }
                TaskStatusType.REASSIGNED -> {
                    getPlural(R.plurals.reassigned_orders_amount, size, size)
                }
                TaskStatusType.REJECTED,
                TaskStatusType.ENROUTE_TO_RETURN -> {
                    // Only rejected and returning sections make the warning visible; bind hides
                    // it first for every other section.
                    binding.rejectWarning.root.visible()
                    // The rejected plural covers both rejected and returning tasks.
                    getTitle(R.plurals.rejected_orders_amount, size)
                }
                else -> { getTitle(R.plurals.upcoming_orders_amount, size) }
            }
        }

        private fun getTitle(
            @PluralsRes stringId: Int,
            taskAmount: Int?
        ): String {
            // A null amount gives an empty string instead of a formatted plural.
            return taskAmount?.let { getPlural(stringId, taskAmount, taskAmount) } ?: ""
        }

        fun bind(
            taskStatusType: TaskStatusType?,
            taskAmount: Int?,
            @StringRes firstHeaderResId: Int?
        ) {
            // Reset on every bind because holders are recycled. A previous rejected section must
            // not leave the warning visible.
            binding.rejectWarning.root.visibility = View.GONE
            // A fixed resource takes priority over status. If there is no resource and either
            // status or amount is null, the header text keeps whatever a previous bind set.
            when {
                firstHeaderResId != null -> {
                    binding.taskHeader.setText(firstHeaderResId)
                }
                taskStatusType != null && taskAmount != null -> {
                    binding.taskHeader.text = getTaskHeader(taskStatusType, taskAmount)
                }
            }
        }
    }
}
