/*
 * Reports earnings screens and trip snapshots through a TripAnalytics instance: earnings list
 * results, daily earnings with nested adjustment-credit detail, a trip snapshot, and matching
 * error events. Each public method builds an event with a sub-group of "earnings", "dailyEarnings"
 * or "tripSnapshot", attaches a flag or map, and passes it to the private track helper. Daily
 * earnings are flattened by mapDailyEarnings, which delegates to small mappers for adjustment
 * credits, their details and transaction status updates. Every event except the trip snapshot ones
 * also carries the isAdjustmentCreditEarningsEnabled flag.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.earnings.AdjustmentCredit
import com.miroro.sparkdriver.data.model.earnings.EarningDetails
import com.miroro.sparkdriver.data.model.earnings.EarningsType
import com.miroro.sparkdriver.data.model.earnings.Extra
import com.miroro.sparkdriver.data.model.earnings.TransactionStatus
import com.miroro.sparkdriver.data.model.earnings.TransactionStatusUpdate
import com.miroro.sparkdriver.data.model.trip.Trip
import com.lanletra.anivia.Event as c

class EarningsAnalyticsManager(
    private val analytics: TripAnalytics
) {

    /**
     * Only the list size is logged, not the earnings items themselves.
     */
    fun logEarnings(listSize: Int, isAdjustmentCreditEnabled: Boolean) {
        val event = analytics.buildEvent(EARNING_SUB_GROUP, RESULT_ACTION)
        event.putInt("listSize", listSize)
        event.putBoolean(DRIVER_ADJUSTMENT_CREDIT_EARNINGS_ENABLED_KEY, isAdjustmentCreditEnabled)
        track(event)
    }

    /**
     * The trip map comes from TripAnalytics.setupTripMap and is stored under "trip".
     */
    fun logTripSnapshot(trip: Trip) {
        val event = analytics.buildEvent(TRIP_SNAPSHOT_KEY, RESULT_ACTION)
        event.putValue(analytics.setupTripMap(trip), "trip")
        track(event)
    }

    /**
     * The error event uses the "tripSnapshot" sub-group, and tripId is added afterwards with
     * putValue under "tripId".
     */
    fun logTripSnapshotError(exception: Throwable, tripId: String) {
        val event = buildTripSnapshotErrorEvent(
            exception, "Error on getting trip snapshot"
        ).apply {
            putValue(tripId, "tripId")
        }
        track(event)
    }

    /**
     * Reports under the "earnings" sub-group; daily earnings failures go through
     * logDailyEarningError, which uses the "dailyEarnings" sub-group.
     */
    fun error(
        exception: Throwable, actionDescription: String, isAdjustmentCreditEnabled: Boolean
    ) {
        track(
            buildErrorEvent(exception, actionDescription, isAdjustmentCreditEnabled)
        )
    }

    fun logDailyEarning(
        deliveriesAmount: Double,
        transactionStatus: TransactionStatus?,
        tipAmount: Double,
        transactionAmount: Double,
        date: String,
        trips: Int,
        adjustmentCredit: EarningsType?,
        extras: Extra,
        isAdjustmentCreditEnabled: Boolean,
    ) {
        val event = analytics.buildEvent(
            DAILY_EARNINGS_KEY, RESULT_ACTION
        )
        val dailyEarnings = mapDailyEarnings(
            deliveriesAmount,
            transactionStatus,
            tipAmount,
            transactionAmount,
            date,
            trips,
            adjustmentCredit,
            extras
        )
        event.putValue(dailyEarnings, DAILY_EARNINGS_KEY)
        event.putBoolean(DRIVER_ADJUSTMENT_CREDIT_EARNINGS_ENABLED_KEY, isAdjustmentCreditEnabled)
        track(event)
    }

    fun logDailyEarningError(
        exception: Throwable, actionDescription: String, isAdjustmentCreditEnabled: Boolean
    ) {
        track(buildDailyEarningsErrorEvent(exception, actionDescription, isAdjustmentCreditEnabled))
    }

    /**
     * Differs from buildDailyEarningsErrorEvent only in the sub-group, "earnings" here versus
     * "dailyEarnings" there; both add the adjustment-credit flag.
     */
    private fun buildErrorEvent(
        exception: Throwable, actionDescription: String, isAdjustmentCreditEnabled: Boolean
    ): c {
        return analytics.buildErrorEvent(exception, EARNING_SUB_GROUP, actionDescription).apply {
            putBoolean(DRIVER_ADJUSTMENT_CREDIT_EARNINGS_ENABLED_KEY, isAdjustmentCreditEnabled)
        }
    }

    private fun buildDailyEarningsErrorEvent(
        exception: Throwable, actionDescription: String, isAdjustmentCreditEnabled: Boolean
    ): c {
        return analytics.buildErrorEvent(exception, DAILY_EARNINGS_KEY, actionDescription)
            .apply {
                putBoolean(DRIVER_ADJUSTMENT_CREDIT_EARNINGS_ENABLED_KEY, isAdjustmentCreditEnabled)
            }
    }

    /**
     * Adds no adjustment-credit flag, unlike the other two error builders.
     */
    private fun buildTripSnapshotErrorEvent(
        exception: Throwable, actionDescription: String
    ): c {
        return analytics.buildErrorEvent(exception, TRIP_SNAPSHOT_KEY, actionDescription)
    }

    private fun track(event: c) {
        analytics.track(event)
    }

    /**
     * The date is stored as toString text, and a null transactionStatusUpdate gives a null entry
     * instead of a missing key.
     */
    private fun mapAdjustmentCreditExtra(adjustmentCredit: AdjustmentCredit): Map<String, Any?> {

        return mutableMapOf(
            "amount" to adjustmentCredit.amount,
            "date" to adjustmentCredit.date.toString(),
            "name" to adjustmentCredit.name,
            "transactionStatusUpdate" to
                    adjustmentCredit.transactionStatusUpdate?.let {
                        mapTransactionStatusUpdate(it)
                    }
        )
    }

    /**
     * Tips and incentives are reported as counts, not amounts: two tips and no incentives give
     * tips=2 and incentives=0. adjustmentCredits is null when no EarningsType is passed.
     * adjustmentCreditsExtra is null, not an empty list, when extras has no adjustment credits;
     * otherwise it holds one map per credit.
     */
    private fun mapDailyEarnings(
        deliveriesAmount: Double,
        transactionStatus: TransactionStatus?,
        tipAmount: Double,
        transactionAmount: Double,
        date: String,
        trips: Int,
        adjustmentCredit: EarningsType?,
        extras: Extra
    ): Map<String, Any?> {
        return mutableMapOf(
            "deliveriesAmount" to deliveriesAmount,
            "transactionStatus" to transactionStatus?.name,
            "tipAmount" to tipAmount,
            "transactionAmount" to transactionAmount,
            "date" to date,
            "trips" to trips,
            "tips" to extras.tips.size,
            "incentives" to extras.incentiveList.size,
            "adjustmentCredits" to adjustmentCredit?.let { mapAdjustmentCredit(it) },
            ADJUSTMENT_CREDITS_EXTRA_KEY to if (extras.adjustmentsCreditList.isNotEmpty())
                extras.adjustmentsCreditList.map { adjustmentCredit ->
                    mapAdjustmentCreditExtra(adjustmentCredit)
                }
            else null
        )
    }

    /**
     * Despite the key name, adjustmentNames holds a full map per detail (name, amount, type,
     * message), and a null detailsList gives a null entry.
     */
    private fun mapAdjustmentCredit(adjustmentCredit: EarningsType): Map<String, Any?> {
        return mutableMapOf(
            "amount" to adjustmentCredit.amount,
            "adjustmentNames" to adjustmentCredit.detailsList?.map { earningDetails ->
                mapEarningDetail(earningDetails)
            }
        )
    }

    private fun mapEarningDetail(earningDetails: EarningDetails): Map<String, Any?> {
        return mutableMapOf(
            "name" to earningDetails.name,
            "amount" to earningDetails.amount,
            "type" to earningDetails.type,
            "message" to earningDetails.message
        )
    }

    /**
     * status is read with plain .name here, whereas mapDailyEarnings treats its transactionStatus
     * as nullable.
     */
    private fun mapTransactionStatusUpdate(transactionStatusUpdate: TransactionStatusUpdate): Map<String, Any?> {
        return mutableMapOf(
            "transactionStatus" to transactionStatusUpdate.status.name,
            "date" to transactionStatusUpdate.date.toString()
        )
    }

    /**
     * DAILY_EARNINGS_KEY serves both as the sub-group of daily events and as the key of their
     * attached map; TRIP_SNAPSHOT_KEY is used only as a sub-group.
     */
    private companion object {
        const val RESULT_ACTION = "result"
        const val EARNING_SUB_GROUP = "earnings"
        const val DAILY_EARNINGS_KEY = "dailyEarnings"
        const val TRIP_SNAPSHOT_KEY = "tripSnapshot"
        const val DRIVER_ADJUSTMENT_CREDIT_EARNINGS_ENABLED_KEY =
            "isAdjustmentCreditEarningsEnabled"
        const val ADJUSTMENT_CREDITS_EXTRA_KEY = "adjustmentCreditsExtra"
    }
}
