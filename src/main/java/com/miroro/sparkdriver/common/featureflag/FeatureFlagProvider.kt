/*
 * Gives typed, read-only access to on/off feature switches and numeric settings kept in
 * FeatureFlagRepository, and two setters that write them back. No property here holds a cached
 * copy: each getter calls the repository every time it is read. That means a later read sees
 * whatever the repository returns at that moment, including changes made through setFeatureEnabled
 * or setFeatureConfigValue. Boolean properties pass a FeatureFlag constant to isFeatureEnabled.
 * Numeric properties pass a FeatureConfig constant to getConfigValue (Long) or
 * getConfigIntegerValue (narrowed to Int). isOnBoardingFeatureEnabled is the one reader that takes
 * a raw String key instead of an enum.
 */
package com.miroro.sparkdriver.common.featureflag

import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository

/**
 * The repository reference is the only state this class holds, so two instances built on the same
 * repository report the same values. Every read costs one repository call, so code that reads a
 * property in a loop repeats that call each time.
 */
class FeatureFlagProvider(private val featureFlagRepository: FeatureFlagRepository) {

    /**
     * Narrows the stored Long with toInt(), which keeps the low 32 bits and does no range check.
     * 300 stays 300, but 4294967301 (2^32 + 5) becomes 5. The Int-typed settings below therefore
     * only hold values that fit in Int.
     */
    private fun getConfigIntegerValue(feature: FeatureConfig): Int {
        return featureFlagRepository.getFeatureConfigValue(feature).toInt()
    }

    /**
     * Returns the stored Long unchanged. Settings that may exceed Int range, or that callers want
     * as Long, use this path instead of getConfigIntegerValue.
     */
    private fun getConfigValue(feature: FeatureConfig): Long {
        return featureFlagRepository.getFeatureConfigValue(feature)
    }

    /**
     * Every enum-based boolean property funnels through this one call. That keeps each property a
     * thin mapping from a property name to a FeatureFlag constant.
     */
    private fun isFeatureEnabled(feature: FeatureFlag): Boolean {
        return featureFlagRepository.isFeatureEnabled(feature)
    }

    val aosDispatcherEarningAPIMerge: Boolean
        get() = isFeatureEnabled(FeatureFlag.AOS_DISPATCHER_EARNING_API_MERGE)

    /**
     * Backed by PROOF_OF_DELIVERY, whose name differs from the property name. Searching for either
     * name alone will miss the other.
     */
    val canSkipPhotoPOD: Boolean
        get() = isFeatureEnabled(FeatureFlag.PROOF_OF_DELIVERY)

    /**
     * Read through the Int-narrowing path, so a stored value outside Int range wraps as described
     * at getConfigIntegerValue.
     */
    val coldChainAlertBeforeExpiryTimeInMinutes: Int
        get() = getConfigIntegerValue(FeatureConfig.COLD_CHAIN_ALERT_BEFORE_EXPIRY_TIME_IN_MINUTES)

    val disableAcceptInOfferCard: Boolean
        get() = isFeatureEnabled(FeatureFlag.DISABLE_ACCEPT_IN_OFFER_CARD)

    val idVerificationEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.ID_VERIFICATION_ENABLED)

    val manualCertificateValidation: Boolean
        get() = isFeatureEnabled(FeatureFlag.MANUAL_CERTIFICATE_VALIDATION)

    val manualCertificationEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.MANUAL_CERTIFICATION_ENABLED)

    /**
     * Read as Long with no narrowing. Nothing here checks that the value is positive or non-zero,
     * so callers that schedule with it must handle 0 themselves.
     */
    val offTripLocationFreqInSeconds: Long
        get() = getConfigValue(FeatureConfig.OFF_TRIP_LOCATION_FREQ_IN_SEC)

    /**
     * Also read as Long, from a separate key, so the on-trip and off-trip values change
     * independently of each other.
     */
    val onTripLocationFreqInSeconds: Long
        get() = getConfigValue(FeatureConfig.ON_TRIP_LOCATION_FREQ_IN_SEC)

    /**
     * Int-narrowed, with no bounds check in this class.
     */
    val pickDelayThreshold: Int
        get() = getConfigIntegerValue(FeatureConfig.PICK_DELAY_THRESHOLD)

    val pickupDropAbuseThreshold: Int
        get() = getConfigIntegerValue(FeatureConfig.PICKUP_DROP_ABUSE_THRESHOLD)

    val prop22Enabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.PROP_22_ENABLED)

    val resourcesHubEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.MENU_RESOURCES_HUB)

    /**
     * The four support-chat time parts are separate keys, each read by its own repository call. A
     * caller that combines them can mix old and new values if the settings change between reads.
     * Hours and minutes are not range-checked here, so values such as 25 or 75 pass through
     * unchanged.
     */
    val supportChatEndTimeHour: Int
        get() = getConfigIntegerValue(FeatureConfig.SUPPORT_CHAT_CONFIG_END_TIME_HOUR)

    val supportChatEndTimeMinutes: Int
        get() = getConfigIntegerValue(FeatureConfig.SUPPORT_CHAT_CONFIG_END_TIME_MINUTES)

    val supportChatStartTimeHour: Int
        get() = getConfigIntegerValue(FeatureConfig.SUPPORT_CHAT_CONFIG_START_TIME_HOUR)

    /**
     * Completes the start/end pair with supportChatStartTimeHour. All four properties follow the
     * same Int-narrowed read.
     */
    val supportChatStartTimeMinutes: Int
        get() = getConfigIntegerValue(FeatureConfig.SUPPORT_CHAT_CONFIG_START_TIME_MINUTES)

    val trainingAndCertificationsMenuEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.MENU_TRAINING_AND_CERTIFICATIONS)

    val isAboutMenuEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.MENU_ABOUT)

    val isAccountDeletionEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_ACCOUNT_DELETION_ENABLED)

    val isAdjustmentCreditEarningsEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_ADJUSTMENT_CREDIT_EARNINGS_ENABLED)

    val isAgreementAcceptanceWithDriverDetails: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_AGREEMENT_ACCEPTANCE_WTH_DRIVER_DETAILS)

    val isAptTagEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_APT_TAG_ENABLED)

    val isArrivalInstructionsEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.OFFERS_ARRIVAL_INSTRUCTIONS)

    val isAvailableTabEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.OFFERS_AVAILABLE)

    val isBillableWeightEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_BILLABLE_WEIGHT_ENABLED)

    val isBusyHoursEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.BUSY_HOURS)

    val isCallAssociateEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.OFFERS_CALL_ASSOCIATE)

    val isCallCustomerAlertEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.OFFERS_CALL_CUSTOMER_ALERT)

    val isCancelOffersEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.OFFERS_CANCEL)

    val isCertIdMandatory: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_CERT_ID_MANDATORY)

    val isCertificationEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_CERTIFICATION_ENABLED)

    val isChainingTripModelEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)

    val isChatBotEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.CHATBOT_ENABLED)

    val isColdChainAwarenessEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_COLD_CHAIN_AWARENESS_ENABLED)

    val isCompletedPriceEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.OFFERS_COMPLETED_PRICE)

    val isCompletedTabEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.OFFERS_COMPLETED)

    val isContextAwareEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_CONTEXT_AWARE_ENABLED)

    val isDebugLogEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_DEBUG_LOG_ENABLED)

    val isDigitalDeliveryEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.DIGITAL_DELIVERY)

    val isDisclaimerEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_DISCLAIMER_ENABLED)

    /**
     * Backed by CHATBOT_AGENT, a key separate from CHATBOT_ENABLED, so each can be on or off
     * independently.
     */
    val isDriverAgentChatEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.CHATBOT_AGENT)

    val isDriverCustomerChatEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.CHATBOT_CUSTOMER)

    val isDriverFeedbackEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_DRIVER_FEEDBACK_ENABLED)

    val isDriverPauseOfferEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_DRIVER_PAUSE_OFFER_ENABLED)

    val isDriverSignatureForAlcoholDeliveryEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_DRIVER_SIGNATURE_FOR_ALCOHOL_DELIVERY_ENABLED)

    val isDriverSmsConversationEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.DRIVER_SMS_CONVERSATION_ENABLED)

    val isDropDriverValidationEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_DROP_DRIVER_VALIDATION_ENABLED)

    val isDynamicBatchingEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.DYNAMIC_BATCHING)

    /**
     * The property says CustomerLocation but the key is IS_DYNAMIC_GEOFENCE_ENABLED_FOR_DROPOFF.
     * The store-location property below likewise reads the PICKUP key.
     */
    val isDynamicGeofenceEnabledForCustomerLocation: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_DYNAMIC_GEOFENCE_ENABLED_FOR_DROPOFF)

    val isDynamicGeofenceEnabledForStoreLocation: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_DYNAMIC_GEOFENCE_ENABLED_FOR_PICKUP)

    val isETARecalibrationEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_ETA_RECALIBRATION_ENABLED)

    val isEarningsMenuEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.MENU_EARNINGS)

    val isEasyReturn: Boolean
        get() = isFeatureEnabled(FeatureFlag.EASY_RETURNS)

    val isExpiryDateMandatory: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_EXPIRY_DATE_MANDATORY)

    val isFlexibleTemplateEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_FLEXIBLE_TEMPLATE_ENABLED)

    val isForgotPasswordEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.USER_FORGOT_PASSWORD)

    val isHealthCareSubsidyEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_HEALTHCARE_SUBSIDY_ENABLED)

    val isHeatMapEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.HEAT_MAP)

    val isHeavyOrderEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_HEAVY_ORDER_ENABLED)

    val isHomeBusyHourEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_HOME_BUSY_HOUR_ENABLED)

    val isHomeRedesignEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_HOME_REDESIGN_ENABLED)

    val isIncentivesEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.MENU_INCENTIVES)

    val isManualOfferRefreshEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_MANUAL_OFFER_REFRESH_ENABLED)

    val isMockLocationDetectionEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.MOCK_LOCATION_DETECTION_ENABLED)

    val isNotificationCenterMenuEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.MENU_NOTIFICATION_CENTER)

    val isOfferPriceEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.OFFERS_PRICE)

    val isOfferRedesignEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_OFFER_REDESIGN_ENABLED)

    val isOfferRescheduleEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.OFFERS_RESCHEDULE)

    /**
     * Takes a plain String key rather than a FeatureFlag, calling a different repository overload.
     * This class does not validate the key, so what an unknown or misspelled name returns is up to
     * the repository.
     */
    fun isOnBoardingFeatureEnabled(feature: String): Boolean {
        return featureFlagRepository.isFeatureEnabled(feature)
    }

    val isOnDemandOffersEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.ON_DEMAND_OFFERS)

    val isOrderLineAvailableOffersEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.ORDER_LINE_AVAILABLE_OFFERS_SUPPORT)

    val isOrderLinePostDeliveryStartEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.ORDER_LINE_POSTDELIVERY_START_SUPPORT)

    val isOrderLinePreDeliveryStartEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.ORDER_LINE_PREDELIVERY_START_SUPPORT)

    val isOrderLinePreTripStartEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.ORDER_LINE_PRETRIP_START_SUPPORT)

    val isPickingEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_PICKING_ENABLED)

    val isPickupDropAbuseEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_PICKUP_DROP_ABUSE_ENABLED)

    val isPostTippingEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_POST_TIPPING_ENABLED)

    val isPushDiagnosticsEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.PUSH_DIAGNOSTICS)

    val isQuantumMetricEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_QUANTUM_METRIC_ENABLED)

    val isRandomStartEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.OFFERS_RANDOM_START)

    val isReferralIncentiveEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_REFERRAL_INCENTIVE_ENABLED)

    val isReverseGeoCodeEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_REVERSE_GEO_CODE_ENABLED)

    val isShopperBatchingEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_SHOPPER_BATCHING_ENABLED)

    val isSignUpEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.USER_SIGN_UP)

    val isThirdPartyCommsEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_THIRD_PARTY_COMMS_ENABLED)

    /**
     * Backed by the OZARK flag, whose name does not match the property name. Keep the two names
     * linked when renaming either one.
     */
    val isToBlockNotificationOnFraud: Boolean
        get() = isFeatureEnabled(FeatureFlag.OZARK)

    val isToStoreDOBOnAlcoholValidation: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_TO_STORE_DOB_ON_ALCOHOL_VALIDATION)

    val isToStoreDocumentIdOnAlcoholValidation: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_TO_STORE_DOCUMENT_ID_ON_ALCOHOL_VALIDATION)

    val isToStoreNameOnAlcoholValidation: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_TO_STORE_NAME_ON_ALCOHOL_VALIDATION)

    val isTripsMenuEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.MENU_TRIPS)

    val isUnsafeDeviceCheckEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.IS_UNSAFE_DEVICE_CHECK_ENABLED)

    val isVehicleInfoEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.VEHICLE_INFO_ENABLED)

    val isZoneMigrationEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.ZONE_MIGRATION)

    /**
     * Writes straight through to the repository, with no local copy to update. Any getter reading
     * the same FeatureConfig sees the change on its next read, as far as the repository returns
     * what was stored.
     */
    fun setFeatureConfigValue(feature: FeatureConfig, value: Long) {
        featureFlagRepository.setFeatureConfigValue(feature, value)
    }

    /**
     * Writes straight through like setFeatureConfigValue. It only accepts FeatureFlag constants,
     * so keys read by isOnBoardingFeatureEnabled cannot be set through this class.
     */
    fun setFeatureEnabled(feature: FeatureFlag, enabled: Boolean) {
        featureFlagRepository.setFeatureEnabled(feature, enabled)
    }
}
