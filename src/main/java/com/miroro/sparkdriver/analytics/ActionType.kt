/*
 * Defines a flat set of compile-time String constants inside the companion object of ActionType.
 * Kotlin callers write ActionType.NAME, and Java callers see each one as a static final field of
 * ActionType. Nothing here computes or stores state: the compiler copies each literal into every
 * call site, so changing a value affects only code recompiled against it. Values mix PascalCase
 * strings spelled like screen class names with camelCase phrases, and several names do not match
 * their values, so search by the string when tracing where a value comes from.
 */
package com.miroro.sparkdriver.analytics

/**
 * The class has no constructor parameters, fields or methods of its own, so an instance carries
 * nothing and every member is read through the companion.
 */
class ActionType {
    /**
     * Every entry must stay a const val of a compile-time constant; a value computed at runtime
     * would not compile here, and const values cannot be reassigned.
     */
    companion object {
        /**
         * This value and the screen-style values after it are plain literals spelled like activity
         * and fragment names; they do not follow a rename of any class, so the old spelling stays
         * here until the literal is edited.
         */
        const val ACTION_NEW_TRIP = "NewTripActivity"
        const val ACTION_CSP_SPLASH_SCREEN = "CspSplashActivity"
        const val ACTION_DEEPLINK_WEBVIEW = "DeeplinkWebViewActivity"
        const val ACTION_TRIP_COMPLETE = "CspdTripCompleteFragment"
        const val ACTION_ORDER_TO_PICKUP = "OrdersToPickupFragment"
        const val ACTION_PROOF_OF_DELIVERY = "ProofOfDeliveryFragment"
        const val ACTION_USER_THANKS = "UserThanksFragment"
        const val ACTION_DELIVERY_INSTRUCTIONS = "FreelancerDeliveryDetailsSummaryFragment"
        const val ACTION_CONFIRM_ARRIVAL = "ConfirmArrivalFragment"
        /**
         * Unlike its neighbours, this value is PascalCase but has no Activity or Fragment ending.
         */
        const val ACTION_STOP_ARRIVAL = "StopArrival"
        const val ACTION_RESOURCES_HUB = "ResourcesHubActivity"
        const val ACTION_TRIP_DETAILS = "TripDetailsHomeActivity"
        const val ACTION_ENROUTE_TO_DELIVERY = "DeliveryProgressFragment"
        /**
         * Values switch to camelCase phrases from here; String equality in Kotlin is
         * case-sensitive, so "settings" and "Settings" would count as different values.
         */
        const val ACTION_SETTINGS = "settings"
        const val ACTION_RESOURCE_CENTER = "resourceCenter"
        const val ACTION_TERMS_AND_CONDITIONS = "termsAndConditions"
        const val ACTION_NOTIFICATIONS = "notifications"
        const val ACTION_VEHICLE_DETAILS = "vehicleDetails"
        const val ACTION_MY_METRICS = "myMetrics"
        const val ACTION_INVITE_AND_EARN = "inviteAndEarn"
        const val ACTION_MAP = "map"
        const val ACTION_MAP_APP_OPENED = "mapAppOpened"
        const val ACTION_MAP_APP_NOT_INSTALLED = "mapAppNotInstalled"
        const val ACTION_HELP_CLICKED = "helpClicked"
        /**
         * The name says location service but the value says location permission; it differs from
         * ACTION_ASKING_ENABLE_LOCATION_PERMISSION only by the AccordingCriteria suffix on the
         * value.
         */
        const val ACTION_ASKING_ENABLE_LOCATION_SERVICE_ACCORDING_CRITERIA = "askEnableLocationPermissionAccordingCriteria"
        const val ACTION_ALLOWED_LOCATION_PERMISSION = "allowLocationPermission"
        const val ACTION_LOCATION_HAS_ALREADY_BEEN_ENABLED = "locationHasAlreadyBeenEnabled"
        const val ACTION_DENIED = "denied"
        const val ACTION_LOCATION_NOT_ENABLED = "locationNotEnabled"
        const val ACTION_MORE_INFO_TRIP = "moreInfoTrip"
        const val ACTION_EMPTY_TOKEN = "emptyToken"
        const val ACTION_EXPIRED_TOKEN = "expiredToken"
        const val ACTION_REFRESH_TOKEN_HASH = "refreshTokenHash"
        const val ACTION_OFFLINE = "offline"
        const val ACTION_USER_GOT_NULL_LOCATION = "userGotNullLocation"
        const val ACTION_USER_GOT_NON_NULL_LOCATION = "userGotNonNullLocation"
        const val ACTION_LOCATION_NULL = "locationWasNull"
        const val ACTION_INITIALIZE_LOCATION_UPDATE_TRACKING = "initializeLocationUpdateTracking"
        /**
         * The name ends in TRIP but the value has no trip marker, while the tracking counterpart
         * above ends in Tracking; the two values differ only by that suffix.
         */
        const val ACTION_INITIALIZE_LOCATION_UPDATE_TRIP = "initializeLocationUpdate"
        const val ACTION_PLAY_SERVICE_NOT_AVAILABLE = "playServiceNotAvailable"
        const val ACTION_RETRIEVE_LAST_LOCATION_ERROR = "errorGettingLastLocation"
        /**
         * RECEIVED and UPDATED are single generic words; every caller using one gets the identical
         * string, so the value alone cannot tell two such callers apart.
         */
        const val ACTION_RECEIVED = "received"
        const val ACTION_UPDATED = "updated"
        const val ACTION_INCENTIVE_LIST = "incentiveList"
        const val ACTION_SCANNED_DOOR_NUM = "doorNumberScanned"
        const val ACTION_MANUALLY_ENTER_DOOR_NUM = "doorNumberManuallyEntered"
        const val ACTION_MANUALLY_ENTER_CONTAINER_LABEL = "containerLabelManuallyEntered"
        const val ACTION_MASTER_BARCODE_SCAN_SUCCESS = "masterBarcodeScanSuccess"
        const val ACTION_LOAD_DRIVER = "loadDriver"
        const val ACTION_DEPART_TRIP = "departTrip"
        /**
         * The name is singular TOTE while the value is plural, proceededWithUnscannedTotes.
         */
        const val ACTION_PROCEEDED_WITH_UNSCANNED_TOTE = "proceededWithUnscannedTotes"
        const val ACTION_SCAN_MORE_LOADS = "scanMoreLoads"
        /**
         * Named for a customer signature but valued with the screen-style string
         * UserSignatureFragment, unlike the camelCase neighbours around it.
         */
        const val ACTION_CUSTOMER_SIGNATURE = "UserSignatureFragment"
        const val ACTION_SAVE_SIGNATURE = "saveSignature"
        const val ACTION_BATTERY_OPTIMIZATION_SETTINGS = "batteryOptimization"
        const val ACTION_NOTIFICATION_STATUS_UPDATE = "notificationStatusUpdate"
        const val ACTION_LOADING = "loading"
        const val ACTION_SCAN_FAILED = "scanFailed"
        const val ACTION_FOUND_ADDRESS = "foundAddress"
        const val ACTION_CANT_FIND_ADDRESS = "cantFindAddress"
        const val ACTION_USER_TAPPED_GO_TO_SETTINGS = "userTappedGoToSettings"
        const val ACTION_FINISH_TRIP = "finishTrip"
        const val ACTION_CONFIRM_DROPOFF = "confirmDropoff"
        const val ACTION_ENROUTE_TO_PICKUP = "enRouteToPickup"
        const val ACTION_INVALID_TOKEN = "invalidToken"
        const val ACTION_RECOVERY_PASSWORD_TOKEN = "recoveryPassword"
        const val ACTION_FORGOT_PASSWORD = "forgotPassword"
        const val ACTION_SIGNUP = "signUp"
        const val ACTION_SHOW_HELP = "showHelp"
        const val ACTION_CREATE_PASSWORD = "createPassword"
        /**
         * These five are bare outcome words, the same string wherever they are used;
         * ACTION_LOCAL_REQUESTED and ACTION_LOCAL_RESULT add a local prefix to the value and so
         * stay distinct from them.
         */
        const val ACTION_REQUESTED = "requested"
        const val ACTION_RESULT = "result"
        const val ACTION_PARSED = "parsed"
        const val ACTION_SUCCESS = "success"
        const val ACTION_ERROR = "error"
        const val ACTION_THANKS = "thanks"
        const val ACTION_CACHE_CLEARED = "cacheCleared"
        const val ACTION_ON_APP_START = "onAppStart"
        const val ACTION_GET_UPCOMING_TRIPS = "getUpcomingTrips"
        const val ACTION_GET_COMPLETED_TRIPS = "getCompletedTrips"
        const val ACTION_START_DELIVERY = "startDelivery"
        const val ACTION_PROCEED_TO_COMPLETE_STOP = "proceedToCompleteStop"
        const val ACTION_CUSTOMER_COMMUNICATION = "customerCommunication"
        const val ACTION_RETURN_REASONS_CLEARED = "returnReasonsCleared"
        const val ACTION_REVIEW_LAUNCH_ATTEMPTED = "reviewLaunchAttempted"
        const val ACTION_REVIEW_LAUNCH_FAILED = "reviewLaunchFailed"
        const val ACTION_SAVE_CREDENTIAL_SUCCESS = "saveCredentialSuccess"
        const val ACTION_SAVE_CREDENTIAL_ERROR = "saveCredentialError"
        const val ACTION_RETRIEVE_CREDENTIAL_ERROR = "retrieveCredentialError"
        /**
         * Several constants from here on drop the ACTION_ prefix; they live in the same companion
         * and are read the same way, since the prefix means nothing to the compiler.
         */
        const val DISPLAYED = "displayed"
        const val UPDATE_STATUS = "updateStatus"
        /**
         * The three web view values share a webView stem and differ only in the ending: Error,
         * HttpError and SslError.
         */
        const val WEB_VIEW_GENERAL_ERROR = "webViewError"
        const val WEB_VIEW_HTTP_ERROR = "webViewHttpError"
        const val WEB_VIEW_SSL_ERROR = "webViewSslError"
        const val ACTION_BROADCAST_NOT_INITIALIZED = "broadcastNotInitialized"
        const val ACTION_START_OR_RESUME_TRIP = "startOrResumeTrip"
        const val UPDATE_TRIP_STATUS = "updateTripStatus"
        const val ACTION_GET_ETA = "getEta"
        const val ACTION_LOADING_CAMERA_ERROR = "loadingCameraError"
        const val ACTION_FEATURE_FLAGS = "featureFlags"
        const val PRE_PICKUP_CANCEL_ACKNOWLEDGED = "prePickupCancelAcknowledged"
        const val ACTION_PRIVACY_POLICY = "privacyPolicy"
        const val ACTION_NOTIFICATION_CREATED = "notificationCreated"
        const val CODE_ENTERED_MANUALLY = "codeEnteredManually"
        const val ACTION_CANCELLED = "cancelled"
        const val ACTION_URI_DATA_ERROR = "uriDataError"
        const val ACTION_MIGRATION = "migration"
        const val ACTION_ARRIVED_AT_PICKUP = "arrivedAtPickup"
        const val ACTION_ARRIVED_AT_HOME = "arrivedAtHome"
        const val ACTION_ARRIVED_AT_STORE_RETURN = "arrivedAtStoreReturn"
        const val ACTION_ENROUTE_TO_STORE = "enRouteToStore"
        const val ACTION_EN_ROUTE_TO_RETURN = "enRouteToReturn"
        const val ACTION_RETURNED_TO_STORE = "returnedToStore"
        const val ACTION_TRYING_RETRIEVE_LAST_LOCATION = "tryingRetrieveLastLocation"
        const val ACTION_LOCATION_ENABLED_SUCCESSFULLY = "locationEnabledSuccessfully"
        const val ACTION_LOCATION_ENABLING_ERROR = "locationEnablingError"
        const val ACTION_LOCATION_INTENT_ERROR = "locationStartIntentError"
        const val ACTION_CUSTOMER_NOT_HOME = "customerNotAtHome"
        const val ACTION_TRIP_TO_RETURN = "tripToReturn"
        const val ACTION_STOP_DELIVERED = "stopDelivered"
        const val ACTION_REPORT_AN_ISSUE = "reportAnIssue"
        const val ACTION_MANAGE_ACCOUNT = "manageAccount"
        const val ACTION_NAVIGATION = "navigation"
        const val ACTION_END_ID_VERIFICATION = "endIdVerification"
        const val ACTION_CONFIRM_UNATTENDED_DELIVERY = "confirmUnattendedDelivery"
        const val ACTION_START_ID_VERIFICATION = "startIdVerification"
        const val ACTION_CONTAINER_REMOVED = "containerRemoved"
        const val ACTION_LOCAL_RESULT = "localResult"
        const val ACTION_LOCAL_REQUESTED = "localRequested"
        /**
         * The name says camera results, plural, but the value is nativeCameraResult.
         */
        const val ACTION_CAMERA_RESULTS = "nativeCameraResult"
        const val ACTION_ALLOWED_CAMERA_PERMISSION = "allowCameraPermission"
        const val ACTION_ASKING_ENABLE_LOCATION_PERMISSION = "askEnableLocationPermission"
        const val ACTION_ASKING_ENABLE_CAMERA_PERMISSION = "askEnableCameraPermission"
        const val ACTION_DO_NOT_SHOW_PERMISSION_DIALOG_AGAIN = "doNotShowPermissionDialogAgain"
        const val ACTION_NON_SCANNABLE_ITEM = "nonScannableItem"
        const val ACTION_TOTE_SCAN_FAILED = "toteScanFailed"
        const val ACTION_INCOMPLETE_TOTE_SCAN = "incompleteToteScan"
        const val REFRESH_TOTES_FOR_TASK = "refreshTotesForTask"
        const val ACTION_PROCEED_TO_CHECKOUT = "proceedToCheckout"
        const val ACTION_TRIP_DELETED = "tripDeleted"
        const val ACTION_ANY_COMPLETED_TRIP_DELETED = "anyCompletedTripDeleted"
        /**
         * The value is spelled tripNotInsertYet; code comparing against a raw string must use that
         * exact spelling, or reference the constant instead.
         */
        const val ACTION_TRIP_NOT_INSERTED_YET = "tripNotInsertYet"
        /**
         * Named as last-modified dates but valued as timestamps, here tripAppLastTimestamp and on
         * the next line tripBackendLastTimestamp.
         */
        const val ACTION_TRIP_LAST_MODIFIED_DATE_APP = "tripAppLastTimestamp"
        const val ACTION_TRIP_LAST_MODIFIED_DATE_BACKEND = "tripBackendLastTimestamp"
        /**
         * The four priority values, high, moderate, low and unknown, are separate Strings with no
         * enum tying them together, so the compiler cannot check that a value belongs to this set.
         */
        const val ACTION_HIGH_PRIORITY = "highPriority"
        const val ACTION_MODERATE_PRIORITY = "moderatePriority"
        const val ACTION_LOW_PRIORITY = "lowPriority"
        const val ACTION_UNKNOWN_PRIORITY = "unknownPriority"
        /**
         * The trip lifecycle values are the bare words onCreate, onDestroy, startForeground and
         * onStartCommand; the TRIP in their names does not appear in the values.
         */
        const val ACTION_ON_CREATE_TRIP = "onCreate"
        const val ACTION_ON_DESTROY_TRIP = "onDestroy"
        const val ACTION_START_FOREGROUND_TRIP = "startForeground"
        const val ACTION_ON_START_COMMAND_TRIP = "onStartCommand"
        /**
         * The tracking lifecycle values append Tracking to the same words, and that suffix is the
         * only thing that separates them from the trip ones above.
         */
        const val ACTION_ON_CREATE_TRACKING = "onCreateTracking"
        const val ACTION_ON_DESTROY_TRACKING = "onDestroyTracking"
        const val ACTION_START_FOREGROUND_TRACKING = "startForegroundTracking"
        const val ACTION_ON_START_COMMAND_TRACKING = "onStartCommandTracking"


        /**
         * The value spells DropOff with a capital O, while ACTION_CONFIRM_DROPOFF uses
         * confirmDropoff with a lowercase o, so the two spellings do not match case-sensitively.
         */
        const val ACTION_TRIP_ARRIVED_AT_DROPOFF = "arrivedAtDropOff"
        const val ACTION_CONTAINER_LOADED = "containerLoaded"
        const val ACTION_ENQUEUE = "enqueue"
        const val ACTION_CREATE = "create"
        const val ACTION_SHOW_BOTTOM_SHEET = "showBottomSheet"
        const val ACTION_LOCATION_PERMISSION_MISSING = "locationPermissionMissing"
        const val ACTION_LOCATION_PROVIDER_DISABLED = "locationProviderDisabled"
        const val ACTION_FOREGROUND_SERVICE_ERROR = "foregroundServiceError"
        const val ACTION_OFFER_FORECAST_DETAILS = "offerForecastDetails"
        const val ACTION_OFFER_FORECAST_DETAILS_FROM_HEAT_MAP = "offerForecastDetailsFromHeatMap"
        const val ACTION_NO_LOCATION_ACCURACY = "locationHasNoAccuracy"
        const val ACTION_MOCK_LOCATION_DETECTED = "mockLocationDetected"
        /**
         * The name omits the loading process wording, yet the value begins with loadingProcess.
         */
        const val ACTION_BOTTOM_SHEET_ALREADY_ADDED = "loadingProcessBottomSheetAlreadyAdded"
        const val ACTION_UNKNOWN_TRIP_STATUS = "unknownTripStatus"
        const val ACTION_TRIP_ARRIVED_AT_STOP = "arrivedAtStop"
        const val ACTION_DELETE_CANCELED_TASKS = "deleteCanceledTasks"
        /**
         * The trip start value is startLocationService, and the tracking start and stop values
         * below append Tracking to their stems.
         */
        const val ACTION_START_TRIP_LOCATION_SERVICE = "startLocationService"
        const val ACTION_START_TRACKING_LOCATION_SERVICE = "startLocationServiceTracking"
        const val ACTION_STOP_TRACKING_LOCATION_SERVICE = "stopLocationServiceTracking"
        const val ACTION_CHECKING_LOCATION_SERVICE_ENABLED = "checkIfLocationServiceIsEnabled"
        const val DATA_TRACKING = "dataTracking"
        /**
         * The extra spaces after the equals sign here and on the next two lines are formatting
         * only and do not enter the strings.
         */
        const val ACTION_UNKNOWN_TASK_STATUS =  "unknownTaskStatus"
        const val ACTION_SHOW_TASK_CANCELLATION_BOTTOM_SHEET =   "showTaskCancellationBottomSheet"
        const val ACTION_ON_UNSAFE_DEVICE_CHECK =   "onUnsafeDeviceCheck"

    /**
     * TASK CANCELLATION
     */
    const val UPDATE_SHOPPING_STATUS = "updateShoppingStatus"
    /**
     * This block under the TASK CANCELLATION heading is indented less than its neighbours, but
     * braces, not indentation, decide scope, so these are still companion members read as
     * ActionType.NAME.
     */
    const val UPDATE_TASK_STATUS = "updateTaskStatus"
    const val UPDATE_STOP_STATUS = "updateStopStatus"
    /**
     * Named as a refresh timer but valued tokenTimerExpired; TIMER_EXPIRED below is a separate,
     * shorter value, timerExpired.
     */
    const val ACTION_REFRESH_TIMER_EXPIRED = "tokenTimerExpired"
    const val INITIALIZED = "initialized"
    const val COMPLETED = "completed"
    const val TIMER_EXPIRED = "timerExpired"
    const val SET_TIMER = "setTimer"
    /**
     * FAQTapped starts with capitals, unlike camelCase neighbours such as supportPhoneTapped.
     */
    const val FAQ_TAPPED = "FAQTapped"
    const val SUPPORT_PHONE_TAPPED = "supportPhoneTapped"
    const val SUPPORT_CHAT_TAPPED = "supportChatTapped"
    const val APP_UPDATE_BUTTON_TAPPED = "appUpdateButtonTapped"
        /**
         * Indentation returns to the companion's usual level here; scope is the same either way.
         */
        const val COMPANY_ALERT_BUTTON_TAPPED = "companyAlertButtonTapped"
        const val ACTION_CONSENT_ACCEPT_CLICK = "consentAcceptClick"
        const val ACTION_USER_NOT_SIGNED = "userNotSigned"
        const val ACTION_SHOW_DOCUMENT = "showDocument"
        /**
         * The value is the short form nda, not a spelled-out phrase like the name.
         */
        const val ACTION_NON_DISCLOSURE_AGREEMENT = "nda"

        // Orderline Delivery
        const val ACTION_SHOW_ORDER_LINE = "orderline"
        /**
         * containerDelivered shares the container stem with ACTION_CONTAINER_LOADED and
         * ACTION_CONTAINER_REMOVED, but each is a separate value.
         */
        const val ACTION_CONTAINER_DELIVERED = "containerDelivered"

        const val ACTION_UNREAD_NOTIFICATIONS_COUNT = "unreadNotificationsCount"
        const val ACTION_NOTIFICATION_ENABLED = "notificationEnabled"
        const val ACTION_NOTIFICATION_DISABLED = "notificationDisabled"
        const val ACTION_REJECT_ORDER = "rejectOrder"
        const val ACTION_SHOW_TRIP_CANCELLATION_BOTTOM_SHEET = "showTripCancellationBottomSheet"
        /**
         * The missing space after the equals sign is formatting only; the value is stopRejected.
         */
        const val ACTION_STOP_REJECTED ="stopRejected"
        /**
         * The two EVREREN constants use the value stem evreRen with a capital R, and any
         * comparison must keep that exact casing.
         */
        const val ACTION_EVREREN_EXCEPTION = "evreRenException"
        const val ACTION_EVREREN_CAPTCHA_SOLVED = "evreRenCaptchaSolved"
        const val ACTION_SELECTED = "selected"
        const val ACTION_TAPPED = "tapped"
        /**
         * LOAD_TIME has no ACTION_ prefix and is a plain String like the rest; it holds no number.
         */
        const val LOAD_TIME = "loadTime"
        const val ACTION_ORDER_TERMINATED = "orderTerminated"
        const val ACTION_CHECK_TRIP_CANCELLATION = "checkTripCancellation"
        const val ACTION_CHECK_TRIP_CANCELLATION_STATE = "checkTripCancellationState"
        const val ACTION_EXPIRY_DAY_VALIDATION = "expiryDayValidation"
        const val ACTION_ANDROID_PERMISSION_VALIDATION = "androidPermissionValidation"
        const val TASK_IN_POST_PICKUP_CANCELLATION = "taskInPostPickupCancellation"
        const val ACTION_ORDER_ESCALATED = "orderEscalated"
        const val ACTION_CHECK_TASK_CANCELLATION = "checkTaskCancellation"
        const val ACTION_CHECK_TASK_CANCELLATION_STATE = "checkTaskCancellationState"

        // Supply Schedule
        const val ACTION_GET_WEEK_SCHEDULE = "getWeekSchedule"
        /**
         * The save value pairs with getWeekSchedule above; the two differ only in the leading
         * verb.
         */
        const val ACTION_SAVE_WEEK_SCHEDULE = "saveWeekSchedule"
        const val ACTION_REFRESH_BUTTON_CLICKED = "refreshButtonClicked"
        /**
         * This is distinct from ACTION_EXPIRED_TOKEN: expiredRefreshToken versus expiredToken.
         */
        const val ACTION_EXPIRED_REFRESH_TOKEN = "expiredRefreshToken"
        const val ACTION_REFRESH_OFFER_DISPLAYED = "refreshOfferDisplayed"
        const val ACTION_NOTIFICATION_NEW_PUSH_TOKEN = "newPushTokenGenerated"

        // Notification Diagnostics
        const val ACTION_NOTIFICATION_UNKNOWN = "notificationUnknownType"
        /**
         * Null and non-null notification types get separate values, so code reporting either case
         * must choose between notificationTypeNull and notificationTypeNotNull.
         */
        const val ACTION_NOTIFICATION_PARSE_FAILURE = "notificationParseFailure"
        const val ACTION_NOTIFICATION_TYPE_NOT_NULL = "notificationTypeNotNull"
        const val ACTION_NOTIFICATION_TYPE_NULL = "notificationTypeNull"
        const val ACTION_NOTIFICATION_NO_DATA = "notificationNoData"
        const val ACTION_NOTIFICATION_BY_ID = "notificationById"

        // Notification Settings
        const val ACTION_NOTIFICATION_SETTINGS = "notificationSettings"

        // Push Notification Diagnostics
        const val ACTION_PUSH_NOTIFICATION_DIAGNOSTICS = "notificationDiagnostics"

        // Not Now Settings Dialog
        const val ACTION_NOT_NOW_SETTINGS = "notNowSettings"

        /**
         * The value shares the notification stem and the UnknownType ending with
         * ACTION_NOTIFICATION_UNKNOWN, but it adds DeepLink, so the two strings differ.
         */
        const val ACTION_NOTIFICATION_DEEP_LINK_UNKNOWN = "notificationDeepLinkUnknownType"

        // Delivery Area
        const val ACTION_SAVE_DELIVERY_AREA = "saveDeliveryArea"
        /**
         * The get value pairs with saveDeliveryArea above under the Delivery Area heading.
         */
        const val ACTION_GET_DELIVERY_AREA = "getDeliveryArea"

        const val ACTION_EARLY_PICKING = "earlyPicking"

        // Offers
        const val ACTION_BAD_OFFER_RESPONSE = "badOfferResponse"
        /**
         * This is the last constant under Offers; a new constant must sit inside the companion
         * braces that close below to be read as ActionType.NAME.
         */
        const val ACTION_ADD_ON_ORDERS = "addOnOrders"

        // Image Capturing
        const val ACTION_UPLOAD_CLICKED = "uploadClicked"
    }
}
