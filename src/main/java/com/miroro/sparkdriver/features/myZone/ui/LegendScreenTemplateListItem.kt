/*
 * One legend row that shows the drawable in res beside its heading and description text, using the
 * location legend template layout.
 */
package com.miroro.sparkdriver.features.myZone.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.LocationLegendTemplateBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * One row of the map legend: its icon, heading and description.
 */
data class LegendScreenTemplateListItem(
    val headingText: String,
    val description: String,
    val res: Int
) : AbstractFlexibleItem<LegendScreenTemplateListItem.ViewHolder>() {

    /**
     * Rows built from the same heading, description and res are equal, since as a data class it
     * compares exactly those three values; every row shares this one layout.
     */
    override fun getLayoutRes(): Int = R.layout.location_legend_template

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ViewHolder =
        ViewHolder(view, adapter)

    /**
     * Payloads are not used, so every bind sets all three views again.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.binding.heading.text = headingText
        holder.binding.description.text = description
        // res must be a drawable resource id; it is loaded again on each bind.
        holder.binding.locationLegendIcon.setImageResource(res)
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        FlexibleViewHolder(view, adapter) {
        /**
         * The binding is made once per holder and reused.
         */
        val binding: LocationLegendTemplateBinding = LocationLegendTemplateBinding.bind(view)
    }
}
