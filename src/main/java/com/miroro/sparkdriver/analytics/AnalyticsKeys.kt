/*
 * Defines a flat table of named string constants that other code uses as record field names, plus
 * a few fixed strings such as "N/A". Every entry is a const String inside the companion object, so
 * callers read AnalyticsKeys.NAME without creating an instance. There is no state, no method and
 * no call order to respect. The string value, not the constant name, is what appears in produced
 * data, and a number of names share one string or differ from another only by letter case or
 * separator.
 */
package com.miroro.sparkdriver.analytics

/**
 * The class itself declares no instance members, so an AnalyticsKeys instance carries nothing; all
 * use goes through the companion, and adding a constant with a name that already exists here stops
 * compilation rather than replacing the old one.
 */
class AnalyticsKeys {

    /**
     * Because every member is const val, Kotlin copies each string into the code that uses it at
     * compile time. A changed value therefore reaches a caller only once that caller is compiled
     * again, and a renamed constant breaks each reference at build time instead of producing a
     * silently different key.
     */
    companion object {

        /**
         * Its string is in snake_case while most entries below use camelCase; keep the exact text
         * when moving or renaming the constant, because only the value leaves the app and any
         * change to it produces a different key.
         */
        const val APPLICATION_ID = "spark_ca"
        /**
         * From ENVIRONMENT to DATA the strings are short camelCase field names. DATA's value
         * "data" is also the value of STOP_METADATA further down, so the two constants name one
         * and the same field wherever they are used.
         */
        const val ENVIRONMENT = "environment"
        const val DEVICE_ID = "deviceId"
        const val OS = "os"
        const val OS_VERSION = "osVer"
        const val APP_VERSION = "appVersion"
        const val CORRELATION_ID = "correlationId"
        const val DATA = "data"

        const val TIMEOUT = "timeout"
        const val STATUS_CODE = "statusCode"
        const val REQUEST_IDENTIFIERS = "requestIdentifiers"
        /**
         * The three memory keys carry their unit inside the string ("InMB", "InPercentage"); a
         * value written under them should stay in that unit, and a different unit calls for a new
         * key rather than reuse of these.
         */
        const val SYSTEM_MEMORY_TOTAL_IN_MB = "memoryTotalInMB"
        const val SYSTEM_MEMORY_AVAILABLE_IN_MB = "memoryAvailableInMB"
        const val SYSTEM_MEMORY_USED_IN_PERCENTAGE = "memoryUsedInPercentage"
        /**
         * "attemptCount" is unrelated to ATTEMPT further down, whose string is "Attempt" with a
         * capital A; the two differ both in text and in case, so neither can stand in for the
         * other.
         */
        const val ATTEMPT_COUNT = "attemptCount"
        const val DRIVER_UUID = "driverUUID"
        const val PUSH_TOKEN = "pushToken"
        const val APP_STATE = "appState"

        const val PHONE = "phone"
        const val HOME = "home"
        const val STATE = "state"
        /**
         * The value is "fullDeepLink", not a string built from the constant name, so search for
         * that exact text when tracing where this field appears in recorded data.
         */
        const val DEEP_LINK = "fullDeepLink"


        const val INCOMING_OFFERS = "incomingOffers"
        const val OFFERS = "offers"
        /**
         * Unlike its neighbours, this string is upper snake case, identical to the constant name.
         * Keys match character for character, so "OFFER_TYPE" and "offerType" would be two
         * separate fields.
         */
        const val OFFER_TYPE = "OFFER_TYPE"
        /**
         * The string "id" is also the value of INCENTIVE_ID and ORDERLINE_ID, and "type" below is
         * shared with EARNING_DETAIL_TYPE. If two of these are written into the same map or JSON
         * object, the later write replaces the earlier one, since both resolve to one key.
         */
        const val ID = "id"
        const val TYPE = "type"

        /**
         * Shares "message" with EARNING_DETAIL_MESSAGE, so the two are interchangeable wherever
         * only the string is compared.
         */
        const val MESSAGE = "message"
        const val TRIP = "trip"
        const val TRIPS = "trips"
        /**
         * TRIP_ID, LOCAL_TRIP_ID, DISPLAY_TRIP_ID and TRIP_EXTERNAL_ID each have their own string,
         * so all four can sit in one record without overwriting each other.
         */
        const val TRIP_ID = "tripId"
        const val LOCAL_TRIP_ID = "localTripId"
        const val DRIVER_OFFER_ID = "driverOfferId"
        const val TIMESTAMP = "timestamp"
        /**
         * ACTION_FIELD below has this same value "action"; the two constants always produce one
         * identical key, so choosing either gives the same output.
         */
        const val ACTION = "action"
        const val EVENT_TIME = "eventTime"
        const val RESULT = "result"
        const val CCM_FLAGS = "ccmFlags"
        const val CHAT_FLAGS = "chatFlags"
        const val SHOULD_SHOW_CANCEL_TRIP_CARD = "shouldShowCancelTripCard"
        const val TASKS = "tasks"
        const val PACKAGE_IDENTIFIER = "packageIdentifier"
        const val ALTERNATE_BARCODE = "alternateBarcode"
        const val EXPIRATION_DATE = "expirationDate"
        /**
         * "name" is also the value of QUEUE_NAME and INCENTIVE_NAME; only one of them can be
         * filled per object, because they resolve to the same key.
         */
        const val NAME = "name"
        const val DISPLAY_NAME = "displayName"
        const val ADDRESS = "address"
        /**
         * These use the full words "latitude" and "longitude", while LAT and LNG further down use
         * "lat" and "lng"; a reader looking for one spelling will not find values stored under the
         * other.
         */
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val CITY = "city"
        const val STATUS = "status"
        const val POINT_OF_INTEREST = "pointOfInterest"
        const val DISPLAY_TRIP_ID = "displayTripId"
        const val ADDRESS_TYPE = "addressType"
        /**
         * The strings "line1" and "line2" carry no "address" prefix, unlike the constant names, so
         * they collide with nothing here but also say nothing on their own about what they belong
         * to.
         */
        const val ADDRESS_LINE_1 = "line1"
        const val ADDRESS_LINE_2 = "line2"
        const val COUNTRY = "country"
        const val ZIP = "zip"
        const val CUSTOMER_NAME = "customerName"
        const val CUSTOMER_PHONE_NUMBER = "customerPhoneNumber"
        const val CSP_LOGIN_EMAIL = "cspLoginEmail"
        const val SINGLE_DAY = "singleDay"
        /**
         * START_TIME, END_TIME, SLOT_START_TIME and SLOT_END_TIME are distinct from the bare START
         * and END and from START_HOUR, START_MINUTE, END_HOUR and END_MINUTE near the end; each
         * pair of strings is separate.
         */
        const val START_TIME = "startTime"
        const val END_TIME = "endTime"
        const val SLOT_START_TIME = "slotStartTime"
        const val SLOT_END_TIME = "slotEndTime"
        const val IS_ZONE_MIGRATION_ENABLED = "isZoneMigrationEnabled"
        const val LIST_SIZE = "listSize"
        const val ORDER_SIZE = "orderSize"
        /**
         * The constant name drops the "is" prefix that the string "isPayOnDelivery" keeps; search
         * by the string when matching stored data.
         */
        const val PAY_ON_DELIVERY = "isPayOnDelivery"
        const val COLOR = "color"
        const val REJECT_REASON = "rejectReason"
        const val REJECT_ACTION_TYPE = "rejectActionType"

        /**
         * TIP_AMOUNT, TIPS, TIP and PRE_TIP_AMOUNT are four separate strings ("tipAmount", "tips",
         * "tip", "preTipAmount"), so they never overwrite one another.
         */
        const val TIP_AMOUNT = "tipAmount"
        const val BOOSTER_OFFER = "boosterOffer"
        const val BATCHING_PREFERENCE = "batchingPreference"
        /**
         * The unit is part of the string, "onTripInSeconds"; a duration written here should be in
         * seconds to match its key.
         */
        const val ON_TRIP_IN_SECONDS = "onTripInSeconds"
        const val OFF_TRIP_IN_SECONDS = "offTripInSeconds"
        const val EARNINGS = "earnings"
        const val TIPS = "tips"
        const val TASK_ID = "taskId"
        const val STOPS = "stops"
        const val STOP_ID = "stopId"
        const val CUSTOMER = "customer"
        const val CUSTOMER_ID = "customerId"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val NUMBER = "number"
        const val CODE = "code"
        const val USER_ID = "userId"
        const val ORDERS = "orders"
        /**
         * Case differs across related keys: this one is "orderLine", ORDERLINES is "orderLines",
         * but ORDERLINE_DISPLAY is "orderlineDisplay" and ORDER_LINE_FLAGS is "orderlineFlags"
         * with a lower-case l, so pick the constant, not a retyped string.
         */
        const val ORDERLINE = "orderLine"
        const val ID_SCAN_ENABLED = "idScanEnabled"
        /**
         * Letter case again separates keys: this is "dsRatio", while HOURLY_DS_RATIO is
         * "hourlyDSRatio" with upper-case letters in the middle.
         */
        const val DS_RATIO = "dsRatio"
        const val TOTAL = "total"
        const val COMPLETED = "completed"
        const val OFFER = "offer"
        const val STOP_STATUS = "stopStatus"
        const val STOP_TYPE = "stopType"
        const val MINUTES = "minutes"
        const val STORE_COUNT = "storeCount"
        const val DROP_OFF_STOP_COUNT = "dropOffStopCount"
        const val PICKUP_STOP_COUNT = "pickupStopCount"
        const val CUSTOMER_SECONDARY_PHONE_NUMBER = "customerSecondaryPhoneNumber"
        const val TRIP_PICK_STATUS = "tripPickStatus"
        /**
         * The value is "pickupTime", the same as TRIP_PICKUP_TIME, while the similarly named
         * PICKUP_TIME holds "pickUpTime" with a capital U. For example, writing PICK_UP_TIME and
         * then TRIP_PICKUP_TIME into one object leaves one field, while PICKUP_TIME adds a second.
         */
        const val PICK_UP_TIME = "pickupTime"
        const val TOTE = "tote"
        const val CONFIG = "config"
        /**
         * The string is "logged" without the "is" that the constant name suggests.
         */
        const val IS_LOGGED = "logged"
        const val USERNAME = "username"
        const val ACCESS_CODE = "accessCode"
        const val TERMS_TYPE = "termsType"
        const val VERSION = "version"
        const val TERMS_APP_VERSION = "termsAppVersion"
        const val IS_OPEN = "isOpen"
        const val OFFER_AMOUNT = "offerAmount"
        const val ZONE = "zone"
        const val CURRENT_VERSION = "currentVersion"
        const val SCREEN_NAME = "screenName"
        /**
         * Snake_case like the device_build_* strings further down and IS_DEBUG_BUILD, unlike the
         * camelCase around it; keep the underscores, since "deviceModel" would be a different key.
         */
        const val DEVICE_MODEL = "device_model"
        const val NOTIFICATION_ID = "notificationId"
        /**
         * Four separate strings cover trip start and end: the DATE_TIME pair and the TIME pair do
         * not share values, so both forms can appear together.
         */
        const val TRIP_START_DATE_TIME = "tripStartDateTime"
        const val TRIP_START_TIME = "tripStartTime"
        const val TRIP_END_TIME = "tripEndTime"
        const val TRIP_END_DATE_TIME = "tripEndDateTime"
        const val ESTIMATED_PAYOUT = "estimatedPayout"
        const val TIP = "tip"
        const val ZONE_NAME = "zoneName"
        const val ORDER_ID = "orderId"
        const val STORE_ID = "storeId"
        const val DELIVERY_TASK_ID = "deliveryTaskId"
        const val DROP_NUMBER = "dropNumber"
        const val ADJUSTMENT_CREDITS = "adjustmentCredits"
        /**
         * "amount" is also ADJUSTMENT_CREDIT_AMOUNT's value; the two constants give the same key.
         */
        const val AMOUNT = "amount"
        const val IS_ADJUSTMENT_CREDIT_EARNINGS_ENABLED = "isAdjustmentCreditEarningsEnabled"
        const val REQUEST = "request"
        const val STORE = "store"
        const val MODE = "mode"
        const val APP_INSTALL_SOURCE = "appInstallSource"
        const val IMPORTANCE = "importance"
        const val DEVICE_ZOOMED = "deviceZoomed"
        const val UUID = "uuid"
        /**
         * The value uses a hyphen, "ten-id", while TENANT_CODE below uses an underscore,
         * "ten_code"; the separator is part of the key and must be copied exactly.
         */
        const val TENANT_ID = "ten-id"
        const val HAS_PHARMACY = "hasPharmacy"
        const val HAS_ALCOHOL = "hasAlcohol"
        const val HAS_PERISHABLE = "hasPerishable"
        const val STORE_NAME = "storeName"
        const val STORE_ADDRESS = "storeAddress"
        const val CONTRACT_TYPE = "contractType"
        const val DROP_OFF = "dropOff"
        const val CUSTOMER_ORDER_NUMBER = "customerOrderNumber"
        const val CREATED_TIME = "createdTime"
        const val ZIP_CODE = "zipCode"
        const val SCHEDULE = "schedule"
        const val PRODUCT_ITEMS = "productItems"
        const val ORDERLINE_DISPLAY = "orderlineDisplay"
        const val EXTRA = "extra"
        const val TASK = "task"
        const val DELIVERY_PRICE = "deliveryPrice"
        const val INSTRUCTIONS = "instructions"
        const val COUNTRY_CODE = "countryCode"
        const val LANGUAGE_CODE = "languageCode"
        const val REASON_CODE = "reasonCode"
        const val IS_AGREEMENT_ACCEPTANCE_WITH_DRIVER_DETAILS = "isAgreementAcceptanceWithDriverDetails"
        /**
         * This flag's string is "isHealthCareSubsidyEnabled" with a capital C, but
         * ELIGIBILITY_FOR_HEALTHCARE_SUBSIDY is "eligibleForHealthcareSubsidy" with a lower-case
         * c, so the two spellings are not interchangeable.
         */
        const val IS_HEALTHCARE_SUBSIDY_ENABLED = "isHealthCareSubsidyEnabled"
        const val FEATURE_FLAG = "featureFlag"
        const val ELIGIBILITY_FOR_HEALTHCARE_SUBSIDY = "eligibleForHealthcareSubsidy"
        const val TASK_STATUS = "taskStatus"
        /**
         * "lineStatus" equals LINE_STATUS, and ORDERLINE_LINE_ID's "lineId" equals LINE_ID; each
         * pair names a single key under two constant names.
         */
        const val ORDERLINE_STATUS = "lineStatus"
        const val ORDERLINE_LINE_ID = "lineId"
        const val ITEM_COUNT = "itemCount"
        const val MIGRATION_ZONE_NAME = "migrationZoneName"
        const val WEIGHT_CATEGORY = "weightCategory"
        const val CHAT_TYPE = "chatType"
        const val CLIENT_ID = "clientId"
        /**
         * The hyphenated string "customer-null" differs in style from the camelCase keys, as do
         * EMPTY_MANIFEST, TASKS_DELIVERED and TRIP_COMPLETED; the hyphens belong to the value.
         */
        const val CUSTOMER_NULL = "customer-null"
        const val ITEM_ID = "itemId"
        const val ETA_REQUEST = "etaRequest"
        const val ETA_RESPONSE = "etaResponse"
        const val IS_CUSTOMER = "isCustomer"
        const val CREATED_ID = "createdId"
        const val FETCH_LOCAL_ON_ERROR = "fetchLocalOnError"
        const val DATABASE = "database"
        const val SPOT = "spot"
        const val ETA = "eta"
        const val ON_TILL= "onTill"
        /**
         * Same string as ACTION above.
         */
        const val ACTION_FIELD= "action"
        const val MEASURE_VALUE = "measureValue"
        /**
         * The string "N/A" reads as a value to place in a field rather than as a field name.
         */
        const val NOT_APPLICABLE = "N/A"
        const val TENANT_NAME = "tenantName"
        const val CHAT_EVENT_SOURCE = "chatEventSource"
        const val CHAT_EVENT = "chatEvent"
        const val SHOPPING_TASK_COUNT = "shoppingTasksCount"
        const val SHOPPING_TIME = "shoppingTimeInMinutes"
        const val SHUFFLE_ELIGIBLE = "shuffleEligible"
        const val RESHUFFLED_TASKS = "reshuffledTasks"
        const val SEQ_NUMBER = "seqNo"
        const val ERROR_CODE = "errorCode"

        /**
         * Starts with an upper-case R, "ReceiptStatus", so it will not match "receiptStatus".
         */
        const val RECEIPT_STATUS = "ReceiptStatus"
        const val STOP_COUNT = "stopCount"
        /**
         * The value is "offSet" with a capital S inside.
         */
        const val OFFSET = "offSet"
        const val BIRTH_DAY_ENTRY = "birthDayEntry"
        const val EXPIRY_DAY_ENTRY = "expiryDayEntry"
        const val EXPIRY_DETAILS = "expiryDetails"
        const val DOCUMENT_TYPE = "documentType"
        const val IS_SHOPPER_BATCHING_ENABLED = "isShopperBatchingEnabled"
        const val LANGUAGE = "language"
        const val PX_RESPONSE = "pxResponse"
        const val PX_RESPONSE_BODY = "pxResponseBody"
        const val LABEL = "label"
        const val DELIVERY_STATUS = "deliveryStatus"
        const val MANUAL_CERTIFICATE_VALIDATION = "manualCertificateValidation"
        const val SHOPPER_DATA = "shopperStartUpData"
        const val SUMMARY_V2_ZONE_ENABLED = "summaryV2ZoneEnabled"
        const val AVAILABLE_OFFERS = "availableOffers"
        const val MAX_NOTIFICATION_VOLUME = "maxNotificationVolume"
        const val NOTIFICATION_VOLUME = "notificationVolume"
        const val DISPLAYED_EXPIRY_TIME = "displayedExpiryTime"
        const val SLOT_NAME = "slotName"
        const val CONTEXT_AWARE_CATEGORY = "contextAwareCategory"
        const val CAUSE_CODES = "causeCodes"
        const val ACCESS_POINT = "accessPoint"
        const val LAT_LONG = "latLong"
        /**
         * The string "alertEligiblity" does not follow the constant name; use this constant, or
         * that exact string, when matching recorded data.
         */
        const val IS_PAUSE_OFFER_ALERT_ELIGIBLE = "alertEligiblity"
        const val REASON = "reason"
        const val TAG = "tag"
        const val VALUE_DETAILS = "valueDetails"
        /**
         * ORDER_LABEL_COLOR and ORDER_LABEL_ICON share their values with ICON_BACKGROUND_COLOR and
         * ICON_LABEL near the end, so either name of each pair gives the same key.
         */
        const val ORDER_LABEL_COLOR = "iconBackgroundColor"
        const val ORDER_LABEL_ICON = "iconLabel"
        /**
         * The epoch keys and ALERT_BEFORE_EXPIRY_TIME_IN_MINUTES put their form into the string;
         * "Epoch" and "InMinutes" tell the reader of the data how to read the number.
         */
        const val ALERT_EXPIRY_TIME_EPOCH = "alertExpiryTimeEpoch"
        const val ALERT_TRIGGER_TIME_EPOCH = "alertTriggerTimeEpoch"
        const val CURRENT_TIME_EPOCH = "currentTimeEpoch"
        const val ALERT_BEFORE_EXPIRY_TIME_IN_MINUTES = "alertBeforeExpiryTimeInMinutes"
        const val IS_PICKUP_ASAP = "pickupASAP"
        const val EXPIRY_TS = "expiryTS"
        const val REFERRAL = "referral"
        const val REFERRAL_DETAIL = "referralDetails"
        const val EARNED_REFERRAL_AMOUNT = "earnedReferralAmount"
        const val HAS_REFERRALS = "hasReferrals"
        const val REFERRAL_CODE = "referralCode"
        const val REFERRAL_STATUS_DETAIL =  "incentiveReferralStatusDetails"
        const val IS_MULTIPLE_CHAT_SUPPORTED = "multipleChatSupported"
        const val TOTAL_SHOPPING_TIME = "totalShoppingTime"
        /**
         * Only the constant names carry the TOTAL_PLANNED_DISTANCE prefix; the strings "value",
         * "uom" and "displayUom" are bare, and "value" equals VALUE further down. The three read
         * as keys inside a totalPlannedDistance object rather than beside it, where "value" would
         * clash.
         */
        const val TOTAL_PLANNED_DISTANCE = "totalPlannedDistance"
        const val TOTAL_PLANNED_DISTANCE_VALUE = "value"
        const val TOTAL_PLANNED_DISTANCE_UOM = "uom"
        const val TOTAL_PLANNED_DISTANCE_DISPLAY_UOM = "displayUom"
        /**
         * "pickUpTime" with a capital U differs from PICK_UP_TIME and TRIP_PICKUP_TIME, both
         * "pickupTime".
         */
        const val PICKUP_TIME = "pickUpTime"
        const val PROGRAM = "program"
        const val PRICE_DETAIL = "priceDetail"
        const val PRE_TIP_AMOUNT = "preTipAmount"
        const val BILLED_CUSTOMER = "billedCustomer"
        const val DISTANCE = "distance"
        const val UNIT = "unit"
        /**
         * TOTAL_PLANNED_MILAGE near the end holds this same "totalPlannedMileage".
         */
        const val TOTAL_PLANNED_MILEAGE = "totalPlannedMileage"
        const val COLDCHAIN_DETAILS = "coldChainDetails"
        const val ESTIMATED_DELIVERY_TIME = "estimatedDeliveryTime"
        const val PRE_DELIVERY_START = "preDeliveryStart"
        const val WEEK_SCHEDULE = "weekSchedule"
        const val POST_DELIVERY_START = "postDeliveryStart"
        const val PRE_TRIP_START = "preTripStart"
        const val IS_BILLABLE_WEIGHT_ENABLED = "isBillableWeightEnabled"
        const val IS_VEHICLE_INFO_ENABLED = "isVehicleInfoEnabled"
        const val OFFER_FLAGS = "offerFlags"
        const val TIME_INTERVAL = "timeInterval"
        const val IS_BUSY_HOURS_ENABLED = "isBusyHoursEnabled"
        const val IS_HEAT_MAP_ENABLED = "isHeatMapEnabled"
        const val IS_REFERRAL_INCENTIVE_ENABLED = "isReferralIncentiveEnabled"
        const val PICKUP = "pickup"
        const val PICKING_STATUS_ENABLED = "pickingStatusEnabled"
        const val EXPIRY = "expiry"
        const val TASK_ATTRIBUTES = "taskAttributes"
        const val POSITION = "position"
        const val LOCATION_CONFIG = "locationConfig"
        const val ERROR_MESSAGE = "errorMessage"
        const val QUANTITY = "quantity"
        const val ACTIVITY_STATUS = "activityStatus"
        const val LOCATION = "location"
        const val ACTIVITIES = "activities"
        const val UNIT_COUNT = "unitCount"
        const val COMPLETED_OFFERS = "completedOffers"
        const val HOURLY_DS_RATIO = "hourlyDSRatio"
        const val BARCODES = "barcodes"
        const val BARCODE = "barcode"
        const val COUNT = "count"
        const val TOTAL_PRICE = "totalPrice"
        const val DOCUMENT_STATUS = "documentStatus"
        const val ID_VERIFICATION_PROVIDER_ENVIRONMENT = "idVerificationProviderEnvironment"
        const val SOURCE = "source"
        const val QUEUE_ID = "queueId"
        /**
         * "name" is shared with NAME and INCENTIVE_NAME.
         */
        const val QUEUE_NAME = "name"
        const val QUEUE_IMAGE_URL = "imageUrl"
        const val CHAT_DATA = "chatData"
        const val ROOT_CAUSE_STACK_TRACE = "rootCauseStackTrace"
        const val COMPLETE_STACK_TRACE = "completeStackTrace"
        const val EXECUTION_ID = "executionId"
        /**
         * The REASON_ prefix exists only in the constant names; the strings
         * ("blockerAlertDisplayed", "timerElapsed" and the rest) have no common prefix, so by
         * value alone they cannot be told apart from other keys.
         */
        const val REASON_BLOCKER_ALERT_DISPLAYED = "blockerAlertDisplayed"
        const val REASON_ALERT_CALLED_CUSTOMER = "calledCustomer"
        const val REASON_BLOCKER_OK_TAPPED = "blockerAlertOkTapped"
        const val REASON_LOCAL_TRANSIT_STATUS = "localTransitStatus"
        const val REASON_ALERT_TIMER_ELAPSED = "timerElapsed"
        const val REASON_ALERT_HELP_TAPPED = "blockerAlertHelpTapped"
        const val REASON_ALERT_SHOWN = "alertShown"
        const val REASON_USER_ACKNOWLEDGEMENT_ALERT_DISPLAYED = "userAcknowledgementAlertDisplayed"
        const val REASON_USER_ACKNOWLEDGEMENT_YES_TAPPED = "userAcknowledgementAlertYesTapped"
        const val REASON_USER_ACKNOWLEDGEMENT_NO_TAPPED = "userAcknowledgementAlertNoTapped"
        const val EVENT_IDENTIFIER = "eventIdentifier"
        /**
         * The string is "resultSource", not a form of the constant name.
         */
        const val SCAN_TYPE = "resultSource"
        const val CHAT_CONFIG = "chatConfig"
        const val CHAT_HEADER = "chatHeader"
        const val IS_ACTIVE = "isActive"
        const val IS_TRIP_CANCELLABLE = "isTripCancellable"
        const val CUSTOMER_FULLNAME = "customerFullName"
        const val CUSTOMER_CONTACT = "customerContact"
        const val CHAT_QUEUES = "chatQueues"
        const val CHAT_SERIAL_NUMBER = "serialNumber"
        const val LAST_MODIFIED_DATE = "lastModifiedDate"
        const val IS_TASK_CANCELLABLE = "isTaskCancellable"
        const val VALIDATION_TYPE =  "validationType"
        const val LAT = "lat"
        const val LNG = "lng"
        const val PRODUCT_ID = "productId"
        const val DATE = "date"
        const val CATEGORY =  "category"
        const val NOTIFICATION_TYPE =  "notificationType"
        const val PRIORITY = "priority"
        const val SPARK_NOW_STATUS = "sparkNowStatus"
        const val ATTRIBUTES =  "attributes"
        /**
         * Stored as "bitMapReceiveFromCamera"; search by that text.
         */
        const val CAMERA_BITMAP_RECEIVED = "bitMapReceiveFromCamera"
        const val CAMERA_RESULT_CODE = "cameraResultCode"
        const val CAMERA_ERROR_MESSAGE = "cameraErrorMessage"
        const val IS_DRIVER_PAUSE_OFFER_ENABLED = "isDriverPauseOfferEnabled"
        const val IS_DRIVER_ASSOCIATE_PIN_VERIFICATION_ENABLED = "isDriverAssociatePinVerificationEnabled"
        const val INCORRECT_PIN_ENTERED = "incorrectPinEntered"
        const val RETURN_WAIT_DURATION = "returnWaitDuration"
        const val GUIDED_DELIVERY_INSTRUCTIONS = "guidedDeliveryInstructions"
        const val DIGITAL_DELIVERY = "digitalDelivery"
        const val TOTE_ID = "toteId"
        const val PID = "pid"
        const val FAILED_ATTEMPTS = "failedAttempts"
        const val MIN_UNIQUE_ITEMS_SCAN_REQUIRED = "minUniqueItemsScanningRequired"
        const val NEW_PICKUP_STOP = "newPickupStop"
        const val SCANNING_AT_PICKUP = "scanningAtPickup"
        const val SCANNING_MANDATORY_PICKUP = "isScanningMandatoryAtPickup"
        const val SCANNING_AT_DROP_OFF = "scanningAtDropOff"
        const val SCANNING_MANDATORY_AT_DROPOFF = "isScanningMandatoryAtDropoff"
        const val PHOTO_POD_REQUIRED = "photoPodRequired"
        const val MIN_ITEMS_SCAN_REQUIRED = "minItemsScanningRequired"
        const val SCANNED_CODE = "scannedCode"
        const val UNIT_OF_MEASURE = "unitOfMeasure"
        /**
         * VERSION_CODE and VERSION_NAME use the short strings "vCode" and "vName".
         */
        const val VERSION_CODE = "vCode"
        const val VERSION_NAME = "vName"
        const val LAST_UPDATED_TIME_STAMP = "lastUpdatedTimestamp"
        const val FEATURE_FLAG_LITE = "featureFlagLite"
        const val PAGINATION = "pagination"
        const val INTERRUPTION_MODE = "interruptionMode"
        const val SHOW_UPDATED_DOC = "showUpdatedDoc"
        const val IS_COLDCHAIN_AWARENESS_ENABLED = "isColdChainAwarenessEnabled"
        const val COLD_CHAIN_CONFIG = "coldChainConfig"
        const val DELIVERIES_AMOUNT = "deliveriesAmount"
        const val COLD_CHAIN_EXPIRY_ALERT_TIME = "coldChainExpiryAlertTime"
        const val COLD_CHAIN_EXPIRY_TIME = "coldChainExpiryTime"
        const val COLD_CHAIN_EXPIRY_TIME_IN_MINUTES = "coldChainExpiryTimeInMinutes"
        const val BUTTON_TITLE = "buttonTitle"
        const val DELIVERY_REASON = "deliveryReason"
        const val COMMS_ID = "commsId"
        const val ADDRESS_INFO = "addressInfo"
        const val IS_DAAS_ONBOARDING = "isDaasOnboarding"
        const val DELIVERY_AREA = "deliveryArea"
        const val EMAIL_ID = "emailId"
        const val OFFER_ON_SCREEN = "offerOnScreen"
        const val DISABLE_ACCEPT_IN_OFFER_CARD = "disableAcceptInOfferCard"
        const val OFFERS_TO_ACCEPT = "offersToAccept"
        /**
         * The three arrival-time keys cover different legs named in their strings, so a single
         * record can hold all three without one replacing another.
         */
        const val TIME_TO_ARRIVE_FROM_PUSH_SERVER_TO_DEVICE = "timeToArriveFromPushServerToDevice"
        const val TIME_TO_ARRIVE_FROM_AOS_TO_PUSH_SERVER = "timeToArriveFromAOSToPushServer"
        const val TIME_TO_ARRIVE_FROM_AOS_TO_DEVICE = "timeToArriveFromAOSToDevice"
        const val RESPONSE_TIME = "responseTime"
        const val VEHICLES = "vehicles"
        const val HAS_VEHICLE = "hasVehicle"
        const val HAS_SHOPPING = "hasShopping"
        const val HAS_EXPRESS_DELIVERY = "hasExpressDelivery"
        const val HAS_BATCHED_SHOPPING_TASK = "hasBatchedShoppingTask"
        const val SHOPPING_TASKS = "shoppingTasks"
        const val SHOPPING_TASK_DETAILS = "shopDetails"
        const val ESTIMATED_DISTANCE = "estDistance"
        const val ESTIMATED_DURATION = "estDuration"
        const val SHOPPING_TIME_IN_MINS = "shopTimeInMin"
        /**
         * Each OLD_ key pairs with a current one ("oldEstDistance" with "estDistance",
         * "oldOfferPrice" with "offerPrice", "oldStopCount" with "stopCount"), so a
         * before-and-after pair fits into one record.
         */
        const val OLD_ESTIMATED_DISTANCE = "oldEstDistance"
        const val OLD_ESTIMATED_DURATION = "oldEstDuration"
        const val OFFER_PRICE = "offerPrice"
        const val OLD_OFFER_PRICE = "oldOfferPrice"
        const val OLD_STOP_COUNT = "oldStopCount"
        const val MILESTONE_EVENT = "milestoneEvent"
        const val IS_ASAP = "isASAP"
        const val CONTACT_NUMBER = "contactNumber"
        const val STRESS_TEST_ORDER = "stressTestOrder"
        const val SUB_CATEGORY = "subCategory"
        const val IS_REVERSE_GEO_CODE_ENABLED = "isReverseGeoCodeEnabled"
        const val IS_REVERSE_GEO_CODE_VERIFIED = "isReverseGeoCodeVerified"
        const val IS_REVERSE_GEO_CODE_VERIFIED_WITH_GOOGLE_API = "isReverseGeocodeVerifiedWithGoogleApi"
        const val USE_ADDRESS_FOR_NAVIGATION = "useAddressForNavigation"
        const val SPOT_NUMBER = "spotNumber"
        const val SPOT_ID = "spotId"
        const val MIN_AGE_FOR_ID_VERIFICATION = "minAgeForIdVerification"
        const val IS_ID_VERIFICATION_ENABLED = "isIdVerificationEnabled"
        const val ID_VERIFICATION_PROVIDER = "idVerificationProvider"
        const val IS_SHOPPING_REMOVED = "isShoppingRemoved"
        const val IS_RETURN_REMOVED = "isReturnRemoved"
        const val TRIP_SUMMARY = "tripSummary"
        const val IS_EMULATOR = "isEmulator"
        const val IS_DEVICE_ROOTED = "isDeviceRooted"
        const val IS_MOCK_LOCATION = "isMockLocation"
        const val IS_FB_DEVICE_ROOTED = "isFBDeviceRooted"
        const val IS_FB_EMULATOR = "isFBEmulator"
        const val IS_UNSAFE_DEVICE_CHECK_ENABLED = "isUnsafeDeviceCheckEnabled"
        const val COMMS_INFO = "commsInfo"
        const val IS_THIS_A_BLUE_MOON = "isThisABlueMoon"
        /**
         * These strings begin "isToStore...", while IS_STORE_DOB_ON_ALCOHOL_VALIDATION_ENABLED and
         * IS_STORE_NAME_ON_ALCOHOL_VALIDATION_ENABLED further down use "isStore...Enabled"; the
         * four are separate keys.
         */
        const val DATE_OF_BIRTH_REQUIRED = "isToStoreDOBOnAlcoholValidation"
        const val NAME_REQUIRED = "isToStoreNameOnAlcoholValidation"
        const val SCAN_SOURCE = "scanSource"
        const val STORE_ALCOHOL_LICENSE = "storeAlcoholLicense"
        const val DOC_TYPE = "docType"
        const val CONTAINS_ALCOHOL = "containsAlcohol"
        const val IS_AGE_VERIFICATION_REQUIRED = "isAgeVerificationRequired"
        const val DRIVER_LOCATION = "driverLocation"
        const val IS_OFFER_REDESIGN_ENABLED = "isOfferRedesignEnabled"
        const val PREFERRED_NAME = "preferredName"
        const val ERROR_NAME = "errorName"
        const val IS_ETA_VALIDATION_MANDATORY = "isEtaValidationMandatory"
        const val CONTAINS_PHARMACY = "containsPharmacy"
        const val IS_DROP_DRIVER_VALIDATION_ENABLED = "isDropDriverValidationEnabled"
        const val IS_DRIVER_SIGNATURE_FOR_ALCOHOL_DELIVERY_ENABLED = "isDriverSignatureForAlcoholDeliveryEnabled"
        const val DELIVERY_INSTRUCTION = "deliveryInstruction"
        const val IS_SCANNING_MANDATORY = "isScanningMandatory"
        const val TASK_DATA = "taskData"
        const val CAPTURE_ASSOCIATE_INFO_ON_RETURN = "captureAssociateInfoOnReturn"
        const val IS_HEAVY_ORDER_ENABLED = "isHeavyOrderEnabled"
        const val ID_VERIFICATION_STATUS = "idVerificationStatus"
        const val MISC_ATTRIBUTES = "miscAttributes"
        const val SIGNATURE_REQUIRED = "signatureRequired"
        const val IS_PICKUP_DROP_ABUSE_ENABLED = "isPickupDropAbuseEnabled"
        const val SHOPPERS_METRICS = "shoppersMetrics"
        const val UNATTENDED = "unattended"
        const val NAVIGATION_MODE = "navigationMode"
        const val DRIVER_ZONE = "driverZone"
        const val PERFORMANCE_ZONE = "performanceZone"
        const val FULFILLMENT_TYPE = "fulfillmentType"
        const val IS_PARKING_BAY_ENABLED_FOR_RETURN = "isParkingBayEnabledForReturn"
        const val IS_PARKING_BAY_ENABLED_FOR_PICKUP = "isParkingBayEnabledForPickup"
        const val DEBUG_MESSAGE = "debugMessage"
        const val TERMS_DRIVER_ID = "termsDriverId"
        const val TERMS_VERSION = "termsVersion"
        /**
         * Capitalised "Attempt", unlike ATTEMPT_COUNT's "attemptCount".
         */
        const val ATTEMPT = "Attempt"
        const val DRIVER_TYPE = "driverType"
        const val IS_TIP_ELIGIBLE = "isTipEligible"
        const val USER_FLAGS = "userFlags"
        const val DEVICE_TYPE = "deviceType"
        const val ENTERED_CODE = "enteredCode"
        const val SCANNING_ENABLED = "scanningEnabled"
        const val TASK_IDS = "taskIds"
        const val ACTIVITY_ID = "activityId"
        const val FEATURE_FLAGS = "featureFlags"
        const val SPOT_ENABLED = "spotEnabled"
        const val DELTA_TIME = "deltaTime"
        const val DELTA_DISTANCE = "deltaDistance"
        const val VALUE = "value"
        const val DRIVER_LOCATION_DETAILS = "driverLocationDetails"
        const val ALERT = "alert"
        const val BOUNDARY_COLOR = "boundaryColor"
        const val PAGE_ADDRESS = "pageAddress"
        const val VIDEO_CENTER = "videoCenter"
        const val DRIVER_ACCEPTED_VERSION = "driverAcceptedVersion"
        const val LOCATION_TRACKING = "locationTracking"
        const val STOP_ACTION_TIME = "stopActionTime"
        const val TRIP_START_VALIDATION_ENABLED = "tripStartValidationEnabled"
        const val IS_DYNAMIC_BATCHING = "isDynamicBatching"
        const val IS_DYNAMIC_BATCHING_ENABLED = "isDynamicBatchingEnabled"
        const val IS_OZARK_ENABLED = "isOzarkEnabled"
        const val SENDER_ID = "senderId"
        const val RECEIVER_ID = "receiverId"
        const val SENDER_DETAIL = "senderDetail"
        const val RECEIVER_DETAIL = "receiverDetail"
        const val SENDER_TYPE = "senderType"
        const val RECEIVER_TYPE = "receiverType"
        const val NOTIFICATION_CENTER = "notificationCenter"
        const val REMOVED_ACTIVITIES = "removedActivities"
        const val DATA_TYPE = "dataType"
        const val SUB_TYPE = "subType"
        const val IS_ALREADY_EXPIRED = "isAlreadyExpired"
        /**
         * The value is only "silent".
         */
        const val SILENT_LOGIN = "silent"
        const val SOURCE_TYPE = "sourceType"
        const val PAYLOAD = "payload"
        const val PICKUP_LOCATION_IMAGE_URL = "pickupLocationImageUrl"
        const val UNATTENDED_ELIGIBILITY = "unattendedEligibility"
        const val WEB_VIEW_ERROR = "webViewError"
        const val WINDOW_TITLE = "windowTitle"
        const val EMPTY_MANIFEST = "empty-manifest"
        const val TRIP_COMPLETED_TIME = "tripCompletedTime"
        const val HOURS = "hours"
        const val  PICKUP_ACTIVITY_COUNT = "pickUpActivityCount"
        const val LAST_MESSAGE = "lastMessage"
        const val DEVICE_SETTINGS = "deviceSettings"
        const val DEVICE_SETTING_RINGER_MODE = "deviceSettingsRingerMode"
        /**
         * "tasks-delivered" is hyphenated and different from TASKS ("tasks").
         */
        const val TASKS_DELIVERED = "tasks-delivered"
        const val RINGER_MODE = "ringerMode"
        const val FEATURES = "features"
        /**
         * The device_build strings keep snake_case, like DEVICE_MODEL, and differ from the
         * camelCase DEVICE_SETTINGS and DEVICE_TYPE.
         */
        const val DEVICE_BUILD_BRAND = "device_build_brand"
        const val DEVICE_BUILD_HOST = "device_build_host"
        const val DEVICE_BUILD_BOARD = "device_build_board"
        const val DEVICE_BUILD_PRODUCT = "device_build_product"
        const val DEVICE_BUILD = "device_build"
        const val DEVICE_BUILD_NAME = "device_build_name"
        const val DEVICE_MANUFACTURER = "device_manufacturer"
        const val CURRENT_ZONE_NAME = "currentZoneName"
        const val IS_SMS_CONVERSATION_ENABLED = "isSMSConversationEnabled"
        const val NOTIFICATION_SETTINGS = "notificationSettings"
        const val LOADED_LOCATION = "loadedLocation"
        const val IS_MOCK_LOCATION_DETECTION_ENABLED = "isMockLocationDetectionEnabled"
        const val PARKING_BAY_ID = "parkingBayId"
        const val PARKING_BAY_SPOT = "parkingBaySpot"
        const val PARKING_BAY_FEATURE = "parkingBayFeature"
        const val DROP_OFF_LOCATION = "dropOffLocation"
        const val DELIVERY_END_POINT = "deliveryEndPoint"
        const val DELIVERY_START_POINT = "deliveryStartPoint"
        const val PACKAGE_LOCATION = "packageLocation"
        const val SIZE = "size"
        const val LINE_ID = "lineId"
        const val ENFORCEMENT = "enforcement"
        const val IS_ETA_RECALIBRATION_ENABLED = "isETARecalibrationEnabled"
        const val METRICS = "metrics"
        const val NEXT_QUARTER_START_DAY = "nextQuarterStartDay"
        const val NEXT_QUARTER_END_DAY = "nextQuarterEndDay"
        const val NEXT_QUARTER_MONTH = "nextQuarterMonth"
        const val TRIP_TYPE = "tripType"
        /**
         * Holds "data", the same as DATA.
         */
        const val STOP_METADATA = "data"
        const val PO_NUMBERS = "poNumbers"
        const val IS_FEEDBACK_LOOP_ENABLED = "isFeedbackLoopEnabled"
        const val ORIGINAL_ENDPOINT = "originalEndpoint"
        const val ENDPOINT_ERROR_CODE = "endpointErrorCode"
        const val PROOF_OF_DELIVERY = "proofOfDelivery"
        const val SIGNATURE = "signature"
        const val PROOF_OF_DELIVERY_SIZE = "proofOfDeliverySize"
        const val EXTERNAL_ID = "externalId"
        const val IS_LOCKED_BY_ANOTHER_THREAD = "isLockedByAnotherThread"
        const val IS_LOCKED_BY_CURRENT_THREAD = "isLockedByCurrentThread"
        const val PICK_UP_IMAGE_URL = "pickUpImageURL"
        const val ORDERLINES = "orderLines"
        const val DELIVERED_TIME = "deliveredTime"
        const val DELIVERY_TASK_STATUS = "deliveryTaskStatus"
        const val MENU_FEATURE_FLAGS = "menuFeatureFlags"
        const val CONTEXT_AWARE_MENU_ITEMS = "menuItems"
        const val IS_MANDATORY_TOTE_MISSING = "isMandatoryToteMissing"
        const val IS_CONTEXT_AWARE_ENABLED = "isContextAwareEnabled"
        const val TASK_DETAILS_LIST = "taskDetailsList"
        const val MENU_FLAGS = "menuFlags"
        const val ACTIVITY_TYPE = "activityType"
        const val FORCED = "forced"
        const val ACTIVITY_ACTION_TIME = "activityActionTime"
        const val REQUESTED_STATUS = "requestedStatus"
        const val ONBOARDING_CONFIG = "onboardingConfig"
        const val IS_HIGH_CONFIDENCE_LAT_LONG = "isHighConfidenceLatLong"
        const val INQUIRY_ID = "inquiryId"
        const val INQUIRY_STATUS = "inquiryStatus"
        const val PO_NO = "poNo"
        const val ID_VERIFICATION_TYPE = "idVerificationType"
        const val ID_SCAN_STATUS = "idScanStatus"
        const val AGE_RESTRICTION = "ageRestriction"
        const val ARRIVAL_TIME = "arrivalTime"
        const val COLORS = "colors"
        const val LINE_STATUS = "lineStatus"
        const val SUBSTITUTED_LINES = "substitutedLines"
        const val UPLOAD_START = "uploadStart"
        const val UPLOAD_END  = "uploadEnd"
        const val UPLOAD_TYPE  = "uploadType"
        const val DRIVER_USER_ID =  "driverUserId"
        const val MARKING = "marking"
        const val PENDING_TRANSACTION = "pendingTransaction"
        /**
         * EARNING_DETAIL_TYPE and EARNING_DETAIL_MESSAGE reuse "type" and "message" from TYPE and
         * MESSAGE; the prefix is only in the names.
         */
        const val EARNING_DETAIL_TYPE = "type"
        const val EARNING_DETAIL_MESSAGE = "message"
        const val TERMS_OF_USE = "termsOfUse"
        const val ON_BOARDING_STATUS = "onboardingStatus"
        const val ONBOARDING_FEATURES = "onboardingFeatures"
        const val DYNAMIC_GEOFENCE_MAX_RETRY_COUNT = "dynamicGeofenceMaxRetryCount"
        const val ARRIVED_AT_DROPOFF_MAX_RETRY_COUNT = "arrivedAtDropOffMaxRetryCount"
        /**
         * The "fraud" prefix appears in these strings but not in the constant names; search by the
         * string.
         */
        const val ARRIVED_AT_DROPOFF_MAX_RETRY_COUNT_AT_TRIP = "fraudArrivedAtDropoffLocationMaxRetryCountAtTrip"
        const val RESTRICTION_INFO = "restrictionInfo"
        const val FRAUD_MAX_COUNT_RETRY = "fraudMaxRetryCount"
        const val ARRIVED_AT_PICKUP_MAX_RETRY_COUNT = "fraudArrivedAtPickupMaxRetryCount"
        const val IS_FLEXIBLE_TEMPLATE_ENABLED = "isFlexibleTemplateEnabled"
        const val IS_POST_TIPPING_ENABLED = "isPostTippingEnabled"
        /**
         * Plural and upper case at the start, "NotificationsResponse".
         */
        const val NOTIFICATION_RESPONSE = "NotificationsResponse"
        const val DISPLAY_TIME_STAMP = "displayTimeStamp"
        const val ACTION_DESCRIPTION = "actionDescription"
        const val PROVIDER = "provider"
        const val IS_PROP_22_ENABLED = "isProp22Enabled"
        const val IS_FRAUD_DETECTION_ENABLED_FOR_STORE_RETURN = "isFraudDetectionEnabledForStoreReturns"
        const val IS_FRAUD_DETECTION_ENABLED = "isFraudDetectionEnabled"
        const val IS_HOME_BUSY_HOURS_ENABLED = "isHomeBusyHourEnabled"
        const val DROP_OFF_TIME = "dropoffTime"
        const val ORDER_NOT_READY_ENABLED = "orderNotReadyEnabled"
        const val ORDER_NOT_READY_CONFIRMATION_TIMER = "orderNotReadyConfirmationTimer"
        const val IS_CERTIFICATION_ENABLED = "isCertificationEnabled"
        const val IS_CERTIFICATE_ID_MANDATORY = "isCertificateIdMandatory"
        const val IS_MANUAL_CERTIFICATION_ENABLED = "isManualCertificationEnabled"
        const val DELETE_CODE = "deleteCode"
        const val RESET_CODE = "resetCode"
        const val IS_EXPIRY_DATE_MANDATORY = "isExpiryDateMandatory"
        const val TRAINING_AND_CERTIFICATIONS = "trainingAndCertifications"
        const val DRIVER_PIN = "driverPin"
        const val PIN = "pin"
        const val TRIP_EXTERNAL_ID = "tripExternalId"
        const val ACTION_TIME = "actionTime"
        const val FEATURE_DETAILS = "featureDetails"
        const val DISPLAY_VALUE = "displayValue"
        const val GOOGLE_PLAY_SERVICE = "googlePlayService"
        const val EMAIL = "email"
        const val HAS_RETURN = "hasReturn"
        const val PICKUP_STATUS_ENABLED = "pickupStatusEnabled"
        const val DEVICE_TOKEN = "deviceToken"
        const val DRIVER_ID = "driverId"
        const val ONBOARDED = "onboarded"
        const val IS_RESOURCES_HUB_ENABLED = "isResourcesHubEnabled"
        const val LAT_LONG_SOURCE = "latLongSource"
        const val ANNUAL_EVENT = "annualEvent"
        const val TITLE = "title"
        const val IDV_STATUS = "idvStatus"
        const val PERSONA_CALLBACK = "personaCallback"
        const val IS_STORE_DOB_ON_ALCOHOL_VALIDATION_ENABLED = "isStoreDOBOnAlcoholValidationEnabled"
        const val IS_STORE_NAME_ON_ALCOHOL_VALIDATION_ENABLED = "isStoreNameOnAlcoholValidationEnabled"
        const val IS_TO_STORE_DOCUMENT_ID_ON_ALCOHOL_VALIDATION = "isToStoreDocumentIdOnAlcoholValidation"
        const val ID_VERIFICATION_TIME_SPENT_IN_MS = "idVerificationTimeSpentInMs"
        const val NEW_VERSION = "newVersion"
        const val OLD_VERSION = "oldVersion"
        const val OFFER_EXPIRATION_DATE_TIME = "offerExpirationDate"
        const val IS_CONTACTLESS = "isContactless"
        const val TOTES = "totes"
        const val ORDER_LINE_FLAGS = "orderlineFlags"
        const val FEEDBACK = "feedback"
        const val SENTIMENT = "sentiment"
        const val COMMENT = "comment"
        const val TRANSACTION_AMOUNT = "transactionAmount"
        const val TRANSACTION_STATUS = "transactionStatus"
        const val TRANSACTION_STATUS_UPDATE = "transactionStatusUpdate"
        /**
         * "date" is also the value of DATE and BUSY_HOURS_DATE.
         */
        const val TRANSACTION_STATUS_UPDATE_DATE = "date"
        const val ORDER_PACKAGE_QUANTITY = "orderPackageQty"
        const val TIME_UNTIL = "timeUntil"
        const val USER_ACTION = "userAction"
        const val IS_CHAINING_FLOW = "isChainingFlow"
        const val RETURNABLE = "returnable"
        const val IS_CHECK_LIST_DELIVERY_FLOW_ENABLED = "isCheckListDeliveryFlowEnabled"
        /**
         * WGHT_CTGRY and CHAINING_WEIGHT_CATAGORY both hold "wghtCtgry", which differs from
         * WEIGHT_CATEGORY's "weightCategory"; the short and long forms are separate keys.
         */
        const val WGHT_CTGRY = "wghtCtgry"
        const val CHAINING_SIGNATURE_REQUIRED = "signReqd"
        const val IS_CHAINING_TRIP_MODEL_ENABLED = "isChainingTripModelEnabled"
        const val IS_MANUAL_OFFER_REFRESH_ENABLED = "isManualOfferRefreshEnabled"
        const val OFFER_META_DATA = "offerMetadata"
        const val IS_DYNAMIC_GEOFENCE_ENABLED = "isDynamicGeofenceEnabled"
        const val IS_DYNAMIC_GEOFENCE_ENABLED_FOR_PICKUP = "isDynamicGeofenceEnabledForPickup"
        const val IS_DYNAMIC_GEOFENCE_ENABLED_FOR_DROPOFF = "isDynamicGeofenceEnabledForDropOff"
        const val CONTAINER = "container"
        const val ENTERED_CONTAINER_LABEL = "enteredContainerLabel"
        const val CONTAINER_REQUEST = "containerRequest"
        const val ENTERED_DOOR_NUM = "enteredDoorNum"
        const val ENTRY_CODE_CALL_BOX_NUMBER = "entryCodeCallBoxNumber"

        /**
         * The entries from here to the end are in alphabetical order by constant name; placing a
         * new one in order keeps the block easy to scan. Several of them reuse strings already
         * defined above.
         */
        const val ABOUT = "about"
        const val ACCEPTANCE_PROOF = "acceptanceProof"
        const val ACCOUNT = "account"
        const val ACCURACY = "accuracy"
        const val ACTIVITY = "activity"
        /**
         * Starts with a capital A, "AddressTypes".
         */
        const val ADDRESS_TYPES = "AddressTypes"
        const val ADJUSTMENT_CREDITS_EXTRA = "adjustmentCreditsExtra"
        /**
         * Same string as AMOUNT.
         */
        const val ADJUSTMENT_CREDIT_AMOUNT = "amount"
        const val ADJUSTMENT_NAMES = "adjustmentNames"
        const val ANY_COMPLETED_TRIP_DELETED = "anyCompletedTripDeleted"
        const val AOS_CREATION_TIME = "aosCreationTime"
        const val AOS_DISPATCHER_EARNING_API_MERGE = "aosDispatcherEarningAPIMerge"
        const val AREA_NAME = "areaName"
        const val ASSOCIATE_RECEIVE_RETURN = "associateReceivingReturn"
        const val AVAILABILITY_TIME = "availabilityTime"
        const val BANNER = "banner"
        const val BARCODE_VALIDATION = "isBarcodeValidation"
        const val BUSY_HOURS = "busyHours"
        /**
         * Same "date" as DATE.
         */
        const val BUSY_HOURS_DATE = "date"
        const val BUSY_HOURS_ORDER_VOLUME_COUNT = "orderVolumeCount"
        const val CHAINING_WEIGHT_CATAGORY = "wghtCtgry"
        const val CHAT_BOT_ENABLED = "chatBotEnabled"
        const val CHAT_CATEGORIES = "chatCategories"
        const val CHAT_CONVERSATION_STATUS = "conversationStatus"
        const val CLIENT_INTRUCTIONS = "clientInstructions"
        const val COLOR_CODE = "colorCode"
        const val CONTACTLESS = "contactless"
        const val CREATED_DATE = "createdDate"
        const val CURRENT_TIME_AT_LOCATION = "currentTimeAtLocation"
        const val DAY_LEGENDS = "dayLegends"
        /**
         * The string is "dayOffWeek"; use it exactly as written.
         */
        const val DAY_OF_WEEK = "dayOffWeek"
        const val DB_MIGRATION = "dbMigration"
        /**
         * The value is "deliveryType", not a form of "priority".
         */
        const val DELIVERY_PRIORITY = "deliveryType"
        const val DESCRIPTION = "description"
        const val DESTINATION_LATITUDE = "destinationLatitude"
        const val DESTINATION_LONGITUDE = "destinationLongitude"
        const val DETAILS_ACCEPTED = "detailsAccepted"
        const val DETAILS_HOME = "detailsHome"
        const val DISPLAY_ID = "displayId"
        /**
         * Holds "placeholder".
         */
        const val DISPLAY_PLACEHOLDER = "placeholder"
        const val DISPLAY_SHIFT_START = "displayShiftStart"
        const val DOCUMENT_ACCEPTANCE = "documentAcceptance"
        /**
         * The string is "healthcareDocLink".
         */
        const val DOCUMENT_LINK = "healthcareDocLink"
        const val DRIVER = "driver"
        const val DRIVER_PERFORMANCE = "driverPerformance"
        const val DURATION = "duration"
        const val ELIGIBILITY_DETAILS = "eligibilityDetails"
        const val END = "end"
        const val ENDPOINT = "endpoint"
        const val END_HOUR = "endHour"
        const val END_MINUTE = "endMinute"
        const val ENTITY_TYPE = "entityType"
        const val FONT_SCALE = "fontScale"
        const val ICON_BACKGROUND_COLOR = "iconBackgroundColor"
        const val ICON_LABEL = "iconLabel"
        const val INCENTIVES = "incentives"
        const val INCENTIVE_DETAILS = "incentiveDetails"
        /**
         * The INCENTIVE_ pagination keys hold bare strings ("hasNext", "pageNo", "pageSize",
         * "totalSize"), and INCENTIVE_ID and INCENTIVE_NAME reuse "id" and "name", so they clash
         * with the general keys of the same value if they share an object.
         */
        const val INCENTIVE_HAS_NEXT = "hasNext"
        const val INCENTIVE_ID = "id"
        const val INCENTIVE_NAME = "name"
        const val INCENTIVE_PAGE_NO = "pageNo"
        const val INCENTIVE_PAGE_SIZE = "pageSize"
        const val INCENTIVE_TOTAL_SIZE = "totalSize"
        const val IS_AGENT = "isAgent"
        const val IS_APT_TAG_ENABLED = "isAptTagEnabled"
        const val IS_BATCHED_TRIP = "isBatchedTrip"
        const val IS_BILLABLE_BULKY = "isBillableBulky"
        /**
         * Snake_case "is_debug_build", unlike the camelCase IS_ flags around it.
         */
        const val IS_DEBUG_BUILD = "is_debug_build"
        /**
         * The flag below is "isEasyReturnsEnabled" with a plural, while this is "isEasyReturn".
         */
        const val IS_EASY_RETURN = "isEasyReturn"
        const val IS_EASY_RETURN_ENABLED = "isEasyReturnsEnabled"
        const val IS_ELIGIBLE_FOR_ACCOUNT_DELETION = "isEligibleForAccountDeletion"
        const val IS_ELIGIBLE_FOR_CHAT = "isEligibleForChat"
        const val IS_FEEDBACK_ENABLED = "isFeedbackEnabled"
        const val IS_GROUPED_FOR_SCAN = "isGroupedForScan"
        const val IS_HOME_REDESIGN_ENABLED = "isHomeRedesignEnabled"
        /**
         * ITEM_SELECTION_IN_RETURNS_ENABLED further down holds "itemSelectionInReturnsEnabled"
         * without the "is" prefix; the two are different keys.
         */
        const val IS_ITEM_SELECTION_IN_RETURNS_ENABLED = "isItemSelectionInReturnsEnabled"
        const val IS_ON_TRIP_ID_VERIFICATION_ENABLED = "isOnTripIdVerificationEnabled"
        const val IS_PRIMARY = "isPrimary"
        const val IS_QUANTUM_METRIC_ENABLED = "isQuantumMetricEnabled"
        const val IS_RETURNABLE = "isReturnable"
        const val IS_SHOPPER = "isShopper"
        const val IS_THIRD_PARTY_COMMS_ENABLED = "isThirdPartyCommsEnabled"
        const val IS_UPCOMING_ETA_UPDATED = "isUpcomingETAUpdated"
        const val ITEMS = "items"
        const val ITEM_SELECTION_IN_RETURNS_ENABLED = "itemSelectionInReturnsEnabled"
        const val LAST_COMPLETED_STOP_ID = "lastCompletedStopId"
        const val LAUNCH_TYPE = "launchType"
        const val LEGEND_TYPE = "legendType"
        const val LOAD_TIME_IN_MILLI_SEC = "loadTimeInMilliseconds"
        /**
         * Upper snake case "LOCAL_DATABASE", distinct from DATABASE's "database".
         */
        const val LOCAL_DATABASE = "LOCAL_DATABASE"
        const val LOGO = "logo"
        const val LOGO_URL = "logoURL"
        const val MARKET = "market"
        const val MESSAGES = "messages"
        const val MESSAGE_TYPE = "messageType"
        const val META = "meta"
        /**
         * "metaData" differs in case from OFFER_META_DATA's "offerMetadata" and from
         * TRIP_METADATA's "tripMetaData", and from META's "meta".
         */
        const val METADATA = "metaData"
        const val ON_DEMAND_ENABLED = "onDemandEnabled"
        /**
         * Shares "id" with ID and INCENTIVE_ID.
         */
        const val ORDERLINE_ID = "id"
        const val ORDER_IDS = "orderIds"
        const val ORDER_LABEL_INFO = "orderLabelInfo"
        const val ORIGIN = "origin"
        const val PARKING_BAY_ENABLE_PICKUP = "parkingBayEnableAtPickup"
        /**
         * Stored as "parkingBayEnableAtAtReturn", distinct from IS_PARKING_BAY_ENABLED_FOR_RETURN;
         * copy the exact text when matching data.
         */
        const val PARKING_BAY_ENABLE_RETURN = "parkingBayEnableAtAtReturn"
        const val PRICE_OFFERED = "priceOffered"
        const val PUSH_DIAGNOSTICS = "pushDiagnostics"
        const val PUSH_NOTIFICATION = "pushNotification"
        const val QUESTION_COLLECTION_ID = "questionCollectionId"
        const val REASON_CODES = "reasonCodes"
        const val RECEIVED_TIME = "receivedTime"
        const val RECEIVER_NOTIFICATION_TYPE = "receiverNotificationType"
        const val REFRESH = "refresh"
        const val REFRESHING = "refreshing"
        const val RESPONSE_DATA = "responseData"
        const val START = "start"
        const val START_HOUR = "startHour"
        const val START_MINUTE = "startMinute"
        const val STOP = "stop"
        const val STORES = "stores"
        const val SUCCESS = "success"
        /**
         * Underscore form "ten_code"; compare TENANT_ID's "ten-id".
         */
        const val TENANT_CODE = "ten_code"
        const val TEST_NOTIFICATION = "testNotification"
        const val TIME_ZONE = "timeZone"
        const val TOKEN_REGISTRATION = "tokenRegistration"
        const val TOTAL_DELIVERY_TASKS = "totalDeliveryTasks"
        /**
         * Same value as TOTAL_PLANNED_MILEAGE.
         */
        const val TOTAL_PLANNED_MILAGE = "totalPlannedMileage"
        const val TOTAL_TASKS = "totalTasks"
        const val TOTAL_UNREAD_COUNT = "totalUnreadMessageCount"
        const val TRANSIT_STATUS = "transitStatus"
        const val TRIGGER_METHOD = "triggerMethod"
        /**
         * "tripComplete" and "trip-completed" differ in ending and in separator, so they are two
         * keys.
         */
        const val TRIP_COMPLETE = "tripComplete"
        const val TRIP_COMPLETED = "trip-completed"
        const val TRIP_METADATA = "tripMetaData"
        const val TRIP_METRIC = "tripMetric"
        /**
         * Same "pickupTime" as PICK_UP_TIME, not PICKUP_TIME's "pickUpTime".
         */
        const val TRIP_PICKUP_TIME = "pickupTime"
        const val TRIP_TEMPLATE_TYPE = "tripTemplateType"
        const val UNREAD_COUNT = "unreadCount"
        const val UPDATED_BY = "updatedBy"
        const val UPDATED_OFFER_PRICE = "updatedOfferPrice"
        const val UPDATED_TRIP_DURATION = "updatedTripDuration"
        const val URL = "url"
        /**
         * Last entry of the alphabetical block; new constants may go anywhere in the companion,
         * but their names must be new, and a reused string makes them a second name for an
         * existing key.
         */
        const val ZONE_LIST = "zoneList"
    }
}
