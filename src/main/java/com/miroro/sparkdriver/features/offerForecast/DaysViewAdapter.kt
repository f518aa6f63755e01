/*
 * Draws a horizontal calendar strip with one cell per day in the model. Each cell shows the date,
 * a day letter and small bar charts. One index is marked as selected, and a tap pushes that cell's
 * position into an optional PublishSubject. The host moves the selection by calling
 * updateClickedDate, which redraws only the cells affected.
 */
package com.miroro.sparkdriver.features.offerForecast

import io.reactivex.subjects.PublishSubject
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ItemCalendarDaysBinding
import com.miroro.sparkdriver.features.offerForecast.model.BusyHoursUIModel
import com.miroro.sparkdriver.features.offerForecast.model.DriverBusyHoursUIModel
import com.miroro.sparkdriver.util.DateUtils


/**
 * When the observer is null, the safe call in the click listener makes taps do nothing.
 */
class DaysViewAdapter(private var adapterData: DriverBusyHoursUIModel = DriverBusyHoursUIModel(arrayListOf()),
                      private var calendarItemClickObserver: PublishSubject<Int>? = null) : RecyclerView.Adapter<DaysViewAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first day is highlighted before any click. updateAdapterData does not
     * reset it, so the index carries over to new data.
     */
    private var clickedIndex = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The whole model is passed as well as the day, because the cell's charts need values
        // shared by all days.
        holder.bind(adapterData, adapterData.busyHoursUIModel[position], calendarItemClickObserver, position == clickedIndex, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCalendarDaysBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
    }

    override fun getItemCount() = adapterData.busyHoursUIModel.size

    /**
     * The observer is replaced together with the data. notifyDataSetChanged then rebinds every
     * cell, so all click listeners use the new subject.
     */
    fun updateAdapterData(driverBusyHoursUIModel: DriverBusyHoursUIModel, calendarItemClickObserver: PublishSubject<Int>?) {
        this.adapterData = driverBusyHoursUIModel
        this.calendarItemClickObserver = calendarItemClickObserver
        notifyDataSetChanged()
    }

    /**
     * Only the old and new cells are redrawn. For example, moving from 2 to 5 rebinds positions 2
     * and 5. If both are the same, that one cell is notified twice.
     */
    fun updateClickedDate(position: Int) {
        val previouslyClicked = clickedIndex
        clickedIndex = position
        notifyItemChanged(previouslyClicked)
        notifyItemChanged(clickedIndex)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemCalendarDaysBinding.bind(itemView)

        private fun bindDateStyle(isCurrentDay: Boolean, isSelected: Boolean, textview: TextView) {
            // The selected style takes priority over today's style, so a selected current day is
            // drawn blue, not light blue.
            when {
                isSelected -> {
                    textview.setTextAppearance(R.style.CalendarDayTextBlue)
                    textview.setBackgroundResource(R.drawable.circle_blue31)
                }
                isCurrentDay -> {
                    textview.setTextAppearance(R.style.CalendarDayTextLightBlue)
                    textview.setBackgroundResource(R.drawable.circle_bluee7)
                }
                else -> {
                    textview.setTextAppearance(R.style.CalendarDayTextGrey)
                    // Holders are recycled, so the background must be cleared or a circle from an
                    // earlier binding could remain.
                    textview.background = null
                }
            }
        }

        fun bind(driverBusyHoursUIModel: DriverBusyHoursUIModel, selectedBusyHoursUIModel: BusyHoursUIModel,
                 calendarItemClickObserver: PublishSubject<Int>?, isClicked: Boolean, position: Int) {
            with(binding) {
                tvDate.text = DateUtils.getDateOfMonthFromEpoch(selectedBusyHoursUIModel.date)

                bindDateStyle(DateUtils.isToday(selectedBusyHoursUIModel.date), isClicked, binding.tvDate)

                tvDay.text = DateUtils.getFirstLetterDayOfWeek(selectedBusyHoursUIModel.date)

                // The day letter's colour depends only on selection, not on whether the day is
                // today.
                tvDay.setTextColor(if (isClicked) {
                    tvDay.resources.getColor(R.color.blue_31, null)
                } else {
                    tvDay.resources.getColor(R.color.grey_59, null)
                })

                // The listener is set again on every bind and captures the position of that
                // binding. A recycled cell therefore emits its current position.
                dayViewLayout.setOnClickListener { calendarItemClickObserver?.onNext(position) }

                // Every cell receives the same maximum ratio, colours, legend count and day count,
                // so all cells draw with the same scale inputs.
                dayViewBarCharts.setupView(selectedBusyHoursUIModel.dayLegends, driverBusyHoursUIModel.maxDayLegendDsRatio,
                        driverBusyHoursUIModel.colors, driverBusyHoursUIModel.dayLegendsCount,
                        driverBusyHoursUIModel.busyHoursUIModel.size)
            }
        }
    }
}
