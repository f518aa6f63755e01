/*
 * Adapter for the nested stop summary list in a trip card. The item count is the list size, and
 * each position binds the model at that index into a StopSummaryListItem with a single view type.
 */
package com.miroro.sparkdriver.features.home.ui.stops_summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.chaining.home.ui.models.StopSummaryListItemUIModel

class StopsSummaryAdapter(private val items: List<StopSummaryListItemUIModel>) :
    RecyclerView.Adapter<StopSummaryListItem>() {

    override fun onBindViewHolder(holder: StopSummaryListItem, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopSummaryListItem =
        StopSummaryListItem(parent)

    override fun getItemCount(): Int = items.size
}
