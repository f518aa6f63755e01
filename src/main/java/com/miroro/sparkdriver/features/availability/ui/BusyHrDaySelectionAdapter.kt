/*
 * Lists days as radio rows, and lastSelectedDayIndex marks the one checked row. A debounced tap
 * moves the selection and rebinds both the old and new rows so that only one stays checked. It
 * then reports the new position to selectPositionUpdateObserver when that is set.
 */
package com.miroro.sparkdriver.features.availability.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.availability.busyHour.OrderVolumeByDate
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.util.DateUtils

class BusyHrDaySelectionAdapter(private val daysList: ArrayList<OrderVolumeByDate>, internal var lastSelectedDayIndex: Int) : RecyclerView.Adapter<BusyHrDaySelectionAdapter.BusyHrDaySelectionVH>() {

    inner class BusyHrDaySelectionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(day: OrderVolumeByDate, position: Int) {
            (itemView.findViewById(R.id.dayName) as TextView).text = DateUtils.getDayNameFromDate(day.date)
            (itemView.findViewById(R.id.radioButton) as RadioButton).isChecked = lastSelectedDayIndex == position
            // For example, with row 1 selected and row 3 tapped, rows 1 and 3 are rebound and the
            // observer gets 3; tapping the selected row rebinds it and reports it again.
            itemView.clickWithDebounce {
                val previousDay = lastSelectedDayIndex
                lastSelectedDayIndex = position
                notifyItemChanged(previousDay)
                notifyItemChanged(lastSelectedDayIndex)
                selectPositionUpdateObserver?.invoke(position)
            }
        }

    }

    /**
     * When this is null, a new selection is kept only inside the adapter.
     */
    var selectPositionUpdateObserver: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: BusyHrDaySelectionVH, position: Int) {
        holder.bind(daysList[holder.adapterPosition], holder.adapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusyHrDaySelectionVH {
        return BusyHrDaySelectionVH(LayoutInflater.from(parent.context).inflate(R.layout.item_day_selection, parent, false))
    }

    override fun getItemCount(): Int {
        return daysList.size
    }
}
