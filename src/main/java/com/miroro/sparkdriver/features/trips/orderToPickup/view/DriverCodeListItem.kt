/*
 * Shows a driver code in a FlexibleAdapter header row built on DriverCodeView. Binding writes the
 * code into the view and sends taps on its info control to the shared infoClickObserver subject as
 * Unit. Items compare equal by driver code alone, so the subject plays no part in equality.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup.view

import android.view.View
import com.miroro.sparkdriver.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.Subject

class DriverCodeListItem(
    private val driverCode: String,
    private val infoClickObserver: Subject<Unit>
) :
    AbstractHeaderItem<DriverCodeListItem.ViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_driver_code_layout
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        // The cast needs the root of item_driver_code_layout to be a DriverCodeView, and any other
        // root throws ClassCastException here.
        return ViewHolder(view as DriverCodeView, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bind(driverCode)
    }

    /**
     * Items with the same code are equal even if they hold different subjects. A null or a value
     * of another type gives false, because a null code never equals a non-null String.
     */
    override fun equals(other: Any?): Boolean {
        val item = other as? DriverCodeListItem
        return item?.driverCode == driverCode
    }

    override fun hashCode(): Int {
        return driverCode.hashCode()
    }

    inner class ViewHolder(
        val containerView: DriverCodeView,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {
        fun bind(driverCode: String) {
            containerView.setDriverCode(driverCode)
            containerView.setInfoClickListener(infoClickObserver)
        }
    }
}
