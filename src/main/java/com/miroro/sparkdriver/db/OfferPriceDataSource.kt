/*
 * Stores one trip's offer prices as a row in the offer_price table and rebuilds them into an
 * OfferPrice when read. insert flattens up to four Price objects into a single row keyed by trip
 * id, and it keeps only the currency unit of the offered price. selectOfferPriceForTrip reads that
 * row back and gives every Price that same unit. The companion holds the column names, the create
 * statement, and two ALTER statements that add the pre-tip and payout columns with the same
 * defaults. Rows can be deleted for one trip or for the whole table.
 */
package com.miroro.sparkdriver.db

import android.content.ContentValues
import android.database.Cursor
import com.miroro.sparkdriver.data.model.trip.OfferPrice
import com.miroro.sparkdriver.data.model.trip.Price
import com.miroro.sparkdriver.extensions.getDoubleFromCursor
import com.miroro.sparkdriver.extensions.getStringFromCursor
import com.miroro.sparkdriver.util.LogMessagesUtil

class OfferPriceDataSource : AbstractBaseDataSource() {

    /**
     * Each setup helper pairs one amount column with the shared currency_unit column, so the four
     * prices built from a row always carry the same unit.
     */
    private fun setupEstimatedPayout(cursor: Cursor): Price {
        val estimatedPayoutAmount = cursor.getDoubleFromCursor(ESTIMATED_PAYOUT_AMOUNT)
        val currencyUnit = cursor.getStringFromCursor(CURRENCY_UNIT)
        return Price(estimatedPayoutAmount, currencyUnit)
    }

    private fun setupExtraEarningsPayout(cursor: Cursor): Price {
        val extraEarningsPayout = cursor.getDoubleFromCursor(EXTRA_EARNINGS)
        val currencyUnit = cursor.getStringFromCursor(CURRENCY_UNIT)
        return Price(extraEarningsPayout, currencyUnit)
    }

    private fun setupPreTipPrice(cursor: Cursor): Price {
        val priceAmount = cursor.getDoubleFromCursor(PRE_TIP_AMOUNT)
        val currencyUnit = cursor.getStringFromCursor(CURRENCY_UNIT)
        return Price(priceAmount, currencyUnit)
    }

    private fun setupPriceOffered(cursor: Cursor): Price {
        val currencyAmount = cursor.getDoubleFromCursor(CURRENCY_AMOUNT)
        val currencyUnit = cursor.getStringFromCursor(CURRENCY_UNIT)
        return Price(currencyAmount, currencyUnit)
    }

    /**
     * Runs without an explicit transaction. The count returned by delete is the number of rows
     * matching trip_id=? and is logged; 0 means no row existed for that trip. Exceptions are
     * logged, not rethrown.
     */
    fun deleteOfferPriceForTrip(tripId: String) {
        val items = arrayOf(tripId)
        val condition = String.format("%s=?", TRIP_ID)
        writableDatabase.apply {
            try {
                val result = delete(OFFER_PRICE_TABLE, condition, items)
                LogMessagesUtil.printLog(TAG, "$result was deleted from $OFFER_PRICE_TABLE table for tripId:$tripId")
            } catch (ex: Exception) {
                LogMessagesUtil.printErrorLog(TAG, ex, "Error on deleting offer price for trip:" + tripId)
            }
        }
    }

    /**
     * Clears every row inside a transaction. On failure the error is logged, and endTransaction
     * rolls back because setTransactionSuccessful was never reached.
     */
    fun deleteOffersPrice() {
        writableDatabase.apply {
            beginTransaction()
            try {
                delete(OFFER_PRICE_TABLE, null, null)
                setTransactionSuccessful()
            } catch (ex: Exception) {
                LogMessagesUtil.printErrorLog(TAG, ex, "Error on delete tasks")
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * Adds a new row without removing earlier rows for the same trip. Null parts of the offer are
     * skipped. For example, with only priceOffered of 12.5 set, the row gets currency_amount 12.5
     * and its unit, while pre_tip_amount, estimated_payout and extra_earnings take the create
     * statement's default of 0. If priceOffered is null, currency_amount and currency_unit are
     * left NULL.
     */
    fun insert(offerPrice: OfferPrice, tripId: String) {
        writableDatabase.apply {
            beginTransaction()
            try {
                val offerPriceValues = ContentValues().apply {
                    put(TRIP_ID, tripId)
                    offerPrice.apply {
                        priceOffered?.apply {
                            put(CURRENCY_AMOUNT, currencyAmount)
                            put(CURRENCY_UNIT, currencyUnit)
                        }
                        preTipAmount?.apply { put(PRE_TIP_AMOUNT, currencyAmount) }
                        estimatedPayout?.apply { put(ESTIMATED_PAYOUT_AMOUNT, currencyAmount) }
                        // displayExtra is stored in the extra_earnings column, which
                        // selectOfferPriceForTrip reads back as the fourth Price.
                        displayExtra?.apply { put(EXTRA_EARNINGS, currencyAmount) }
                    }
                }
                insert(OFFER_PRICE_TABLE, null, offerPriceValues)
                setTransactionSuccessful()
            } catch (ex: Exception) {
                LogMessagesUtil.printErrorLog(TAG, ex, "Error on insert offer price for trip:" + tripId)
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * Only the first row the cursor yields is turned into an OfferPrice; with no row for the trip
     * the result is null. The cursor is closed before returning.
     */
    fun selectOfferPriceForTrip(tripId: String): OfferPrice? {
        val offerPrice = readableDatabase.run {
            val selectQuery = "select * from $OFFER_PRICE_TABLE where $TRIP_ID = ?"
            rawQuery(selectQuery, arrayOf(tripId))
        }
        var offer: OfferPrice? = null
        if (offerPrice.moveToNext()) {
            offer = OfferPrice(
                setupPriceOffered(offerPrice),
                setupPreTipPrice(offerPrice),
                setupEstimatedPayout(offerPrice),
                setupExtraEarningsPayout(offerPrice)
            )
        }
        offerPrice.close()
        return offer
    }
    companion object {
        const val TRIP_ID = "trip_id"
        private const val CURRENCY_UNIT = "currency_unit"
        private const val CURRENCY_AMOUNT = "currency_amount"
        private const val PRE_TIP_AMOUNT = "pre_tip_amount"
        private const val ESTIMATED_PAYOUT_AMOUNT = "estimated_payout"
        const val EXTRA_EARNINGS = "extra_earnings"
        const val OFFER_PRICE_TABLE = "offer_price"

        const val OFFER_PRICE_TRIP_CREATE = "\n" +
            "            CREATE TABLE $OFFER_PRICE_TABLE (\n" +
            "             id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
            "                $TRIP_ID TEXT,\n" +
            "                $CURRENCY_UNIT TEXT,\n" +
            "                $PRE_TIP_AMOUNT REAL DEFAULT 0,\n" +
            "                $ESTIMATED_PAYOUT_AMOUNT REAL DEFAULT 0,\n" +
                "                $EXTRA_EARNINGS REAL DEFAULT 0,\n" +
                "                $CURRENCY_AMOUNT REAL)"

        const val TRIP_OFFER_TABLE_UPDATE_PRE_TIP_AMOUNT = "ALTER TABLE $OFFER_PRICE_TABLE ADD COLUMN $PRE_TIP_AMOUNT REAL DEFAULT 0"
        const val TRIP_OFFER_TABLE_UPDATE_ESTIMATED_PAYOUT_AMOUNT = "ALTER TABLE $OFFER_PRICE_TABLE ADD COLUMN $ESTIMATED_PAYOUT_AMOUNT REAL DEFAULT 0"
    }
}
