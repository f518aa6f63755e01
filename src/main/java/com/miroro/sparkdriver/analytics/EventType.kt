/*
 * Holds the shared set of string labels for analytics events, screens, user actions and a few
 * related keys, all as compile-time constants on one stateless object. Callers refer to a label by
 * its constant name, so each string is written only once. A const val is copied into the calling
 * code when that code is compiled, so a changed value reaches a caller only after the caller is
 * rebuilt. The values are case-sensitive camelCase strings that often differ from their constant's
 * name, and a few values are shared by more than one constant.
 */
package com.miroro.sparkdriver.analytics

/**
 * A singleton with no fields besides constants and no methods, so it needs no setup and has no
 * call order. Because every member is a const val, each one can also be used in when branches and
 * annotation arguments.
 */
object EventType {
    // Events
    const val EVENT_TAPPED = "tapped"
    /**
     * "openScreen" and "screen" on the next line are separate strings, so code that compares
     * against one does not match the other.
     */
    const val EVENT_OPEN_SCREEN = "openScreen"
    const val EVENT_SCREEN = "screen"
    const val EVENT_CODE_RECOVERY_SCREEN = "codeRecovery"
    const val EVENT_RECOVERY_PASSWORD = "recoveryPassword"
    const val EVENT_PASSWORD_RECOVERY_SCREEN = "passwordRecovery"
    const val EVENT_NEW_PASSWORD_SCREEN = "newPassword"
    /**
     * The value is "changePassword", with the words in the opposite order from the constant name,
     * so a search for the name's wording will not find the string.
     */
    const val EVENT_PASSWORD_CHANGE_SCREEN = "changePassword"
    const val EVENT_RESET_PASSWORD = "resetPassword"
    /**
     * String equality is exact, so "resetPasswordAlertClosed" is never taken for "resetPassword"
     * even though it starts with the same text.
     */
    const val EVENT_RESET_PASSWORD_ALERT_CLOSED = "resetPasswordAlertClosed"

    const val EVENT_EVREREN = "evreRen"
    const val EVENT_REFRESH_TOKEN = "refreshToken"
    const val EVENT_LOGOUT = "logout"
    const val EVENT_AUTHENTICATOR_SIGN_OUT = "authenticatorSignOut"
    /**
     * The value is "authToken", not "token", so any code matching on the literal must use the full
     * string.
     */
    const val EVENT_TOKEN = "authToken"
    const val EVENT_ITEMS = "items"
    const val EVENT_CONTACT_INFO = "contactInfo"
    const val EVENT_CREDENTIALS = "credentials"
    const val EVENT_ORDERLINE = "orderLine"
    /**
     * The value is the bare plural "vehicles" with no verb, while the add and delete constants
     * below use verb-first values.
     */
    const val EVENT_GET_VEHICLE = "vehicles"
    const val EVENT_GET_VEHICLE_CATEGORIES = "vehicleCategories"
    const val EVENT_ADD_VEHICLE = "addVehicle"
    const val EVENT_DELETE_VEHICLE = "deleteVehicle"
    const val EVENT_SWITCH_PRIMARY_VEHICLE = "switchPrimaryVehicle"
    const val EVENT_COPY_REFERRAL_CODE = "copyReferralCode"
    const val EVENT_SHARE_REFERRAL_CODE = "shareReferralCode"
    const val EVENT_SUBMIT_REFERRAL_CODE = "submitReferralCode"
    const val EVENT_REFERRAL_DETAIL = "referralDetails"
    /**
     * The value carries an "incentive" prefix that the constant name lacks.
     */
    const val EVENT_REFERRAL_STATUS = "incentiveReferralStatus"
    const val EVENT_LOGIN = "login"
    const val EVENT_FRAUD_DETECTION = "fraudDetection"
    const val EVENT_MOCK_LOCATION = "mockLocation"
    const val EVENT_APP = "app"
    const val EVENT_DATABASE = "database"
    const val EVENT_NETWORK = "network"
    const val EVENT_MAP = "map"
    const val EVENT_LOCATION = "location"
    const val EVENT_CAMERA = "camera"
    const val EVENT_PUSH_NOTIFICATION = "pushNotification"
    const val EVENT_PUSH_NOTIFICATION_DIAGNOSTICS = "pushNotificationDiagnosticsData"
    const val EVENT_SHOPPER_NOTIFICATION = "shopperNotification"
    const val EVENT_TRIP_ETA = "tripETA"
    /**
     * The value ends in capital "URL", and Kotlin string equality is case-sensitive, so
     * "redirectionUrl" would not match it.
     */
    const val EVENT_REDIRECTION_URL = "redirectionURL"
    const val EVENT_BOTTOM_SHEET = "bottomSheet"
    const val EVENT_AVAILABILITY = "availability"
    const val EVENT_DRIVER = "driver"
    const val EVENT_EARNINGS = "earnings"
    /**
     * The V5 value differs from "earnings" above, so the two are counted as separate events. The
     * daily pair on the next two lines works the same way.
     */
    const val EVENT_EARNINGS_V5 = "earningsV5"
    const val EVENT_DAILY_EARNINGS = "dailyEarnings"
    const val EVENT_DAILY_EARNINGS_V5 = "dailyEarningsV5"
    const val EVENT_HOME_ACTIVITY = "homeActivity"
    const val EVENT_FETCH_AMEND_NOTIFICATION = "fetchAmendNotification"
    const val EVENT_REMOVE_AMEND_NOTIFICATION = "removeAmendNotification"
    const val EVENT_NOT_NOW_SETTINGS = "notNowSettings"
    const val EVENT_DEVICE_INFO = "deviceInfo"
    const val EVENT_INCOMING_OFFERS = "incomingOffers"
    const val EVENT_REJECT_OFFER = "rejectOffer"
    const val EVENT_ACCEPT_OFFER = "acceptOffer"
    const val EVENT_OFFER_DETAILS = "offerDetails"
    const val EVENT_TRIP_DETAILS_LITE = "offerDetails"
    const val EVENT_UPCOMING_TRIPS_LITE = "upcomingTripsLite"
    const val EVENT_COMPLETED_OFFERS = "completedOffers"
    const val EVENT_TRIP = "trip"
    const val EVENT_CURRENT_TRIP = "currentTrip"
    const val EVENT_CURRENT_TRIP_WITH_TASKS = "currentTripWithTasks"
    const val EVENT_POST_TASK_STATUS = "postTaskStatus"
    const val EVENT_GET_DELIVERY_STATUS = "getDeliveryStatus"
    const val EVENT_POST_DELIVERY_STATUS = "postDeliveryStatus"
    const val EVENT_POST_FEEDBACK = "postFeedback"
    const val EVENT_POST_TRIP_COMPLETE = "postTripComplete"
    /**
     * The value says "Rejected" where the name says "REJECT". The stop-level value
     * "postStopRejectedStatus" further down follows the same pattern.
     */
    const val EVENT_POST_REJECT_STATUS = "postRejectedStatus"
    const val EVENT_POST_PICKUP_CANCELLATION = "postPickupCancellation"
    const val EVENT_UPDATE_STATUSES = "updateStatuses"
    const val EVENT_NOTIFICATION_SETTINGS = "notificationSettings"

    // For sortation
    const val EVENT_SORTATION_TRIP = "sortationTrip"
    const val EVENT_STOP_LIST = "stopList"
    /**
     * The container and item values leave out the "Work" that ends their constant names.
     */
    const val EVENT_UPDATE_CONTAINER_WORK = "updateContainer"
    const val EVENT_UPDATE_ITEM_WORK = "updateItem"


    // Chat
    const val SHOPPER_INITIALIZED = "shopperInitialized"
    const val SHOPPER_STATUS_COMPLETED = "shopperStatusCompleted"
    const val SHOPPER_STATUS_ERROR = "shopperStatusError"
    const val SHOPPER_STATUS_CANCELLED = "shopperStatusCancelled"
    const val FRAGMENT_RESUMED = "fragmentResumed"

    const val EVENT_REJECT_STOP_LOCALLY = "rejectStopLocally"
    const val EVENT_UNAUTHENTICATED_JOB = "unauthenticatedJob"

    // events for handling current trip and tasks
    const val EVENT_MAKE_CURRENT_ORDER = "makeCurrentOder"
    const val EVENT_CLEAR_CURRENT_TRIP = "clearCurrentTrip"
    const val EVENT_SET_CURRENT_TRIP = "setCurrentTrip"
    /**
     * The value differs from "clearCurrentTrip" two lines up, so code can tell the conditional
     * clear apart from the unconditional one.
     */
    const val EVENT_CLEAR_CURRENT_TRIP_IF_INVALID = "clearCurrentTripIfInvalid"

    const val EVENT_STOP_UPDATED_LOCALLY_AS_CANCELLED = "stopUpdatedLocallyAsCancelled"

    const val EVENT_COMPLETE_ACTIVITY_WITH_POD = "completeActivityWithPOD"
    /**
     * The value is "tripPickReadyStatus" and has no "reload" in it, so it cannot be found by
     * searching for the name's first word.
     */
    const val EVENT_RELOAD_PICK_READY_STATUS = "tripPickReadyStatus"

    const val EVENT_PIN_VALIDATION = "pinValidation"

    const val EVENT_POSTPONE_TASK = "postponeTask"

    const val EVENT_RETURN_UPDATE = "returnUpdate"

    const val EVENT_SCAN_ITEM = "scanItem"
    const val EVENT_TOTE_SCANNED = "toteScanned"
    const val EVENT_TOTE_DELETED = "toteDeleted"
    const val EVENT_COMPLETE_STOP = "completeStop"
    const val EVENT_REJECT_ACTIVITY = "rejectActivity"
    const val EVENT_POST_STOP_REJECT_STATUS = "postStopRejectedStatus"
    const val EVENT_POST_ACTIVITY_STATUS = "postActivityStatus"
    const val EVENT_CONFIRM_STOP_ARRIVAL = "confirmStopArrival"
    const val EVENT_CONFIRM_DROPOFF = "confirmDropoff"
    /**
     * This constant has no EVENT_ prefix, and its value adds "Refresh". Whether a name has the
     * prefix tells nothing about how its value is used.
     */
    const val ETA_RECALIBRATION = "etaRecalibrationRefresh"
    /**
     * The value leaves out the "Open" that ends the constant name.
     */
    const val EVENT_TRIP_EARNING_DETAILS_OPEN = "tripEarningDetails"
    const val EVENT_TRIP_DETAILS = "tripDetails"
    const val EVENT_POST_TRIP_STATUS = "postTripStatus"
    const val EVENT_POST_STOP_STATUS = "postStopStatus"
    const val EVENT_POST_ORDERLINE_STATUS = "postOrderLineStatus"

    const val EVENT_DEEP_LINK = "deepLink"
    const val EVENT_LATEST_ETA = "latestEta"

    const val EVENT_FETCH_ITEMS_FROM_LOCAL = "localFetchItems"

    // POD
    const val EVENT_POD_POST = "postPOD"

    const val EVENT_CONFIRM_DROPOFF_WITH_POD = "confirmDropoffWithPod"

    const val EVENT_UPLOAD_IMAGE = "uploadImage"
    const val EVENT_HEALTH_CARE_SUBSIDY_STATUS = "healthCareSubsidyStatus"
    const val EVENT_HEALTH_CARE_DOC_UPLOAD = "healthCareDocumentUpload"
    /**
     * The value is "documentStatus", which shares no words with the constant name.
     */
    const val EVENT_CONSENT_ACCEPT = "documentStatus"
    const val EVENT_TRAINING_AND_CERTIFICATION = "trainingAndCertification"
    const val EVENT_VIDEO_CENTER = "videoCenter"

    /**
     * The value is the short lowercase "nda", while the accept and reject values below start with
     * the same "nda".
     */
    const val EVENT_NON_DISCLOSURE_AGREEMENT = "nda"
    const val EVENT_TERMS_OF_USE = "termsOfUse"
    const val EVENT_COMPLIANCE = "compliance"
    const val EVENT_NDA_ACCEPT = "ndaAccept"
    const val EVENT_NDA_REJECT = "ndaReject"
    const val EVENT_TERMS_AND_CONDITIONS_ACCEPT = "termsAndConditionsAccept"
    const val EVENT_TERMS_AND_CONDITIONS_REJECT = "termsAndConditionsReject"

    const val EVENT_RESCHEDULE_TASK = "rescheduleTask"

    // Check active trips
    const val EVENT_CHECK_ACTIVE_TRIPS = "checkActiveTrips"
    /**
     * This constant has no EVENT_ prefix even though it sits among prefixed event constants.
     */
    const val RETURN_ITEM_CHECKLIST = "returnItemChecklist"
    const val EVENT_NO_STORES_AVAILABLE = "noStoresAvailable"

    // CSP login
    const val CSP_LOGIN = "cspLogin"
    /**
     * The value "encodeHeader" sits in the CSP login group but shares no text with "cspLogin" on
     * the line above.
     */
    const val ENCODE_HEADER = "encodeHeader"

    // Pre Pickup Task Cancellation Error
    const val EVENT_PRE_PICKUP_TASK_CANCEL_TRIP_ID_ERROR = "prePickupTaskCancelTripIdError"

    // Start on trip id verification
    const val EVENT_START_ON_TRIP_ID_VERIFICATION = "startOnTripIdVerification"

    // Pre Pickup Task Cancellation ViewTripDetails
    const val EVENT_PRE_PICKUP_TASK_CANCEL_VIEW_TRIP_DETAILS = "prePickupTaskCancelViewTripDetails"

    // Causes for Forced offline alert
    const val EVENT_FORCED_OFFLINE_ALERT = "forcedOfflineAlert"

    /**
     * This value differs from "pushNotification" and from both push diagnostics values, so
     * registration is counted separately from those.
     */
    const val EVENT_REGISTER_PUSH_NOTIFICATION = "registerPushNotification"

    const val EVENT_TOTES = "totes"

    // Diagnostics
    const val EVENT_NOTIFICATION_DIAGNOSTICS = "notificationDiagnostics"
    const val EVENT_MEMORY_STATE = "memoryState"
    const val EVENT_TRACKING_SERVICE = "trackingService"
    const val EVENT_RUN_TESTS = "runTests"

    const val EVENT_RETURN_BARCODES = "returnBarcodes"

    const val EVENT_API_METRICS = "apiMetrics"
    const val EVENT_CREATE_PASSWORD = "createPassword"

    const val ID_VERIFICATION = "idVerification"
    const val GET_ID_VERIFICATION = "getIdVerification"
    const val UPDATE_ID_VERIFICATION = "updateIdVerification"
    const val CHAT_CONFIG = "chatConfig"
    const val GET_CHAT_SESSION = "getChatSession"
    const val END_CHAT = "endChat"
    const val RESUME_CHAT = "resumeChat"
    const val UNREAD_MESSAGES = "unreadMessages"

    const val APP_RATING = "appRating"
    const val AVAILABLE_OFFERS_COUNT = "availableOffersCount"
    const val GET_REASONS = "getReasons"
    const val SOURCE = "source"

    const val POST_LOCATION = "postLocation"
    const val SOURCE_SCREEN = "sourceScreen"
    const val GET_SURVEY = "getSurvey"
    const val POST_SURVEY = "postSurvey"
    const val REJECT_REASON_CODE = "rejectReasonCode"
    const val CANCEL_TRIP = "cancelTrip"
    const val REJECT_ORDER = "rejectOrder"
    const val REJECT_TRIP = "rejectTrip"
    const val TURN_OFF_SPARK_NOW = "turnOffSparkNow"
    const val EVENT_SUBMIT_CUSTOMER_DETAILS = "submitCustomerDetails"
    const val EVENT_SUBMIT_AGREEMENT_DETAILS = "submitAgreementDetails"

    const val CALL_CUSTOMER = "callCustomer"
    const val START_SHOPPING = "startShopping"
    const val EVENT_TIER_ONE_BANNER = "tierOneBanner"
    const val EVENT_TIER_TWO_BANNER = "tierTwoBanner"

    const val CHANGE_ZONE = "changeZone"
    const val LOCATE_ME = "locateMe"
    /**
     * "busyHours" and "driverBusyHours" below are separate values. The second one is plural even
     * though its constant name is singular.
     */
    const val BUSY_HOURS = "busyHours"
    const val ZONE_STORE_SELECTION = "zoneStoreSelection"
    const val ZONE_STORE_DETAILS = "zoneStoreDetails"
    const val ZONE_STORE_NAVIGATION = "zoneStoreNavigation"
    const val ZONES_AVAILABLE_TO_CHANGE = "zonesAvailableToChange"
    const val HEAT_MAP_LEGEND = "heatMapLegend"
    const val DRIVER_BUSY_HOUR = "driverBusyHours"
    const val BOOSTER_OFFERS_TIME_SLOTS = "boosterOffersTimeSlots"
    const val BOOSTER_OFFERS_TIME_SLOTS_RANGE = "boosterOffersTimeSlotsRange"


    /**
     * The value begins with "update" and drops "Post", so it shares only the "BoosterOffer"
     * wording with the other booster constants.
     */
    const val BOOSTER_OFFERS_POST_OFFER_SCHEDULE = "updateBoosterOfferSchedule"
    /**
     * The value is singular "zoneMigration" while the name is plural.
     */
    const val ZONES_MIGRATION = "zoneMigration"
    const val EVENT_SUBMIT_CUSTOMER_DETAILS_FEATURE_FLAGS = "submitCustomerDetailFeatureFlags"
    const val FEATURE_FLAG = "featureFlag"
    const val EVENT_SUBMIT_SHUFFLE_ORDER = "submitShuffleOrder"
    /**
     * The value is "pauseOffer", and the eligibility constants further down begin with the same
     * text. Exact string comparison still keeps them distinct.
     */
    const val OFFER_PAUSE = "pauseOffer"

    /**
     * The value is "detailPaymentInfo", and the next value "tripDetailsLite" differs again from
     * its own name.
     */
    const val EVENT_TRIP_DETAILS_PAYMENTS_INFO = "detailPaymentInfo"
    const val CHAIN_TRIP_DETAIL_LITE = "tripDetailsLite"

    const val HELP_MENU = "helpMenu"
    const val CHAT_CATEGORY_DETAIL = "chatCategoryDetail"
    const val LAUNCH_CHAT = "launchChat"

    const val VALIDATE_GEO_LOCATION = "validateGeolocation"
    const val NUDGE_RESPONSE = "nudgeResponse"

    const val EVENT_MORE_INFO_FOR_SCAN = "moreInfoForScan"

    // Coldchain Timer Events
    const val COLD_CHAIN_EXPIRY_ALERT_TIMER = "coldChainExpiryAlertTimer"
    const val COLD_CHAIN_EXPIRY_ALERT_ON_PUSH_NOTIFICATION_CLICK =
        "coldChainExpiryAlertOnPushNotificationClick"
    const val COLD_CHAIN_EXPIRY_ALERT_ON_INFO_CLICK =
        "coldChainExpiryAlertOnInfoClick"
    const val COLD_CHAIN_EXPIRY_ALERT_AUTO_POPUP =
        "coldChainExpiryAlertAutoPopup"
    /**
     * The value leaves out the word "Notification" that appears in the constant name.
     */
    const val COLD_CHAIN_EXPIRY_ALERT_NOTIFICATION_POPUP_ACKNOWLEDGEMENT =
        "coldChainExpiryAlertPopupAcknowledgement"
    const val COLD_CHAIN_TIMER_DETAILS = "coldChainTimerDetails"
    const val PAUSE_OFFER_ELIGIBILITY = "pauseOfferEligibility"
    const val PAUSE_OFFER_ELIGIBILITY_ALERT = "pauseOfferEligibilityAlert"

    /**
     * The word order is reversed, and the value ends in capital "SMS".
     */
    const val SMS_CUSTOMER = "customerSMS"

    // spark now
    const val EVENT_SPARK_NOW_CLICK = "sparkNowClicked"
    const val KEEP_ON_SPARK_NOW = "keepOnSparkNow"

    const val EVENT_CUSTOMER_PASSCODE = "customerPasscode"

    const val EVENT_REPORT_ISSUE = "reportIssue"

    const val PARKING_BAY_NUMBER = "parkingBayNumber"

    // Account deletion
    const val EVENT_SEND_DELETE_CODE = "sendDeleteCode"
    const val EVENT_DELETE_ACCOUNT = "deleteAccount"
    const val EVENT_DELETE_ACCOUNT_ELIGIBILITY = "deleteAccountEligibility"
    const val EVENT_DELETE_ACCOUNT_REASON_CODES = "deleteAccountReasonCodes"

    // Context Aware Help
    const val EVENT_CONTEXT_AWARE_HELP= "contextHelpCategory"
    /**
     * This constant has the same value as the one on the line above, so any consumer that compares
     * strings cannot tell the two apart.
     */
    const val CONTEXT_HELP_CATEGORY = "contextHelpCategory"

    // Heat Map Live
    const val EVENT_HOME_WITH_HEATMAP_OPEN = "homeWithHeatmap"

    // Shuffle Order
    const val EVENT_SHUFFLE_ORDER = "shuffleOrder"

    const val UPDATE_ONBOARDING_STATUS = "updateOnboardingStatus"

    // SPARK NOW ENFORCEMENT BOTTOM SHEET
    const val SPARK_NOW_IDLE_BOTTOM_SHEET = "sparkNowIdleDriverBottomSheet"

    // Push Notification Navigation
    const val EVENT_SPARK_NOW_NOTIFICATION_CLICK = "sparkNowNotificationClick"

    // Chat SDK
    const val CHAT_SDK_INITIALIZED = "chatSdkInitialized"

    const val BOOSTER_OFFERS_STATE_CHANGE = "boosterOffersStateChange"
    const val BOOSTER_OFFERS_DRIVER_STATUS = "boosterOffersDriverStatus"

    /**
     * The value is "tripSnapshot" with no "earning" in it. The CSP variant further down adds a
     * "csp" prefix to the same text.
     */
    const val EVENT_EARNING_TRIP_SNAPSHOT = "tripSnapshot"

    const val ALCOHOL_CONFIRMATION_ERROR = "alcoholConfirmationError"

    const val CSP_TRIP_SNAPSHOT = "cspTripSnapshot"

    // Incentive Details
    const val EVENT_INCENTIVE_DETAILS = "incentiveDetails"
    const val EVENT_INCENTIVE_LIST = "incentiveList"
    const val EVENT_INCENTIVE_HISTORY = "incentiveHistory"
    /**
     * The value ends in singular "Detail" while the constant name is plural.
     */
    const val EVENT_INCENTIVE_HISTORY_DETAILS = "incentiveHistoryDetail"
    const val EVENT_MILESTONE = "milestone"

    // On boarding
    const val EVENT_AUTHENTICATION_TYPE = "authenticationType"

    // In App Notification
    const val EVENT_IN_APP_NOTIFICATION_CENTER = "inappNotificationCenter"

    /**
     * Unlike most names, these ACTION_ values name a destination instead of an "open" verb. For
     * example, the ID verification onboarding value is "consentScreenLaunch".
     */
    const val ACTION_OPEN_ID_VERIFICATION_ONBOARDING_SCREEN = "consentScreenLaunch"
    const val ACTION_OPEN_SPARK_NOW_SCREEN = "sparkNow"
    const val ACTION_CUSTOMER_CHAT_CLICK = "customerChat"
    const val ACTION_OPEN_CHATHUB_SCREEN = "chatHub"

    const val ADDRESS_CONFIRMATION = "addressConfirmation"

    const val PARKING_BAY_UPDATE = "parkingBayUpdate"

    const val MAPS_SDK = "mapsSdk"

    // Driver Metrics
    const val EVENT_MY_METRICS = "myMetrics"

    // App Loading
    const val LOADED_LOCATION = "loadedLocation"

    // SDUI
    const val EVENT_SCREEN_LOAD = "screenLoad"
    /**
     * "screenRendered" and "screenLoad" are each distinct from the bare "screen" value near the
     * top.
     */
    const val EVENT_SCREEN_RENDERED = "screenRendered"
    /**
     * "buttonTap" is a different string from "tapped" at the top, so code matching one does not
     * match the other.
     */
    const val EVENT_BUTTON_TAP = "buttonTap"

}
