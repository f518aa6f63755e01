/*
 * Holds the string constants that analytics code uses as attribute keys and fixed values for
 * events. They sit in a companion object, so callers write AnalyticsKeys.X and never need an
 * instance. ScannerAnalytics uses OS_VERSION, PID, the DEVICE_* keys, DEVICE_ID and LANGUAGE as
 * keys in its shared attribute map. It uses APPLICATION_ID as the tracker's application id rather
 * than as a key. Each entry is a const val, so it is a compile-time constant that can be used in
 * annotations and when branches.
 */
package com.miroro.sparkdriver.scanner.analytics

class AnalyticsKeys {
    companion object {
        const val FEATURES = "features"
        const val META = "meta"
        const val DATA = "data"
        const val TAG = "tag"
        const val FEEDBACK = "feedback"
        /**
         * ScannerAnalytics stores the literal "android" under this key on every event.
         */
        const val PID = "pid"
        const val STATUS = "status"
        const val ALERT = "alert"
        const val ACCURACY = "accuracy"
        /**
         * Not an attribute key: ScannerAnalytics assigns this value to the tracker's
         * appInfo.applicationId when it builds the tracker.
         */
        const val APPLICATION_ID = "spark_us"
        const val RESULT = "result"
        const val SUCCESS = "success"

        const val TENANT_ID = "ten-id"

        const val ONBOARDED = "onboarded"

        const val COMPLETED = "completed"

        // common components
        const val FORCED = "forced"
        const val OFFERS = "offers"
        const val TASKS = "tasks"
        const val TRIP = "trip"
        const val TRIPS = "trips"
        const val ORDERS = "orders"
        const val STORES = "stores"
        const val ORDER_IDS = "orderIds"

        const val VERSION_CODE = "vCode"
        /**
         * Filled from Build.VERSION.RELEASE when the ScannerAnalytics object is first accessed.
         */
        const val OS_VERSION = "osVer"
        const val VERSION = "version"

        const val FIRST_NAME = "firstName"
        const val TITLE = "title"
        const val ETA = "eta"
        const val COUNT = "count"
        const val OFFER = "offer"
        const val RETURNABLE = "returnable"
        const val TOTE = "tote"
        const val TOTES = "totes"
        const val CONTACTLESS = "contactless"

        // pickup/home delivery
        const val TYPE = "type"
        const val MODE = "mode"
        const val ORDERLINE = "orderLine"
        const val PICKUP = "pickup"
        const val ENFORCEMENT = "enforcement"
        const val HOME = "home"

        const val REASON = "reason"
        const val REASON_CODE = "reasonCode"
        const val COMMENT = "comment"

        const val DESCRIPTION = "description"
        const val IMPORTANCE = "importance"

        const val URL = "url"
        const val TASK = "task"
        const val INCENTIVES = "incentives"
        const val ERROR_MESSAGE = "errorMessage"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val TRIP_ID = "tripId"
        const val TASK_ID = "taskId"

        const val DURATION = "duration"
        const val HOURS = "hours"
        /**
         * Carries the per-install UUID from DeviceRepository.fingerprint, not a hardware
         * identifier.
         */
        const val DEVICE_ID = "deviceId"
        const val DRIVER_ID = "driverId"

        const val UNATTENDED = "unattended"
        const val MARKET = "market"
        const val ATTEMPT = "Attempt"
        const val ID = "id"
        const val USERNAME = "username"
        /**
         * These keys use snake_case while most others use camelCase; the strings go out exactly as
         * written, so renaming one changes the key the backend receives.
         */
        const val DEVICE_BUILD = "device_build"
        const val DEVICE_BUILD_HOST = "device_build_host"
        const val DEVICE_BUILD_BRAND = "device_build_brand"
        const val DEVICE_BUILD_NAME = "device_build_name"
        const val DEVICE_BUILD_PRODUCT = "device_build_product"
        const val DEVICE_MODEL = "device_model"
        const val DEVICE_MANUFACTURER = "device_manufacturer"
        const val DISPLAY_TRIP_ID = "displayTripId"
        const val ORDER_ID = "orderId"
        const val STORE_ID = "storeId"
        const val LANGUAGE = "language"
        const val SOURCE = "source"
        const val ORIGIN = "origin"
        const val PAY_ON_DELIVERY = "isPayOnDelivery"
    }
}
