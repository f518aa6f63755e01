/*
 * A status row at the top of the trip report that picks the status text and icon from a TripState
 * and a TripType. In the en-route case the holder also switches the text to grey and to a smaller
 * size. Equality and hash use only tripState, so two items with the same state but different trip
 * types compare equal.
 */
package com.miroro.swift.sortation.trips.tripReport.ui

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.TripReportStatusItemBinding
import com.miroro.sparkdriver.extensions.getDimension
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.swift.sortation.model.TripType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TripStatusListItem(
    private val tripState: TripState,
    private val tripType: TripType
) : AbstractFlexibleItem<TripStatusListItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.trip_report_status_item

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(tripState, tripType)
    }

    override fun hashCode(): Int {
        return tripState.hashCode()
    }

    // Items are considered equal when their trip states are equal
    override fun equals(other: Any?): Boolean {
        return other is TripStatusListItem && other.tripState == tripState
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding = TripReportStatusItemBinding.bind(containerView)

        /**
         * Branches are tried in order. NOT_STARTED and COMPLETED are checked first. STARTED on a
         * DDU_SC trip is shown like a trip that has not started. Only STARTED on any other type
         * reaches en route.
         */
        fun bind(tripState: TripState, tripType: TripType) {
            when {
                tripState == TripState.NOT_STARTED -> setTripNotStartedView()
                // This path sets only the text; the icon's visibility and the text color and size
                // are not touched.
                tripState == TripState.COMPLETED -> binding.tripStatusView.setText(R.string.trip_completed_title)
                tripState == TripState.STARTED && tripType == TripType.DDU_SC -> setTripNotStartedView()
                else -> setTripEnRoute()
            }
        }

        private fun setTripNotStartedView() {
            // The text comes from R.string.empty and the icon is hidden; the color and size are
            // not reset.
            binding.tripStatusView.text = getString(R.string.empty)
            binding.iconView.gone()
        }

        private fun setTripEnRoute() {
            binding.tripStatusView.text = getString(R.string.trip_en_route)
            binding.iconView.visibility = View.VISIBLE
            binding.tripStatusView.setTextColor(
                ContextCompat.getColor(
                    containerView.context,
                    R.color.grey
                )
            )
            // COMPLEX_UNIT_PX makes setTextSize treat the value from getDimension as raw pixels,
            // with no further scaling.
            binding.tripStatusView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, getDimension(
                    R.dimen.small_text_size
                )
            )
        }
    }

    /**
     * Only STARTED depends on the trip type; the other two states map to one view each.
     */
    enum class TripState {
        NOT_STARTED,
        STARTED,
        COMPLETED
    }
}
