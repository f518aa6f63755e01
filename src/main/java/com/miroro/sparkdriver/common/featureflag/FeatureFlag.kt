/*
 * Enumerates on/off switches, each pairing a key string with a Boolean default and implementing
 * Feature through those two properties. Entries are grouped loosely by key prefix such as menu.,
 * offers., user., orderLineSupport. and chatSupport., while later entries mostly use camelCase
 * keys with no prefix. Constants without an explicit default are on by default, so a new entry is
 * enabled unless it passes false.
 */
package com.miroro.sparkdriver.common.featureflag

/**
 * defaultValue falls back to true, which is why entries naming only a key start enabled.
 */
enum class FeatureFlag(override val key: String, override val defaultValue: Boolean = true): Feature {

    /**
     * Every menu entry defaults to true except MENU_RESOURCES_HUB, whose key also lacks the menu.
     * prefix.
     */
    MENU_EARNINGS(key = "menu.earnings"),
    MENU_ABOUT(key = "menu.about"),
    MENU_NOTIFICATION_CENTER(key = "menu.notification.center"),
    MENU_INCENTIVES(key = "menu.incentives"),
    MENU_ACCOUNT( key = "menu.account"),
    MENU_TRIPS( key = "menu.trips"),
    MENU_TRAINING_AND_CERTIFICATIONS(key = "menu.training.certifications"),
    MENU_RESOURCES_HUB(key = "resourcesHub", defaultValue = false),

    /**
     * Offer entries default to true except OFFERS_RANDOM_START and OFFERS_RESCHEDULE.
     */
    OFFERS_AVAILABLE(key = "offers.available"),
    OFFERS_COMPLETED(key = "offers.completed"),
    OFFERS_ARRIVAL_INSTRUCTIONS(key = "offers.arrival.instructions"),
    OFFERS_CALL_ASSOCIATE(key = "offers.call.associate"),
    OFFERS_CANCEL(key = "offers.cancel"),
    /**
     * The key says sorted.start, not random, so search by the key string when tracing this flag.
     */
    OFFERS_RANDOM_START(key = "offers.sorted.start", defaultValue = false),
    OFFERS_PRICE(key = "offers.price"),
    OFFERS_COMPLETED_PRICE(key = "offers.completedPrice"),
    OFFERS_RESCHEDULE(key = "offers.reschedule", defaultValue = false),
    OFFERS_CALL_CUSTOMER_ALERT(key = "offers.call.customer.alert"),

    /**
     * Both user entries default to true.
     */
    USER_SIGN_UP(key = "user.signup"),
    USER_FORGOT_PASSWORD(key = "user.forgot.password"),
    ANNUAL_EVENT(key = "annualEvent", defaultValue = false),
    OZARK(key = "ozark", defaultValue = false),
    /**
     * Defaults to true, unlike its neighbours.
     */
    DRIVER_SMS_CONVERSATION_ENABLED(key = "driverSMSConversationEnabled"),
    ON_DEMAND_OFFERS(key = "onDemand", defaultValue = false),

    /**
     * All four orderLineSupport entries default to false and share the key prefix.
     */
    ORDER_LINE_AVAILABLE_OFFERS_SUPPORT(
        key = "orderLineSupport.availableOffers",
        defaultValue = false
    ),
    ORDER_LINE_PRETRIP_START_SUPPORT(key = "orderLineSupport.preTripStart", defaultValue = false),
    ORDER_LINE_PREDELIVERY_START_SUPPORT(
        key = "orderLineSupport.preDeliveryStart",
        defaultValue = false
    ),
    ORDER_LINE_POSTDELIVERY_START_SUPPORT(
        key = "orderLineSupport.postDeliveryStart",
        defaultValue = false
    ),
    /**
     * Its key sits under menu. although the entry is not in the menu group above.
     */
    PUSH_DIAGNOSTICS(key = "menu.pushDiagnostics", defaultValue = false),
    BUSY_HOURS(key = "busyHours", defaultValue = false),
    DIGITAL_DELIVERY(key = "digital.delivery", defaultValue = false),
    DAAS_ONBOARDING(key = "daasOnboarding", defaultValue = false),
    ZONE_MIGRATION(key = "zoneMigration", defaultValue = false),
    HEAT_MAP(key = "heatMap", defaultValue = false),
    REFERRAL(key = "referral", defaultValue = false),
    /**
     * Key uses feedbackLoop wording rather than the constant name.
     */
    IS_DRIVER_FEEDBACK_ENABLED(key = "isFeedbackLoopEnabled", defaultValue = false),
    PROOF_OF_DELIVERY(key = "proofOfDelivery", defaultValue = false),
    IS_CERTIFICATION_ENABLED(key = "isCertificationEnabled", defaultValue = false),
    IS_TO_STORE_NAME_ON_ALCOHOL_VALIDATION(key = "isToStoreNameOnAlcoholValidation", defaultValue = false),
    IS_TO_STORE_DOB_ON_ALCOHOL_VALIDATION(key = "isToStoreDOBOnAlcoholValidation", defaultValue = false),
    /**
     * Distinct from MANUAL_CERTIFICATION_ENABLED below; the two keys differ, so each is set
     * separately.
     */
    MANUAL_CERTIFICATE_VALIDATION(key = "manualCertificateValidation", defaultValue = false),
    PROP_22_ENABLED(key = "prop22Enabled", defaultValue = false),
    DYNAMIC_BATCHING(key = "dynamicBatching", defaultValue = false),
    EASY_RETURNS(key = "easyReturns", defaultValue = false),
    /**
     * Defaults to true, unlike most flags in this run.
     */
    IS_QUANTUM_METRIC_ENABLED(key = "isQuantumMetricEnabled"),
    /**
     * The chatSupport. prefix also covers CHATBOT_ENABLED further down, whose key writes chatBot
     * with a capital B.
     */
    CHATBOT_CUSTOMER(key = "chatSupport.chatbotCustomer", defaultValue = false),
    CHATBOT_AGENT(key = "chatSupport.chatbotAgent", defaultValue = false),
    IS_HEALTHCARE_SUBSIDY_ENABLED(key = "isHealthCareSubsidyEnabled", defaultValue = false),
    ID_VERIFICATION_ENABLED(key = "idVerificationEnabled", defaultValue = false),
    IS_BILLABLE_WEIGHT_ENABLED(key = "isBillableWeightEnabled", defaultValue = false),
    IS_HEAVY_ORDER_ENABLED(key = "isHeavyOrderEnabled", defaultValue = false),
    VEHICLE_INFO_ENABLED(key = "vehicleInfoEnabled", defaultValue = false),
    /**
     * The key ends in Enable rather than Enabled, so look it up by that exact string.
     */
    MANUAL_CERTIFICATION_ENABLED(key = "manualCertificationEnable", defaultValue = false),
    /**
     * Both mandatory flags set true explicitly, though the constructor default is already true.
     */
    IS_CERT_ID_MANDATORY(key = "isCertIdMandatory", defaultValue = true),
    IS_EXPIRY_DATE_MANDATORY(key = "isExpiryDateMandatory", defaultValue = true),
    IS_REFERRAL_INCENTIVE_ENABLED(key = "isReferralIncentiveEnabled", defaultValue = false),
    /**
     * FeatureConfig's COLD_CHAIN_ALERT_BEFORE_EXPIRY_TIME_IN_MINUTES is a separate numeric entry
     * with default -1.
     */
    IS_COLD_CHAIN_AWARENESS_ENABLED(key = "isColdChainAwarenessEnabled", defaultValue = false),
    IS_CHAINING_TRIP_MODEL_ENABLED(key = "isChainingTripModelEnabled", defaultValue = false),
    IS_ACCOUNT_DELETION_ENABLED(key = "isAccountDeletionEnabled", defaultValue = false),
    IS_APT_TAG_ENABLED(key = "isAptTagEnabled", defaultValue = false),
    /**
     * Key is pickingStatusEnabled, not isPickingEnabled.
     */
    IS_PICKING_ENABLED(key = "pickingStatusEnabled", defaultValue = false),
    IS_DRIVER_SIGNATURE_FOR_ALCOHOL_DELIVERY_ENABLED(key = "isDriverSignatureForAlcoholDeliveryEnabled", defaultValue = false),
    IS_TO_STORE_DOCUMENT_ID_ON_ALCOHOL_VALIDATION(key = "isToStoreDocumentIdOnAlcoholValidation", defaultValue = false),
    AOS_DISPATCHER_EARNING_API_MERGE(key = "aosDispatcherEarningAPIMerge", defaultValue = false),
    /**
     * Defaults to true because no defaultValue is passed.
     */
    MOCK_LOCATION_DETECTION_ENABLED(key = "mockLocationDetectionEnabled"),
    IS_REVERSE_GEO_CODE_ENABLED(key = "reverseGeocodeEnabled", defaultValue = false),
    IS_FLEXIBLE_TEMPLATE_ENABLED(key ="isFlexibleTemplateEnabled", defaultValue = false),
    /**
     * Key adds Help: isContextAwareHelpEnabled.
     */
    IS_CONTEXT_AWARE_ENABLED(key = "isContextAwareHelpEnabled", defaultValue = false),
    /**
     * The constant name abbreviates With as WTH, while the key spells it out.
     */
    IS_AGREEMENT_ACCEPTANCE_WTH_DRIVER_DETAILS(key = "isAgreementAcceptanceWithDriverDetails", defaultValue = false),
    /**
     * Key writes driver in lower case: isDropdriverValidationEnabled.
     */
    IS_DROP_DRIVER_VALIDATION_ENABLED(key = "isDropdriverValidationEnabled", defaultValue = false),
    IS_HOME_REDESIGN_ENABLED(key = "isHomeRedesignEnabled", defaultValue = false),
    IS_DRIVER_PAUSE_OFFER_ENABLED(key = "isDriverPauseOfferEnabled", defaultValue = false),
    IS_MANUAL_OFFER_REFRESH_ENABLED(key = "isManualOfferRefreshEnabled", defaultValue = false),
    IS_DEBUG_LOG_ENABLED(key = "isDebugLogEnabled", defaultValue = false),
    /**
     * Defaults to true by omission, like MOCK_LOCATION_DETECTION_ENABLED.
     */
    IS_POST_TIPPING_ENABLED(key = "isPostTippingEnabled"),
    CHATBOT_ENABLED(key = "chatSupport.chatBotEnabled", defaultValue = false),
    IS_SHOPPER_BATCHING_ENABLED(key = "isShopperBatchingEnabled", defaultValue = false),
    IS_DISCLAIMER_ENABLED(key = "isDisclaimerEnabled", defaultValue = false),
    /**
     * FeatureConfig holds the numeric PICKUP_DROP_ABUSE_THRESHOLD, default 5, as a separate entry.
     */
    IS_PICKUP_DROP_ABUSE_ENABLED(key = "isPickupDropAbuseEnabled", defaultValue = false),
    IS_THIRD_PARTY_COMMS_ENABLED(key = "isThirdPartyCommsEnabled", defaultValue = false),
    IS_ETA_RECALIBRATION_ENABLED(key = "isETARecalibrationEnabled", defaultValue = false),
    IS_OFFER_REDESIGN_ENABLED(key = "isOfferRedesignEnabled", defaultValue = false),
    /**
     * Phrased as disabling rather than enabling, so its true value reads the opposite way to the
     * is...Enabled flags; default false.
     */
    DISABLE_ACCEPT_IN_OFFER_CARD(key = "disableAcceptInOfferCard", defaultValue = false),
    IS_UNSAFE_DEVICE_CHECK_ENABLED(key = "isUnsafeDeviceCheckEnabled", defaultValue = false),
    /**
     * Drop-off and pickup geofence flags are separate keys and can be set independently.
     */
    IS_DYNAMIC_GEOFENCE_ENABLED_FOR_DROPOFF(key = "isDynamicGeofenceEnabledForDropOff", defaultValue = false),
    IS_DYNAMIC_GEOFENCE_ENABLED_FOR_PICKUP(key = "isDynamicGeofenceEnabledForPickup", defaultValue = false),
    IS_ADJUSTMENT_CREDIT_EARNINGS_ENABLED(key = "isAdjustmentCreditEarningsEnabled", defaultValue = false),
    IS_HOME_BUSY_HOUR_ENABLED(key = "isHomeBusyHourEnabled", defaultValue = false),

}
