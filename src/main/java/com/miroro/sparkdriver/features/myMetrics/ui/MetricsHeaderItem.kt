/*
 * Header row for one metrics section, built from two string resource ids that are resolved to text
 * only when the view is bound.
 */
package com.miroro.sparkdriver.features.myMetrics.ui

import android.view.View
import androidx.annotation.StringRes
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.MetricsHeaderBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The title and description above a section of metrics.
 */
class MetricsHeaderItem(@StringRes val title: Int, @StringRes val description: Int) :
    AbstractHeaderItem<MetricsHeaderItem.ViewHolder>() {

    /**
     * Two headers are equal only when both resource ids match.
     */
    override fun equals(other: Any?): Boolean =
        other is MetricsHeaderItem && other.title == title && other.description == description

    /**
     * Combines the two ids: for title 2 and description 5 this gives 31 * 2 + 5 = 67, and large
     * ids simply wrap on Int overflow.
     */
    override fun hashCode(): Int = 31 * title + description

    override fun getLayoutRes(): Int = R.layout.metrics_header

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder.binding.tvTitle.setText(title)
        holder.binding.tvDescription.setText(description)
    }

    /**
     * The third argument marks this holder as a sticky header for the adapter.
     */
    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, true) {
        val binding: MetricsHeaderBinding = MetricsHeaderBinding.bind(view)
    }
}
