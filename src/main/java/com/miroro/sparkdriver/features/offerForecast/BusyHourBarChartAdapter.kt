/*
 * Shows one busy-hour chart row per day in the model, followed by a single footer row. The
 * footer's minimum height can be changed on its own. updateAdapterData replaces the day list and
 * redraws every row, while updateFooterHeight rebinds only the footer. The footer's position
 * always equals the number of days, and the two view types depend on that position.
 */
package com.miroro.sparkdriver.features.offerForecast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ItemBusyDayListItemBinding
import com.miroro.sparkdriver.databinding.LayoutFooterBinding
import com.miroro.sparkdriver.features.offerForecast.model.BusyHoursUIModel
import com.miroro.sparkdriver.features.offerForecast.model.DriverBusyHoursUIModel
import com.miroro.sparkdriver.features.offerForecast.ui.OfferForecastBusyHoursBarCharts

/**
 * With the default empty model the count is 1, so only the footer is shown until updateAdapterData
 * supplies days.
 */
class BusyHourBarChartAdapter(private var adapterData: DriverBusyHoursUIModel = DriverBusyHoursUIModel(arrayListOf())) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var footerItemHeight = 0

    override fun getItemCount(): Int {
        // The extra slot is the footer, so with three days positions 0 to 2 are chart rows and
        // position 3 is the footer.
        return adapterData.busyHoursUIModel.size + 1
    }

    // The last position is the footer (view type 1), all others are items (view type 0)
    override fun getItemViewType(position: Int): Int {
        return if (position == adapterData.busyHoursUIModel.size)
            1
        else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Only positions below the day count get a ViewHolder, so this index stays inside the
            // list.
            holder.bind(adapterData.busyHoursUIModel[position])
        } else if (holder is FooterViewHolder) {
            holder.bind(footerItemHeight)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 gets the footer layout.
        return if (viewType == 0) {
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_busy_day_list_item, parent, false))
        } else {
            FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_footer, parent, false))
        }
    }

    fun updateAdapterData(driverBusyHoursUIModel: DriverBusyHoursUIModel) {
        adapterData = driverBusyHoursUIModel
        // The whole list is refreshed because the new model can have a different number of days,
        // which also moves the footer.
        notifyDataSetChanged()
    }

    fun updateFooterHeight(childHeight: Int) {
        footerItemHeight = childHeight
        // The index equal to the day count is the footer, so only the footer is rebound with the
        // new height.
        notifyItemChanged(adapterData.busyHoursUIModel.size)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemBusyDayListItemBinding.bind(itemView)

        fun bind(busyHoursUIModel: BusyHoursUIModel) {
            with(binding) {
                tvDate.text = busyHoursUIModel.formattedDate
                busyChart.setEntries(busyHoursUIModel.hourlyDSRatioUiModel)
                busyChart.setupView()
            }
        }
    }

    class FooterViewHolder(footerView: View) : RecyclerView.ViewHolder(footerView) {
        private val binding = LayoutFooterBinding.bind(footerView)

        fun bind(childHeight: Int) {
            // This sets a minimum only; a value of 0 leaves the footer at the height of its own
            // layout content.
            binding.footerContainer.minimumHeight = childHeight
        }
    }
}
