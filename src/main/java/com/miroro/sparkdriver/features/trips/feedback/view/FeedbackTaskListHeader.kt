/*
 * Renders a non-interactive header for the feedback task list in a FlexibleAdapter. Its text is a
 * plural string picked by whether the wrapped task is rejected. Equality and hashing go through
 * the task, so the adapter treats two headers built from equal tasks as the same item.
 */
package com.miroro.sparkdriver.features.trips.feedback.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.TaskHeaderListItemBinding
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.isRejected
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class FeedbackTaskListHeader(private val task: Task) : AbstractHeaderItem<FeedbackTaskListHeader.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.task_header_list_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) =
        ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>) =
        holder.bind(task)


    /**
     * Kept consistent with equals, so equal tasks give equal hashes.
     */
    override fun hashCode(): Int {
        return task.hashCode()
    }

    /**
     * A header equals another header only when their tasks are equal; any non-header, or null,
     * gives false.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? FeedbackTaskListHeader)?.task == task
    }

    /**
     * Disabled and unselectable, so taps on the header are not treated as item selection.
     */
    override fun isEnabled(): Boolean = false
    override fun isSelectable(): Boolean = false

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter, true) {

        private val binding: TaskHeaderListItemBinding = TaskHeaderListItemBinding.bind(containerView)

        fun bind(task: Task) {
            binding.taskHeader.setTextColor(getColor(R.color.white))
            // A rejected task gets the rejected-orders plural; any other status gets the
            // completed-orders plural.
            val pluralsId = if (task.isRejected()) R.plurals.rejected_orders_amount else R.plurals.completed_orders_amount
            // The count is fixed at one, so the singular plural form is always chosen.
            val amount = 1
            // The amount is passed twice: once to pick the plural form and once as the format
            // argument, so a count of 1 selects the "one" form and fills its number with 1.
            binding.taskHeader.text = getPlural(pluralsId, amount, amount)
        }
    }

}
