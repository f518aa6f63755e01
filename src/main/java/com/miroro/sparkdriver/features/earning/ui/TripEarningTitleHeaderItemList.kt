/*
 * A header row that carries no data. Its layout is fixed and bindViewHolder does nothing, so the
 * holder only wraps the inflated view. Equality is by identity, which makes every instance a
 * distinct header to the adapter, and hashCode keeps the default identity hash to match.
 */
package com.miroro.sparkdriver.features.earning.ui

import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.viewholders.FlexibleViewHolder
import android.view.View
import com.miroro.sparkdriver.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class TripEarningTitleHeaderItemList : AbstractHeaderItem<TripEarningTitleHeaderItemList.ViewHolder>() {

    override fun getLayoutRes() = R.layout.item_trip_earning_header_title

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    // Only the same instance counts as equal
    override fun equals(other: Any?): Boolean {
        return (other as? TripEarningTitleHeaderItemList) === this
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * The false flag means this header is not treated as sticky by the library.
     */
    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(view, adapter, false) {
        val containerView: View = view
    }
}
