package com.miroro.sparkdriver.rest

const val version_v4 = "v4"
const val version_v5 = "v5"

private const val CONST_DRIVER_UNDERSCORE_UUID = "driver_uuid"
private const val CONST_DRIVER_UUID = "driverUUID"
private const val CONST_REQUEST_ID = "request_id"

/**
 * Booster slots are read through the dispatcher path, while scheduling goes through the driver
 * path.
 */
const val BOOSTER_SLOTS_ENDPOINT = "api/dispatcher/boosteroffer/slots"
const val BOOSTER_SCHEDULE_ENDPOINT = "api/driver/boosteroffer/schedule"
