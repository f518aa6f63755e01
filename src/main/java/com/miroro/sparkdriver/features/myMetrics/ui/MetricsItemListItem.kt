/*
 * One metric row that sits in a section under a MetricsHeaderItem; binding shows the metric's
 * title and the value text from its valueDetails exactly as given, with no formatting here.
 */
package com.miroro.sparkdriver.features.myMetrics.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.performance.PerformanceMetric
import com.miroro.sparkdriver.databinding.ItemMetricsBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * One metric row: its title and its displayed value, under its section header.
 */
class MetricsItemListItem(val metric: PerformanceMetric, header: MetricsHeaderItem) :
    AbstractSectionableItem<MetricsItemListItem.ViewHolder, MetricsHeaderItem>(header) {

    /**
     * Equality looks only at the metric, not the header, so the same metric placed under two
     * sections yields equal items.
     */
    override fun equals(other: Any?): Boolean = other is MetricsItemListItem && other.metric == metric

    /**
     * Hashes the metric alone so it agrees with equals.
     */
    override fun hashCode(): Int = metric.hashCode()

    override fun getLayoutRes(): Int = R.layout.item_metrics

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder.binding.tvMetricTitle.text = metric.title
        holder.binding.tvMetricNumber.text = metric.valueDetails.displayValue
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        /**
         * The binding is made once per holder and reused on each rebind.
         */
        val binding: ItemMetricsBinding = ItemMetricsBinding.bind(view)
    }
}
