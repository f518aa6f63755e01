/*
 * Draws one day of a pay breakdown list as a FlexibleAdapter row built from a DailyEarning.
 * bindViewHolder passes the day to ViewHolder.bind. bind fills the header label and value,
 * rebuilds the per-detail breakdown rows inside dailyEarningsLayout, and then enables or disables
 * the whole row. The result of hasTransaction decides both whether the arrow shows and whether the
 * row is enabled, so the two always agree.
 */
package com.miroro.sparkdriver.features.earning.ui

import androidx.core.view.isInvisible
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.data.model.earnings.EarningDetails
import com.miroro.sparkdriver.databinding.DailyPayBreakdownListitemBinding
import com.miroro.sparkdriver.databinding.ViewLabelValueBinding
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.formatEarningValue
import com.miroro.sparkdriver.extensions.getPostedDate
import com.miroro.sparkdriver.extensions.getValueFormatted
import com.miroro.sparkdriver.extensions.hasTransaction
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DailyEarningItemList(val dailyEarning: DailyEarning) :
    AbstractFlexibleItem<DailyEarningItemList.ViewHolder>() {

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) =
        ViewHolder(view, adapter)

    override fun getLayoutRes() = R.layout.daily_pay_breakdown_listitem

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind(dailyEarning)
    }

    /**
     * Items match only when they wrap the same DailyEarning reference; an equal but separate
     * DailyEarning makes a different row. hashCode uses the same object, so equal items hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? DailyEarningItemList)?.dailyEarning === dailyEarning
    }

    override fun hashCode() = dailyEarning.hashCode()

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(
        containerView,
        adapter
    ) {

        private val binding = DailyPayBreakdownListitemBinding.bind(containerView)

        private fun getEarningValueFormatted(amount: Double, currency: String) =
            amount.formatEarningValue(currency)

        // Old children are removed first because the holder is reused across days; without that,
        // rows from an earlier day would pile up under this one. An empty list leaves the layout
        // visible with no children, unlike the null case in bind.
        private fun setupTripEarningBreakdown(detailsList: List<EarningDetails>, currency: String) {
            binding.dailyEarningsLayout.visible()
            binding.dailyEarningsLayout.removeAllViews()
            for (details in detailsList) {
                // This local binding shadows the holder's binding, which is why the container
                // below is reached through this.binding.
                val binding = ViewLabelValueBinding.inflate(
                    LayoutInflater.from(binding.dailyEarningsLayout.context)
                ).apply {
                    label.text = details.name
                    value.text = getEarningValueFormatted(details.amount, currency)
                }

                // The child was inflated without a parent, so these params give it full width and
                // its own height. For three details, three label-value rows are added in list
                // order.
                this.binding.dailyEarningsLayout.addView(
                    binding.root,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }

        private fun setupView(dailyEarning: DailyEarning) {
            if (dailyEarning.hasTransaction()) {
                binding.listItemRoot.enable()
            } else {
                binding.listItemRoot.disable()
            }
        }

        fun bind(dailyEarning: DailyEarning) {

            binding.statementValueLayout.apply {
                label.text = dailyEarning.getPostedDate()
                value.text = dailyEarning.getValueFormatted()
                // isInvisible keeps the arrow's space in the layout instead of removing it, as
                // gone would.
                arrow.isInvisible = !dailyEarning.hasTransaction()
            }

            // When details is null, the breakdown layout is cleared and hidden here.
            dailyEarning.details?.let {
                setupTripEarningBreakdown(it, dailyEarning.currency)
            } ?: binding.dailyEarningsLayout.run {
                removeAllViews()
                invisible()
            }

            // A row with no transaction ends up both without an arrow and disabled, because both
            // follow the same hasTransaction test.
            setupView(dailyEarning)
        }
    }
}
