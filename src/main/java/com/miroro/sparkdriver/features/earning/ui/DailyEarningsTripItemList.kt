/*
 * Renders one trip's row in a FlexibleAdapter list of daily earnings. The item holds the trip, the
 * currency, an optional transaction status and an unconfirmed-tip flag, and on each bind it passes
 * all four to its view holder, which fills four text views from them. The unconfirmed-tip flag
 * switches the payout amount, the status line and the date format together, so a row reads either
 * as a pending tip or as a normal trip. Equality checks the identity of the trip, and hashing uses
 * the trip's hash.
 */
package com.miroro.sparkdriver.features.earning.ui

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.formatToCamelCase
import com.miroro.sparkdriver.data.model.earnings.TransactionStatusUpdate
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.ItemDailyEarningsBinding
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.getTransactionText
import com.miroro.sparkdriver.extensions.getUnconfirmedTipsFormatted
import com.miroro.sparkdriver.extensions.getValueFormatted

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DailyEarningsTripItemList(
    val trip: Trip,
    val currency: String,
    private val transactionStatus: TransactionStatusUpdate? = null,
    private val hasUnconfirmedTip: Boolean = false
) :
    AbstractFlexibleItem<DailyEarningsTripItemList.ViewHolder>() {

    /**
     * Items are equal only when the other item wraps the very same Trip instance, since the check
     * is by reference. Two distinct Trip objects with matching contents count as different items.
     * A non-item argument casts to null, and null === trip is false.
     */
    override fun equals(other: Any?): Boolean {
        val otherTrip = other as? DailyEarningsTripItemList
        return otherTrip?.trip === this.trip
    }

    override fun getLayoutRes(): Int = R.layout.item_daily_earnings

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) = ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        // The values stored in the constructor are pushed to the holder on every bind and payloads
        // are ignored, so a partial update still rewrites all four fields.
        holder.bind(trip, currency, transactionStatus, hasUnconfirmedTip)
    }

    override fun hashCode() = trip.hashCode()

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {

        // The binding is created once per holder and reused when the holder is recycled, so each
        // setter below must overwrite every view it owns.
        private val binding = ItemDailyEarningsBinding.bind(containerView)

        private fun setPayoutText(trip: Trip, currency: String, hasUnconfirmedTip: Boolean) {
            // With an unconfirmed tip, the payout shows the tip amount instead of the trip value.
            binding.payoutValue.text =  if( hasUnconfirmedTip ) trip.getUnconfirmedTipsFormatted(currency)
                                        else trip.getValueFormatted(currency)
        }

        private fun setTransactionStatusText(
            transactionStatusUpdate: TransactionStatusUpdate?,
            hasUnconfirmedTip: Boolean
        ) {
            // With an unconfirmed tip, the transaction status is ignored. Otherwise a null status
            // sets null text, which shows as empty.
            binding.postedText.text = if( hasUnconfirmedTip )  getString(R.string.pending_customer_approval)
                                      else transactionStatusUpdate?.getTransactionText(containerView.context)
        }

        private fun setTripAndOrderNumbersText(trip: Trip) {
            binding.tripAndOrderNumbersText.text = trip.run {
                // totalOrders is passed twice: first right after the plural resource to choose the
                // plural form, and again after displayTripId as a format argument.
                getPlural(R.plurals.trip_and_orders_detail,
                    totalOrders,
                    displayTripId,
                    totalOrders)
            }
        }

        private fun setTripStatusText(trip: Trip, hasUnconfirmedTip: Boolean) {
            // With a null date, tripStatusText is cleared and shows empty.
            binding.tripStatusText.text = null
            // An unconfirmed tip shows the completion time with month and day. Otherwise the row
            // shows the camel-cased trip status with the clock time only.
            trip.date?.let {date ->
                binding.tripStatusText.text = if( hasUnconfirmedTip ) {
                                                    getString(R.string.completed_at, date.formatTo("h:mm a, MMM. dd"))
                                              } else {
                                                       getString(R.string.trip_status_at,
                                                              trip.tripStatus.formatToCamelCase(),
                                                              date.formatTo("h:mm a"))
                                              }
            }
        }

        fun bind(
            trip: Trip,
            currency: String,
            transactionStatusUpdate: TransactionStatusUpdate?,
            hasUnconfirmedTip: Boolean
        ) {
            // Each setter writes a different view, so the order of these calls does not change the
            // result.
            setTripAndOrderNumbersText(trip)
            setTransactionStatusText(transactionStatusUpdate, hasUnconfirmedTip)
            setTripStatusText(trip, hasUnconfirmedTip)
            setPayoutText(trip, currency, hasUnconfirmedTip)
        }
    }
}
