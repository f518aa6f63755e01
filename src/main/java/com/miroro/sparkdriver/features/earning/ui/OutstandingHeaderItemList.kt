/*
 * A static header item for the outstanding daily earnings section of a FlexibleAdapter list,
 * identified by the WeeklyEarning it was built for. Its layout binds no data, so the week is used
 * only for equality and hashing.
 */
package com.miroro.sparkdriver.features.earning.ui

import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class OutstandingHeaderItemList(private val weeklyEarning: WeeklyEarning) :
    AbstractHeaderItem<OutstandingHeaderItemList.ViewHolder>() {

    override fun equals(other: Any?): Boolean {
        val otherHeaderItem = other as? OutstandingHeaderItemList
        // Compares with WeeklyEarning's equals, not by reference. A non-header argument gives
        // null, which never equals the non-null weeklyEarning.
        return otherHeaderItem?.weeklyEarning == this.weeklyEarning
    }

    override fun getLayoutRes(): Int = R.layout.outstanding_daily_earning_header_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>)
        = ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        // The header layout is static, nothing to bind
    }

    override fun hashCode() = weeklyEarning.hashCode()

    /**
     * The false argument marks this holder as a non-sticky header.
     */
    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter, false)
}
