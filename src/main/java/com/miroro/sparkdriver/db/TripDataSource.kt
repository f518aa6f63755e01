/*
 * Stores delivery trips as rows of one SQLite table and rebuilds them as Trip objects, keeping
 * each trip's related data in five other stores keyed by trip id. populateTrip writes a trip only
 * when its id is not yet in the table, then hands tasks, shopping tasks, parking bays, offer price
 * and planned distance to their stores. Reads map a row to a Trip and its DeliveryStartPoint in
 * setupTrip, then attach the related data by trip id. removeLocalTripsAccordingToRemoteData and
 * deleteTrip remove local trips and their related data. The update methods change one column plus
 * the modified time, and write errors are logged and reported rather than rethrown.
 */
package com.miroro.sparkdriver.db

import android.content.ContentValues
import android.database.Cursor

import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.WeightCategory
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.data.model.trip.ParkingBayFeature
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.data.model.trip.TenantDetails
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.extensions.toInt
import com.miroro.sparkdriver.extensions.getStringFromCursor
import com.miroro.sparkdriver.extensions.getLongFromCursor
import com.miroro.sparkdriver.extensions.getIntFromCursor
import com.miroro.sparkdriver.extensions.getDoubleFromCursor
import com.miroro.sparkdriver.extensions.getBooleanFromCursor
import com.miroro.sparkdriver.room.ShoppingTaskDB
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB
import com.miroro.sparkdriver.util.LogMessagesUtil

import java.util.Date

/**
 * The five constructor stores hold data that belongs to a trip but lives outside TRIP_TABLE; every
 * read, insert and delete here touches them by trip id so they stay in step with the trip row.
 */
class TripDataSource(private val taskDataSource: TaskDataSource,
                     private val offerPriceDataSource: OfferPriceDataSource,
                     private val shoppingTaskDB: ShoppingTaskDB,
                     private val parkingBayNumberDB: ParkingBayNumberDB,
                     private val plannedDistanceDB: PlannedDistanceDB) : AbstractBaseDataSource() {

    /**
     * Builds one "?" per trip so the ids are bound as arguments, not pasted into the SQL; for
     * three trips the loop adds two ",?" and the result ends in "NOT IN (?,?,?)". The only caller
     * uses it with a non-empty list, so the placeholder count matches the argument count.
     */
    private fun getNotInQuery(trips: List<Trip>): String {
        var query = "select * from $TRIP_TABLE where $TRIP_ID NOT IN (?"
        for (index in 1 until (trips.size)) {
            query = query.plus(",?")
        }
        query = query.plus(")")

        return query
    }

    /**
     * Flattens a Trip and its DeliveryStartPoint into one row: enums are stored by name, booleans
     * as 0/1 via toInt, and several nullable strings as "". Any exception is caught and logged, so
     * callers carry on as if the insert happened.
     */
    private fun insertTrip(trip: Trip) {
        val database = writableDatabase
        database.beginTransaction()

        try {
            val values = ContentValues().apply {
                put(TRIP_ID, trip.tripId)
                put(STATUS, trip.status?.name ?: "")
                put(DISPLAY_TRIP_ID, trip.displayTripId)
                put(TRIP_EXTERNAL_ID, trip.tripExternalId)
                put(TRIP_START_TIME, trip.tripStartDateTime)
                // When there is no display shift start, the trip start time is stored instead, so
                // setupTrip always gets a time to build displayShiftStart from.
                put(DISPLAY_TRIP_START_TIME, trip.getDisplayShiftStart()?.time ?: trip.tripStartDateTime)
                put(TOTAL_DELIVERY_TASKS, trip.totalDeliveryTasks)
                put(TOTAL_PLANNED_MILEAGE, trip.totalPlannedMileage)
                put(TOTAL_ACTUAL_MILEAGE, trip.totalActualMileage)
                put(LAST_MODIFIED_DATE, trip.lastModifiedDate)
                put(STORE_NAME, trip.deliveryStartPoint.storeName)
                put(FULFILLMENT_TYPE, trip.deliveryStartPoint.fulfillmentType.name)
                put(STORE_LATITUDE, trip.deliveryStartPoint.latitude)
                put(STORE_LONGITUDE, trip.deliveryStartPoint.longitude)
                put(STORE_ADDRESS, trip.deliveryStartPoint.storeAddress)
                put(STORE_PICKUP_URL, trip.deliveryStartPoint.pickupLocationImageUrl)
                put(STORE_PICKUP_INSTRUCTION, trip.deliveryStartPoint.pickUpInstructions ?: "")
                put(STORE_RETURN_INSTRUCTION, trip.deliveryStartPoint.returnInstructions ?: "")
                put(STORE_ALCOHOL_LICENSE, trip.deliveryStartPoint.storeAlcoholLicense ?: "")
                put(PICKUP_NOTES, trip.deliveryStartPoint.pickupNotes ?: "")
                // This column name is a literal here, in setupTrip and in TRIP_CREATE; all three
                // must be changed together.
                put("useAddressForNavigation", trip.deliveryStartPoint.useAddressForNavigation.toInt())
                put(TENANT_ID, trip.deliveryStartPoint.tenantDetails.tenantId)
                put(TENANT_NAME, trip.deliveryStartPoint.tenantDetails.name)
                put(TENANT_LOGO, trip.deliveryStartPoint.tenantDetails.logo)
                put(COUNTRY_CODE, trip.deliveryStartPoint.countryCode)
                put(TENANT_CALL_CENTER_NUMBER, trip.deliveryStartPoint.tenantDetails.callCenterNumber)
                put(STORE_NUMBER, trip.deliveryStartPoint.storePhoneNumber)
                put(CONTACTLESS_LOADING, trip.isContactlessLoading.toInt())
                // A null status is stored as DISABLED, the same value as the column default and
                // the fallback in setupTrip.
                put(TRIP_PICK_READY_STATUS, trip.tripPickReadyStatus?.name ?: TripPickReadyStatus.DISABLED.name)
                put(FRAUD_DETECTION_ENABLED, trip.fraudDetectionEnabled.toInt())
                put(FRAUD_DETECTION_ENABLED_FOR_STORE_RETURNS, trip.isFraudDetectionEnabledForStoreReturns.toInt())
                put(FRAUD_MAX_RETRY_ARRIVED_AT_STORE_COUNT, trip.fraudArrivedAtStoreMaxRetryCount)
                put(FRAUD_MAX_RETRY_CUSTOMER_LOCATION_COUNT, trip.fraudArrivedAtCustomerLocationMaxRetryCount)
                // With no parked spot an empty string is stored; setupTrip reads an empty value
                // back as no parkedSpotInfo.
                put(PARKED_SPOT, trip.deliveryStartPoint.parkedSpotInfo?.spotNumber ?: "")
                // A missing ParkingBayFeature is stored as 0 for both flags, so it is read back as
                // a feature with both flags false.
                put(PARKING_BAY_ENABLE_AT_PICKUP, trip.deliveryStartPoint.parkingBayFeature?.enableAtPickupArrival?.toInt() ?: 0)
                put(PARKING_BAY_ENABLE_AT_RETURN, trip.deliveryStartPoint.parkingBayFeature?.enableAtReturnArrival?.toInt() ?: 0)
                put(SCANNING_MANDATORY_PICKUP, trip.isScanningMandatoryAtPickup.toInt())
                put(IS_TIP_ELIGIBLE, trip.isTipEligible.toInt())
                put(ORDER_NOT_READY_ENABLED, trip.orderNotReadyEnabled.toInt())
                put(CAPTURE_ASSOCIATE_INFO_ON_RETURN, trip.isCaptureAssociateInfoOnReturn.toInt())
                put(IS_PICKUP_ASAP, trip.isPickupASAP.toInt())
                put(WEIGHT_CATEGORY, trip.weightCategory?.name ?: WeightCategory.NONE.name)
                // isEtaValidationMandatory must be non-null here; a null throws, the catch below
                // logs it, and no row is written.
                put(IS_ETA_VALIDATION_MANDATORY, trip.isEtaValidationMandatory!!.toInt())
                put(IS_PIN_VERIFICATION_ENABLED, trip.isDriverAssociatePinVerificationEnabled.toInt())
                put(DRIVER_PIN, trip.driverPin)
            }

            // The row is committed only if setTransactionSuccessful is reached; on an exception
            // endTransaction in finally rolls it back.
            database.insert(TRIP_TABLE, null, values)
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            dataBaseAnalyticsManager.error(database, e.message, "Error on inserting trip:${trip.tripId}")
            LogMessagesUtil.printErrorLog(TAG, e, "Error on insert trip:${trip.tripId}")
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Runs the query with no bound arguments, so it must contain no placeholders. For each row it
     * builds the trip, then makes separate lookups for tasks, offer price, planned distance and
     * shopping tasks, so the cost grows with the number of trips. The list keeps the query's row
     * order.
     */
    private fun selectTripsAccordingToCriteria(query: String): List<Trip> {
        val cursor = readableDatabase.rawQuery(query, arrayOf())
        val trips = mutableListOf<Trip>()

        while (cursor.moveToNext()) {
            val trip = setupTrip(cursor)
            val tasks = taskDataSource.selectTasksForTrip(trip.tripId)
            val offerPrice = offerPriceDataSource.selectOfferPriceForTrip(trip.tripId)
            val planDistance = plannedDistanceDB.getByTripId(trip.tripId)
            with(trip) {
                deliveryTasks = tasks
                shoppingTasks = shoppingTaskDB.getAll(trip.tripId)
                this.offerPrice = offerPrice
                totalPlannedDistance = planDistance
            }
            trips.add(trip)
        }
        cursor.close()

        return trips
    }

    /**
     * Reads the current cursor row by column name, so the cursor must already be on a row selected
     * with every TRIP_TABLE column. It also queries parkingBayNumberDB, so each call makes one
     * extra database lookup.
     */
    private fun setupTrip(cursor: Cursor): Trip {
        val trip = Trip()
        with(trip) {
            tripId = cursor.getStringFromCursor(TRIP_ID)
            status = TripStatus.getFromValue(cursor.getStringFromCursor(STATUS))
            displayTripId = cursor.getStringFromCursor(DISPLAY_TRIP_ID)
            tripExternalId = cursor.getStringFromCursor(TRIP_EXTERNAL_ID)
            tripStartDateTime = cursor.getLongFromCursor(TRIP_START_TIME)
            // displayShiftStart is always non-null after a read, because insertTrip falls back to
            // the trip start time.
            displayShiftStart = Date(cursor.getLongFromCursor(DISPLAY_TRIP_START_TIME))
            totalDeliveryTasks = cursor.getIntFromCursor(TOTAL_DELIVERY_TASKS)
            totalPlannedMileage = cursor.getDoubleFromCursor(TOTAL_PLANNED_MILEAGE)
            totalActualMileage = cursor.getDoubleFromCursor(TOTAL_ACTUAL_MILEAGE)
            totalActualMileage = cursor.getDoubleFromCursor(TOTAL_ACTUAL_MILEAGE)
            isContactlessLoading = cursor.getBooleanFromCursor(CONTACTLESS_LOADING)
            isScanningMandatoryAtPickup = cursor.getBooleanFromCursor(SCANNING_MANDATORY_PICKUP)
            lastModifiedDate = cursor.getLongFromCursor(LAST_MODIFIED_DATE)
            // valueOf throws for a name that is not a TripPickReadyStatus constant; only a null
            // column falls back to DISABLED.
            tripPickReadyStatus = TripPickReadyStatus.valueOf(cursor.getStringFromCursor(TRIP_PICK_READY_STATUS)
                    ?: TripPickReadyStatus.DISABLED.name)
            // A null column leaves weightCategory null, while rows written by insertTrip hold NONE
            // instead.
            weightCategory = cursor.getStringFromCursor(WEIGHT_CATEGORY)?.let { WeightCategory.valueOf(it) }
            fraudDetectionEnabled = cursor.getBooleanFromCursor(FRAUD_DETECTION_ENABLED)
            isFraudDetectionEnabledForStoreReturns = cursor.getBooleanFromCursor(FRAUD_DETECTION_ENABLED_FOR_STORE_RETURNS)
            fraudArrivedAtCustomerLocationMaxRetryCount = cursor.getIntFromCursor(FRAUD_MAX_RETRY_CUSTOMER_LOCATION_COUNT)
            fraudArrivedAtStoreMaxRetryCount = cursor.getIntFromCursor(FRAUD_MAX_RETRY_ARRIVED_AT_STORE_COUNT)
            isTipEligible = cursor.getBooleanFromCursor(IS_TIP_ELIGIBLE)
            orderNotReadyEnabled = cursor.getBooleanFromCursor(ORDER_NOT_READY_ENABLED)
            isCaptureAssociateInfoOnReturn = cursor.getBooleanFromCursor(CAPTURE_ASSOCIATE_INFO_ON_RETURN)
            isPickupASAP = cursor.getBooleanFromCursor(IS_PICKUP_ASAP)
            isEtaValidationMandatory = cursor.getBooleanFromCursor(IS_ETA_VALIDATION_MANDATORY)
            isDriverAssociatePinVerificationEnabled = cursor.getBooleanFromCursor(IS_PIN_VERIFICATION_ENABLED)
            driverPin = cursor.getStringFromCursor(DRIVER_PIN)
        }

        val deliveryStartPoint = DeliveryStartPoint()
        with(deliveryStartPoint) {
            storeName = cursor.getStringFromCursor(STORE_NAME)
            storeAddress = cursor.getStringFromCursor(STORE_ADDRESS)
            fulfillmentType = FulfillmentType.getByValue(cursor.getStringFromCursor(FULFILLMENT_TYPE))
            latitude = cursor.getDoubleFromCursor(STORE_LATITUDE)
            longitude = cursor.getDoubleFromCursor(STORE_LONGITUDE)
            storePhoneNumber = cursor.getStringFromCursor(STORE_NUMBER)
            pickupLocationImageUrl = cursor.getStringFromCursor(STORE_PICKUP_URL)
            pickUpInstructions = cursor.getStringFromCursor(STORE_PICKUP_INSTRUCTION)
            returnInstructions = cursor.getStringFromCursor(STORE_RETURN_INSTRUCTION)
            storeAlcoholLicense = cursor.getStringFromCursor(STORE_ALCOHOL_LICENSE)
            pickupNotes = cursor.getStringFromCursor(PICKUP_NOTES)
            useAddressForNavigation = cursor.getBooleanFromCursor("useAddressForNavigation")
            tenantDetails = TenantDetails(cursor.getIntFromCursor(TENANT_ID),
                    cursor.getStringFromCursor(TENANT_NAME),
                    cursor.getStringFromCursor(TENANT_LOGO),
                    cursor.getStringFromCursor(TENANT_CALL_CENTER_NUMBER))
            countryCode = cursor.getStringFromCursor(COUNTRY_CODE)
            // Parking bay numbers come from their own store, not from this row.
            parkingBayInfo = parkingBayNumberDB.getAll(trip.tripId)
            // An empty string, which insertTrip writes when there is no spot, leaves
            // parkedSpotInfo unset; a non-empty spot such as "B12" is passed as both arguments of
            // ParkingBayNumber.
            cursor.getStringFromCursor(PARKED_SPOT)?.let {
                if (it.isNotEmpty()) {
                    parkedSpotInfo = ParkingBayNumber(it, it);
                }
            }
            // A ParkingBayFeature is always built, so a trip read back never has a null feature
            // even if none was set before insert.
            parkingBayFeature = ParkingBayFeature(cursor.getBooleanFromCursor(PARKING_BAY_ENABLE_AT_PICKUP), cursor.getBooleanFromCursor(PARKING_BAY_ENABLE_AT_RETURN))
        }
        trip.deliveryStartPoint = deliveryStartPoint
        return trip;
    }

    /**
     * count(*) always returns exactly one row, so moveToFirst and getInt(0) work even when no trip
     * matches; the result is true for one or more rows with this id.
     */
    private fun tripExists(tripId: String): Boolean {
        val cursor = readableDatabase.rawQuery("select count(*) from $TRIP_TABLE where $TRIP_ID = ?", arrayOf(tripId))
        cursor.moveToFirst()
        val count = cursor.getInt(0)
        cursor.close()
        return count > 0
    }

    /**
     * Deletes every row with this id, then the trip's data in each related store, in this order.
     * These steps share no transaction: if one throws, the later ones are skipped and the error is
     * only logged.
     */
    fun deleteTrip(tripId: String) {
        val whereClause = String.format("%s=?", TRIP_ID)
        val whereArgs = arrayOf(tripId)

        val database = writableDatabase

        try {
            val count = database.delete(TRIP_TABLE, whereClause, whereArgs)
            taskDataSource.deleteTasksByTripId(tripId)
            shoppingTaskDB.deleteAll(tripId)
            parkingBayNumberDB.delete(tripId)
            offerPriceDataSource.deleteOfferPriceForTrip(tripId)
            plannedDistanceDB.deleteByTripId(tripId)
            LogMessagesUtil.printLog(TAG, "$count was deleted from Trip table for tripId:$tripId")
        } catch (e: Exception) {
            dataBaseAnalyticsManager.error(database, e.message, "Error on deleting trip:${tripId}")
            LogMessagesUtil.printErrorLog(TAG, e, "Error on delete trip:${tripId}")
        }
    }

    /**
     * Clears only TRIP_TABLE; tasks, shopping tasks, parking bays, offer prices and planned
     * distances stay in their stores, unlike deleteTrip.
     */
    fun deleteTrips() {
        val database = writableDatabase

        try {
            val count = database.delete(TRIP_TABLE, null, null)
            LogMessagesUtil.printLog(TAG, "$count were deleted from Trip table")
        } catch (e: Exception) {
            dataBaseAnalyticsManager.error(database, e.message, "Error on update delete trips")
            LogMessagesUtil.printErrorLog(TAG, e, "Error on delete trip table")
        }
    }

    /**
     * Insert-only: a trip whose id already exists is skipped as a whole, related data included, so
     * changes to a known trip are not written by this method. If insertTrip fails, the error is
     * swallowed there and the related data below is still inserted.
     */
    fun populateTrip(trip: Trip) {
        if (!tripExists(trip.tripId)) {
            insertTrip(trip)
            taskDataSource.populateTasks(trip.deliveryTasks, trip.tripId)
            // With no externalId, the store id comes from the first delivery task. When there is
            // neither, no store id is available and shopping tasks are not stored.
            if (trip.deliveryStartPoint.externalId != null || trip.deliveryTasks.isNotEmpty()) {
                val storeId = trip.deliveryStartPoint.externalId ?: trip.deliveryTasks.first().storeId
                shoppingTaskDB.insert(trip.tripId, storeId, trip.shoppingTasks)
            }
            // Parking bay info is handed over whether or not the list has entries; offer price and
            // planned distance below are written only when non-null.
            parkingBayNumberDB.insert(trip.tripId, trip.deliveryStartPoint.parkingBayInfo)
            trip.offerPrice?.let {
                offerPriceDataSource.insert(it, trip.tripId)
            }
            trip.totalPlannedDistance?.let {
                plannedDistanceDB.insert(trip.tripId, it)
            }
        }
    }

    /**
     * Trips are handled in list order; if an id appears twice, the second copy is skipped once the
     * first has been inserted.
     */
    fun populateTrips(trips: List<Trip>) {
        trips.forEach {
            populateTrip(it)
        }
    }

    /**
     * Makes the local table match the remote id set. An empty remote list deletes every local trip
     * with its related data. Otherwise only local trips whose id is missing remotely are deleted:
     * local A, B, C with remote B deletes A and C.
     */
    fun removeLocalTripsAccordingToRemoteData(tripsRemote: List<Trip>) {
        if (tripsRemote.isEmpty()) {
            val localTrips = selectAllTrips()
            localTrips.forEach {
                deleteTrip(it.tripId)
            }
        } else {
            val db = readableDatabase
            val query = getNotInQuery(tripsRemote)
            val args = mutableListOf<String>()
            tripsRemote.forEach {
                args.add(it.tripId)
            }
            val cursor = db.rawQuery(query, args.toTypedArray())

            while (cursor.moveToNext()) {
                // setupTrip is used here only to get the trip id, though it still reads the whole
                // row and the parking bays.
                val deletedTrip = setupTrip(cursor)
                deleteTrip(deletedTrip.tripId)
            }

            cursor.close()
        }
    }

    fun selectAllCompletedTrips(): List<Trip> {
        // STATUS holds the TripStatus name written by insertTrip or updateTripStatus, so only rows
        // holding exactly "COMPLETED" match; "==" is SQLite's equality operator.
        val query = "select * from $TRIP_TABLE where $STATUS == 'COMPLETED'"
        return selectTripsAccordingToCriteria(query)
    }

    fun selectAllDeliverableTrips(): List<Trip> {
        // Every other status, including the empty string stored for a null status, counts as
        // deliverable; the earliest start time comes first.
        val query = "select * from $TRIP_TABLE where $STATUS != 'COMPLETED' order by $TRIP_START_TIME ASC"
        return selectTripsAccordingToCriteria(query)
    }

    fun selectAllTrips(): List<Trip> {
        // No ORDER BY, so the row order is whatever SQLite returns.
        val query = "select * from $TRIP_TABLE"
        return selectTripsAccordingToCriteria(query)
    }

    /**
     * Builds trips the same way as selectTripsAccordingToCriteria, but binds the id as an
     * argument. The list is empty when no row matches and holds more than one trip if the id was
     * stored twice.
     */
    fun selectTripByTripId(tripId: String): List<Trip> {
        val db = readableDatabase
        val query = "select * from $TRIP_TABLE where $TRIP_ID = ?"
        val cursor = db.rawQuery(query, arrayOf(tripId))
        val trips = mutableListOf<Trip>()

        while (cursor.moveToNext()) {
            val trip = setupTrip(cursor)
            val tasks = taskDataSource.selectTasksForTrip(trip.tripId)
            val offerPrice = offerPriceDataSource.selectOfferPriceForTrip(trip.tripId)
            val planDistance = plannedDistanceDB.getByTripId(trip.tripId)
            with(trip) {
                deliveryTasks = tasks
                shoppingTasks = shoppingTaskDB.getAll(trip.tripId)
                this.offerPrice = offerPrice
                totalPlannedDistance = planDistance
            }
            trips.add(trip)
        }
        cursor.close()

        return trips
    }

    /**
     * Sets the modified time to the current epoch milliseconds; an unknown id changes no rows and
     * raises no error.
     */
    fun updateModifiedTripDate(tripId: String) {
        val timeStamp = System.currentTimeMillis()
        val database = writableDatabase
        database.beginTransaction()

        try {
            database.execSQL("update $TRIP_TABLE set $LAST_MODIFIED_DATE = ? where $TRIP_ID = ?",
                    arrayOf(timeStamp, tripId))
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            dataBaseAnalyticsManager.error(database, e.message, "Error on update trip:$tripId, to trip modified date:$timeStamp")
            LogMessagesUtil.printErrorLog(TAG, e, "Error on update trip:$tripId, to trip modified date:$timeStamp")
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Sets the spot and the modified time in one statement; passing an empty string makes the next
     * read treat the trip as having no parked spot.
     */
    fun updateParkedSpotInfo(tripId: String, parkedSpot: String) {
        val timeStamp = System.currentTimeMillis()
        val database = writableDatabase
        database.beginTransaction()

        try {
            database.execSQL("update $TRIP_TABLE set $PARKED_SPOT = ? , $LAST_MODIFIED_DATE = ? where $TRIP_ID = ?",
                    arrayOf(parkedSpot, timeStamp, tripId))
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            dataBaseAnalyticsManager.error(database, e.message, "Error on updating trip:$tripId to parked spot:$parkedSpot")
            LogMessagesUtil.printErrorLog(TAG, e, "Error on update trip:$tripId, to ParkedSpot:$parkedSpot")
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The string is stored as given, and setupTrip reads it with valueOf, so it must be the name
     * of a TripPickReadyStatus constant or later reads of this trip will throw.
     */
    fun updateTripPickReadyStatus(tripId: String, pickReadyStatus: String) {
        val timeStamp = System.currentTimeMillis()
        val database = writableDatabase
        database.beginTransaction()

        try {
            database.execSQL("update $TRIP_TABLE set $TRIP_PICK_READY_STATUS = ? , $LAST_MODIFIED_DATE = ? where $TRIP_ID = ?",
                    arrayOf(pickReadyStatus, timeStamp, tripId))
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            dataBaseAnalyticsManager.error(database, e.message, "Error on updating trip:$tripId to pick ready status:$pickReadyStatus")
            LogMessagesUtil.printErrorLog(TAG, e, "Error on update trip:$tripId, to tripPickReadyStatus:$pickReadyStatus")
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The status string is stored as given; selectAllCompletedTrips and selectAllDeliverableTrips
     * compare it with "COMPLETED" as written, so it should be the TripStatus name.
     */
    fun updateTripStatus(tripId: String, status: String) {
        val timeStamp = System.currentTimeMillis()
        val database = writableDatabase
        database.beginTransaction()

        try {
            database.execSQL("update $TRIP_TABLE set $STATUS = ? , $LAST_MODIFIED_DATE = ? where $TRIP_ID = ?",
                    arrayOf(status, timeStamp, tripId))
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            dataBaseAnalyticsManager.error(database, e.message, "Error on updating trip:$tripId to status:$status")
            LogMessagesUtil.printErrorLog(TAG, e, "Error on updating trip:$tripId, to status:$status")
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Column and table names used by the SQL and cursor reads above; the public ones may also be
     * used by other classes.
     */
    companion object {
        /**
         * Used as the default of the store retry count column, so a row without a value reads back
         * Int.MAX_VALUE.
         */
        const val intMax = Int.MAX_VALUE
        const val TRIP_TABLE = "trips"
        const val TRIP_ID = "trip_id"
        const val IS_PICKUP_ASAP = "isPickupASAP"
        private const val CONTACTLESS_LOADING = "contactless_loading"
        const val SCANNING_MANDATORY_PICKUP = "scanningMandatoryAtPickup"
        const val PARKING_BAY_ENABLE_AT_PICKUP = "enableAtPickupArrival"
        const val PARKING_BAY_ENABLE_AT_RETURN = "enableAtReturnArrival"
        const val TRIP_PICK_READY_STATUS = "trip_pick_ready_status"
        const val PARKED_SPOT = "parked_spot"
        private const val STORE_ADDRESS = "delivery_start_point_desc"
        const val STORE_RETURN_INSTRUCTION = "delivery_start_point_return_instruction"
        private const val STORE_PICKUP_INSTRUCTION = "delivery_start_point_pickup_instruction"
        const val STORE_ALCOHOL_LICENSE = "delivery_start_point_alcohol_license"
        const val PICKUP_NOTES = "delivery_start_point_pickup_notes"
        private const val STORE_PICKUP_URL = "delivery_start_point_pickup_location_url"
        private const val STORE_NUMBER = "delivery_start_point_store_number"
        private const val STORE_LONGITUDE = "delivery_start_point_longitude"
        private const val STORE_LATITUDE = "delivery_start_point_latitude"
        const val FULFILLMENT_TYPE = "fulfillment_type"
        const val LAST_MODIFIED_DATE = "last_modified_date"
        private const val TENANT_CALL_CENTER_NUMBER = "tenant_call_center_number"
        private const val COUNTRY_CODE = "country_code"
        private const val TENANT_LOGO = "tenant_logo"
        private const val TENANT_NAME = "tenant_name"
        private const val TENANT_ID = "tenant_id"
        private const val STORE_NAME = "delivery_start_point_name"
        private const val TOTAL_ACTUAL_MILEAGE = "total_actual_mileage"
        private const val TOTAL_PLANNED_MILEAGE = "total_planned_mileage"
        private const val TOTAL_DELIVERY_TASKS = "total_delivery_tasks"
        private const val DISPLAY_TRIP_START_TIME = "display_trip_start_time"
        private const val TRIP_START_TIME = "trip_start_time"
        private const val TRIP_EXTERNAL_ID = "trip_external_id"
        private const val DISPLAY_TRIP_ID = "display_trip_id"
        private const val STATUS = "status"
        const val WEIGHT_CATEGORY = "trip_weight_category"
        const val IS_TIP_ELIGIBLE = "is_tip_eligible"
        const val ORDER_NOT_READY_ENABLED = "order_not_ready_enabled"
        const val CAPTURE_ASSOCIATE_INFO_ON_RETURN: String = "capture_associate_info_on_return"
        /**
         * Declared as a column in TRIP_CREATE, but this class never writes or reads it.
         */
        const val ORDER_NOT_READY_CONFIRMATION_TIMER = "order_not_ready_confirmation_timer"
        const val IS_ETA_VALIDATION_MANDATORY = "isEtaValidationMandatory"
        const val IS_PIN_VERIFICATION_ENABLED = "isPinVerificationEnabled"
        const val DRIVER_PIN = "driverPin"
        private const val FRAUD_DETECTION_ENABLED = "fraud_detection_enabled"
        const val FRAUD_DETECTION_ENABLED_FOR_STORE_RETURNS = "fraud_detection_enabled_for_store_returns"
        const val FRAUD_MAX_RETRY_COUNT = "fraudMaxRetryCount"
        const val FRAUD_MAX_RETRY_ARRIVED_AT_STORE_COUNT = "fraudArrivedAtStoreMaxRetryCount"
        const val FRAUD_MAX_RETRY_CUSTOMER_LOCATION_COUNT = "fraudArrivedAtCustomerLocationMaxRetryCount"

        /**
         * trip_id has no UNIQUE constraint; _id is the primary key, so keeping one row per trip
         * depends on the tripExists check in populateTrip. The defaults are used for rows inserted
         * without those columns: 0 for flags, DISABLED for pick ready status, NONE for weight
         * category, 2 for the customer location retry count.
         */
        const val TRIP_CREATE =
                "CREATE TABLE IF NOT EXISTS $TRIP_TABLE ( _id INTEGER PRIMARY KEY AUTOINCREMENT, $TRIP_ID TEXT, $STATUS TEXT, $DISPLAY_TRIP_ID TEXT, $TRIP_EXTERNAL_ID TEXT, $TRIP_START_TIME REAL," +
                        " $DISPLAY_TRIP_START_TIME REAL, $TOTAL_DELIVERY_TASKS INTEGER, $TOTAL_PLANNED_MILEAGE REAL, $TOTAL_ACTUAL_MILEAGE REAL," +
                        " $CONTACTLESS_LOADING INTEGER DEFAULT 0, $STORE_NUMBER TEXT, $STORE_PICKUP_URL TEXT, $STORE_NAME TEXT, $STORE_ADDRESS TEXT," +
                        " $STORE_PICKUP_INSTRUCTION TEXT, $STORE_RETURN_INSTRUCTION TEXT, $TENANT_ID TEXT DEFAULT 0, $TENANT_NAME TEXT, $TENANT_LOGO TEXT," +
                        " $COUNTRY_CODE TEXT, $TENANT_CALL_CENTER_NUMBER TEXT, $LAST_MODIFIED_DATE REAL DEFAULT 0, $FULFILLMENT_TYPE TEXT," +
                        " $STORE_LATITUDE REAL, $TRIP_PICK_READY_STATUS TEXT DEFAULT 'DISABLED', $FRAUD_DETECTION_ENABLED INTEGER DEFAULT 0," +
                        " $FRAUD_DETECTION_ENABLED_FOR_STORE_RETURNS INTEGER DEFAULT 0," +
                        " $STORE_LONGITUDE REAL , $FRAUD_MAX_RETRY_ARRIVED_AT_STORE_COUNT INTEGER DEFAULT $intMax," +
                        " $FRAUD_MAX_RETRY_CUSTOMER_LOCATION_COUNT INTEGER DEFAULT 2, $PARKING_BAY_ENABLE_AT_PICKUP INTEGER DEFAULT 0," +
                        " $PARKING_BAY_ENABLE_AT_RETURN INTEGER DEFAULT 0, $SCANNING_MANDATORY_PICKUP INTEGER DEFAULT 0, $IS_TIP_ELIGIBLE INTEGER DEFAULT 0," +
                        " $PARKED_SPOT TEXT, $ORDER_NOT_READY_ENABLED INTEGER DEFAULT 0," +
                        "$ORDER_NOT_READY_CONFIRMATION_TIMER INTEGER DEFAULT 0," +
                        "$CAPTURE_ASSOCIATE_INFO_ON_RETURN INTEGER DEFAULT 0," +
                        "$IS_PICKUP_ASAP INTEGER DEFAULT 0," +
                        "$PICKUP_NOTES TEXT, useAddressForNavigation INTEGER DEFAULT 0, $STORE_ALCOHOL_LICENSE TEXT, " +
                        "$WEIGHT_CATEGORY TEXT DEFAULT 'NONE', " +
                        "$IS_ETA_VALIDATION_MANDATORY INTEGER DEFAULT 0, " +
                        "$IS_PIN_VERIFICATION_ENABLED INTEGER DEFAULT 0, " +
                        "$DRIVER_PIN TEXT)" +
                        " "
    }
}
